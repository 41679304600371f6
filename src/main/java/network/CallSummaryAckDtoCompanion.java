package network;

public final class CallSummaryAckDtoCompanion {
    /**
     * Returns the shared singleton, so every caller sees one descriptor.
     */
    public final l6.a_2 serializer() {
        return CallSummaryAckDtoSerializer.INSTANCE;
    }
}
