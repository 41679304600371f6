/* Stand-in: androidx.activity.OnBackPressedDispatcher under its minified name; wraps the real one. */
package c;

import androidx.activity.OnBackPressedDispatcher;

public final class B_2 {
    public final OnBackPressedDispatcher real;

    public B_2(Runnable fallbackOnBackPressed) {
        this.real = new OnBackPressedDispatcher(fallbackOnBackPressed);
    }
}
