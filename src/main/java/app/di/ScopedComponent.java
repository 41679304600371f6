package app.di;

public final class ScopedComponent implements G4.a_2, G4.e_2, I4.a_2 {
    public final AppComponent component;
    public final J4.c_2 helperProvider;
    public final ScopedComponent self;

    /**
     * self points back at this instance; the helper provider is built once for each scoped
     * component.
     */
    public ScopedComponent(AppComponent appComponent) {
        this.self = this;
        this.component = appComponent;
        this.helperProvider = J4.a_2.b(new HelperProvider());
    }
}
