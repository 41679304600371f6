package app.di;

/**
 * Pairs a provider with its index; the constructor takes them in the reverse order.
 */
public final class ProviderSpec {
    public final int index;
    public final ServiceProvider factory;

    public ProviderSpec(ServiceProvider serviceProvider, int i) {
        this.index = i;
        this.factory = serviceProvider;
    }
}
