package app.support;

import app.di.AppComponent;
import app.di.ServiceProvider;

/** R8's outlined step of the component: one service key's provider, built once and kept. */
public final class BuilderFormat {
    private BuilderFormat() {
    }

    public static J4.c_2 provider(AppComponent component, int key) {
        return J4.a_2.b(new ServiceProvider(component, key, 0));
    }
}
