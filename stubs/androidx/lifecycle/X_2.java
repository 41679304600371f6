/* Stand-in: androidx.lifecycle.ViewModelKt under its minified name (i = viewModelScope); hands on. */
package androidx.lifecycle;

import kotlinx.coroutines.CoroutineScope;

public final class X_2 {
    private X_2() {
    }

    public static CoroutineScope i(ViewModel model) {
        return ViewModelKt.getViewModelScope(model);
    }
}
