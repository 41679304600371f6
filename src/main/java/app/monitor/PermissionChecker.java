/*
 * Answers whether a permission is granted to the app right now, and picks which permission covers
 * reading audio files for the running SDK level.
 */
package app.monitor;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/** Выдано ли такое-то разрешение прямо сейчас. */
public final class PermissionChecker {
    /** Разрешение на чтение аудиофайлов для текущей версии Android. */
    public static final String MEDIA_AUDIO_PERMISSION =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? Manifest.permission.READ_MEDIA_AUDIO
            : Manifest.permission.READ_EXTERNAL_STORAGE;
    public final Context context;

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public final boolean isGranted(String permission) {
        // Any result other than PERMISSION_GRANTED, including a denial, gives false.
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
