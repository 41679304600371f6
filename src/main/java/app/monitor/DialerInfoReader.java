/*
 * Builds a DeviceRecorders from the build identity and the default dialer. The manufacturer, brand
 * and dialer package pick a PhoneFamily through RecordingFolders.vendorOf. That family then
 * selects the vendor folders and, with the ignored-package check, the availability.
 */
package app.monitor;

import android.content.Context;
import android.os.Build;
import android.telecom.TelecomManager;

import call.recording.Availability;
import call.recording.DeviceIdentity;
import call.recording.DeviceRecorders;
import call.recording.PhoneFamily;
import call.recording.RecordingFolders;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Определяет семейство телефона по производителю, бренду и звонилке по умолчанию, доступность записей
 * звонков и папки, где их стоит искать.
 */
public final class DialerInfoReader {
    public final Context context;

    public DialerInfoReader(Context context) {
        this.context = context;
    }

    public final DeviceRecorders read() {
        LinkedHashMap vendorPaths = RecordingFolders.vendorPaths;
        // Null build strings become empty strings, so the identity never holds null for them; the
        // dialer package, however, may stay null.
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) {
            manufacturer = "";
        }
        String brand = Build.BRAND;
        if (brand == null) {
            brand = "";
        }
        String dialerPackage;
        try {
            TelecomManager telecom = context.getSystemService(TelecomManager.class);
            dialerPackage = telecom != null ? telecom.getDefaultDialerPackage() : null;
        } catch (Throwable e) {
            dialerPackage = null;
        }
        PhoneFamily vendor = RecordingFolders.vendorOf(new DeviceIdentity(manufacturer, brand, dialerPackage));
        // The checks run in order. A dialer matched by D5.o_2.u0 against ignoredPackages gives
        // NOT_AVAILABLE even on a known vendor. Otherwise OTHER gives UNKNOWN and any other family
        // gives EXPECTED.
        Availability availability =
            D5.o_2.u0((Iterable) RecordingFolders.ignoredPackages, dialerPackage) ? Availability.NOT_AVAILABLE
                : vendor == PhoneFamily.OTHER ? Availability.UNKNOWN : Availability.EXPECTED;
        List folders = (List) vendorPaths.get(vendor);
        // A family with no entry in vendorPaths falls back to an empty list before it is combined
        // with sharedFolders.
        if (folders == null) {
            folders = Collections.emptyList();
        }
        return new DeviceRecorders(
            vendor,
            availability,
            D5.o_2.S0(D5.o_2.W0(D5.o_2.I0(folders, RecordingFolders.sharedFolders)))
        );
    }
}
