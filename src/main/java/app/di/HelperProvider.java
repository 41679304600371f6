/*
 * Makes a new RetainedLifecycleImpl on every get; ScopedComponent wraps one instance in J4.a_2.b.
 */
package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class HelperProvider implements J4.c_2 {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
