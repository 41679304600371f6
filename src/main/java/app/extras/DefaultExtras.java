package app.extras;

/**
 * Copy of another Extras: the no-argument form starts from the entries of
 * FindEntryContinuation.EMPTY.
 */
public final class DefaultExtras extends Extras {
    public DefaultExtras() {
        this(FindEntryContinuation.EMPTY);
    }

    public DefaultExtras(Extras initialExtras) {
        // Entries are copied into this object's own map, so later puts on either map do not show
        // up in the other.
        this.map.putAll(initialExtras.map);
    }
}
