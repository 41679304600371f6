package app.di;

/**
 * Six mutable provider slots. They stay null until they are assigned from outside this class.
 */
public final class ProviderFields implements F4.e_2, I4.a_2 {
    public ServiceProvider provider1;
    public ServiceProvider provider2;
    public ServiceProvider provider3;
    public ServiceProvider provider4;
    public ServiceProvider provider5;
    public ServiceProvider provider6;
}
