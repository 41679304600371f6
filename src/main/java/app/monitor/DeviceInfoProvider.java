package app.monitor;

import android.os.Build;

import kotlin.text.StringsKt;

import network.DeviceInfoDto;

/**
 * Информация об устройстве; строки обрезаются до 100 (производитель, модель) и 20 (версия Android) символов.
 */
public final class DeviceInfoProvider {
    /** Текущее состояние, собранное на лету. */
    public final DeviceInfoDto deviceInfo() {
        // A new DeviceInfoDto is built on every call, so a changed field is picked up at once;
        // SDK_INT is passed through unchanged.
        return new DeviceInfoDto(
            StringsKt.take(Build.MANUFACTURER, 100),
            StringsKt.take(Build.MODEL, 100),
            StringsKt.take(Build.VERSION.RELEASE, 20),
            Build.VERSION.SDK_INT
        );
    }
}
