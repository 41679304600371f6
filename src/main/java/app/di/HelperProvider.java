package app.di;

/**
 * Returns a new instance on every get and holds no state of its own.
 */
public final class HelperProvider implements J4.c_2 {
    @Override
    public final Object get() {
        return new F4.h_2();
    }
}
