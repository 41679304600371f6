package app.extras;

/**
 * Copy of another Extras: the no-argument form starts from the entries of
 * Extras.Empty.
 */
public final class DefaultExtras extends Extras {
    public DefaultExtras() {
        this(Empty.INSTANCE);
    }

    public DefaultExtras(Extras initialExtras) {
        // Entries are copied into this object's own map, so later puts on either map do not show
        // up in the other.
        this.map.putAll(initialExtras.map);
    }
}
