/*
 * Reads the active SIMs from SubscriptionManager and maps a SIM slot to the call-capable telecom
 * account used to dial through it. Both methods first check the system services and
 * READ_PHONE_STATE. When one is missing they answer with an empty list or null instead of
 * throwing, and a SecurityException from the system is handled the same way.
 */
package app.monitor;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telecom.PhoneAccountHandle;
import android.telecom.TelecomManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/** Слоты активных SIM и аккаунт телефонии, через который звонить с SIM в слоте. */
public final class SimSlotProvider {
    public final Context context;
    public final PermissionChecker permissions;

    public SimSlotProvider(Context context, PermissionChecker permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    /** Slot indices (from 0) of the active SIMs in slot order; empty without READ_PHONE_STATE. */
    public final List<Integer> getSimSlotIndices() {
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        // The permission is checked up front, and the catch below still covers a permission
        // revoked between this check and the call.
        if (manager == null || !permissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return Collections.emptyList();
        }
        List<SubscriptionInfo> subscriptions;
        try {
            subscriptions = manager.getActiveSubscriptionInfoList();
        } catch (SecurityException e) {
            return Collections.emptyList();
        }
        ArrayList<Integer> slots = new ArrayList<>();
        // A null list from the system is treated as no active SIMs and gives an empty result.
        if (subscriptions != null) {
            for (SubscriptionInfo sub : subscriptions) {
                slots.add(sub.getSimSlotIndex());
            }
        }
        // Sorting gives slot order whatever order the system lists the subscriptions in;
        // subscriptions reported for slots 1 then 0 give [0, 1].
        Collections.sort(slots);
        return slots;
    }

    /** The call-capable account of the SIM in slot, or null (no SIM there, no permission, no account). */
    public final PhoneAccountHandle getPhoneAccountForSlot(int slot) {
        SubscriptionManager subscriptions = context.getSystemService(SubscriptionManager.class);
        TelecomManager telecom = context.getSystemService(TelecomManager.class);
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        if (subscriptions == null || telecom == null || telephony == null
                || !permissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            return null;
        }
        try {
            SubscriptionInfo sub = subscriptions.getActiveSubscriptionInfoForSimSlotIndex(slot);
            if (sub == null) {
                return null;
            }
            // The first call-capable account that matches the slot's subscription wins, so a slot
            // with a SIM but no matching account falls through to null.
            for (PhoneAccountHandle handle : telecom.getCallCapablePhoneAccounts()) {
                // Before API 30 a SIM's phone account id is its ICCID.
                boolean same = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    ? telephony.getSubscriptionId(handle) == sub.getSubscriptionId()
                    : handle.getId().equals(sub.getIccId());
                if (same) {
                    return handle;
                }
            }
        } catch (SecurityException e) {
            // A denied lookup is only logged and ends in null, the same answer as no account.
            Timber.i(e, "Нет доступа к аккаунтам SIM");
        }
        return null;
    }
}
