/*
 * Resolves a country code on every call and hands it, uppercased, with the raw number to
 * PhoneNumberUtils.
 */
package app.monitor;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;

import java.util.Locale;

import kotlin.text.StringsKt;

/**
 * Приводит номер к формату E.164 через [PhoneNumberUtils.formatNumberToE164]. Регион берётся из страны SIM,
 * затем из страны сети, а если обе неизвестны — "RU".
 */
public final class PhoneNumberFormatter {
    public final Context context;

    public PhoneNumberFormatter(Context context) {
        this.context = context;
    }

    public final String formatToE164(String raw) {
        TelephonyManager telephony = context.getSystemService(TelephonyManager.class);
        String iso = null;
        if (telephony != null) {
            String simIso = telephony.getSimCountryIso();
            // Blank ISO values are skipped just like null, so a SIM with an empty country falls
            // through to the network country.
            if (simIso != null && !StringsKt.isBlank(simIso)) {
                iso = simIso;
            }
        }
        if (iso == null && telephony != null) {
            String networkIso = telephony.getNetworkCountryIso();
            if (networkIso != null && !StringsKt.isBlank(networkIso)) {
                iso = networkIso;
            }
        }
        if (iso == null) {
            iso = "RU";
        }
        // Locale.ROOT uppercasing turns a telephony value such as "ru" into "RU".
        // formatNumberToE164 returns null when the number cannot be formatted.
        return PhoneNumberUtils.formatNumberToE164(raw, iso.toUpperCase(Locale.ROOT));
    }
}
