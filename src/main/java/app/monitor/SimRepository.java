/*
 * Reads the active subscriptions into KnownSims and exposes a stream for changes. The constructor
 * creates a channel with BufferOverflow.DROP_OLDEST and wraps a SimChangesProducer as the change
 * source. It passes both to e6.W_2.n to build updates, and refresh writes Unit into that channel.
 * current is a separate, synchronous read that returns CollectContinuation.INSTANCE when the
 * permission or the SubscriptionManager is missing, or when reading the subscription list throws a
 * SecurityException.
 */
package app.monitor;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Состояние SIM: [updates] объединяет изменения подписок с ручными запросами [refresh].
 */
public final class SimRepository implements SimStateSource {
    public final Context context;
    public final PermissionChecker permissions;
    /**
     * The channel that refresh writes into and that updates is built from.
     */
    public final e6.V_2 channel;
    public final e6.h_2 updates;

    public SimRepository(Context context, PermissionChecker permissions) {
        this.context = context;
        this.permissions = permissions;
        channel = e6.W_2.a(0, 1, BufferOverflow.DROP_OLDEST, 1);
        e6.h_2 subscriptionChanges = e6.W_2.f(new SimChangesProducer(this, null));
        e6.h_2 subscriptionFlow = subscriptionChanges;
        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // The change flow is moved to the main dispatcher. The check below rejects a context that
        // carries a Job, which flowOn does not accept.
        MainCoroutineDispatcher flowContext = Dispatchers.getMain();
        if (flowContext.get(Job.Key) != null) {
            throw new IllegalArgumentException("Flow context cannot contain job in it. Had " + flowContext);
        }
        // Изменения подписок собираются в flowContext, если он не пустой.
        updates = e6.W_2.n(
            channel,
            !flowContext.equals(EmptyCoroutineContext.INSTANCE) ? FlowKt.flowOn(subscriptionChanges, flowContext) : subscriptionFlow
        );
    }

    @Override
    public final e6.h_2 updates() {
        return updates;
    }

    @Override
    public final void refresh() {
        // Pushes Unit into the channel that updates is built from, so an update can happen without
        // any subscription change.
        channel.q(Unit.INSTANCE);
    }

    @Override
    public final CollectLambda current() {
        // READ_PHONE_STATE is checked first; without it the unknown marker is returned and the
        // SubscriptionManager is never queried.
        boolean granted = permissions.isGranted(Manifest.permission.READ_PHONE_STATE);
        CollectContinuation unknown = CollectContinuation.INSTANCE;
        if (!granted) {
            return unknown;
        }
        SubscriptionManager manager = context.getSystemService(SubscriptionManager.class);
        if (manager == null) {
            return unknown;
        }
        List<SubscriptionInfo> subscriptions;
        try {
            // A null list becomes an empty one, so the result is a KnownSims with no slots rather
            // than the unknown marker.
            subscriptions = manager.getActiveSubscriptionInfoList();
            if (subscriptions == null) {
                subscriptions = Collections.emptyList();
            }
        } catch (SecurityException e) {
            // A SecurityException at this call is logged and reported as unknown, not as an empty
            // list.
            I6.d_2.a.i(e, "Нет доступа к списку SIM");
            return unknown;
        }
        // Builds one SimSlot per subscription, in the order the manager returns them.
        ArrayList<SimSlot> slots = new ArrayList<>(subscriptions.size());
        for (SubscriptionInfo sub : subscriptions) {
            int slotIndex = sub.getSimSlotIndex();
            String number = null;
            // A SecurityException while reading the number is swallowed and leaves number null, so
            // the slot is still added.
            try {
                // getPhoneNumber() доступен с API 33; для старых версий — устаревший getNumber().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    number = manager.getPhoneNumber(sub.getSubscriptionId());
                } else {
                    number = sub.getNumber();
                }
            } catch (SecurityException e) {
            }
            // Number, carrier and country values that StringsKt.isBlank flags are stored as null, the same
            // as missing ones.
            if (number == null || StringsKt.isBlank(number)) {
                number = null;
            }
            CharSequence carrierName = sub.getCarrierName();
            String carrier;
            if (carrierName == null || (carrier = carrierName.toString()) == null || StringsKt.isBlank(carrier)) {
                carrier = null;
            }
            CharSequence displayNameText = sub.getDisplayName();
            String displayNameRaw;
            String displayName;
            // The display name is checked for emptiness after StringsKt.trim, so the trimmed text is what
            // gets stored.
            if (displayNameText == null
                    || (displayNameRaw = displayNameText.toString()) == null
                    || (displayName = StringsKt.trim(displayNameRaw).toString()) == null
                    || displayName.length() <= 0) {
                displayName = null;
            }
            // The tint is boxed and stored without any check.
            Integer color = sub.getIconTint();
            String countryIsoRaw = sub.getCountryIso();
            // A value such as "ru" is kept as written, with no case change.
            String countryIso = countryIsoRaw != null && !StringsKt.isBlank(countryIsoRaw) ? countryIsoRaw : null;
            slots.add(new SimSlot(slotIndex, number, carrier, displayName, color, countryIso));
        }
        return new KnownSims(slots);
    }
}
