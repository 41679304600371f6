package app.version;

import android.content.Context;

import app.di.AppComponent;

import dagger.hilt.android.internal.managers.ComponentSupplier;

/**
 * R8-merged lambda group; kind 13 supplies the application's component to Hilt's component
 * manager, built over the application's context.
 */
public final class AppComponentSupplier implements ComponentSupplier {
    public final int kind;
    public final Object owner;

    public AppComponentSupplier(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        return new AppComponent(new H4.a_2((Context) owner));
    }
}
