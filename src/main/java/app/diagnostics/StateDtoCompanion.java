package app.diagnostics;

public final class StateDtoCompanion {
    /**
     * Always returns the single shared StateDtoSerializer, never a new one.
     */
    public final l6.a_2 serializer() {
        return StateDtoSerializer.INSTANCE;
    }
}
