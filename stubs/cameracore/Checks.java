/* Stand-in: CameraX's use of androidx.core.util.Preconditions under an invented name; each member hands on to it. */
package cameracore;

import androidx.core.util.Preconditions;

public final class Checks {
    private Checks() {
    }

    public static <T> T checkNotNull(T value, String message) {
        return Preconditions.checkNotNull(value, message);
    }

    public static void checkArgument(String message, boolean expression) {
        Preconditions.checkArgument(expression, message);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }
}
