package network;

public final class CallSummaryDtoCompanion {
    /**
     * Returns the shared singleton, so every caller sees one descriptor.
     */
    public final l6.a_2 serializer() {
        return CallSummaryDtoSerializer.INSTANCE;
    }
}
