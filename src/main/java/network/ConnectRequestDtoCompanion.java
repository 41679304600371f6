package network;

public final class ConnectRequestDtoCompanion {
    public final l6.a_2 serializer() {
        // Returns the shared singleton, so every caller sees one descriptor.
        return ConnectRequestDtoSerializer.INSTANCE;
    }
}
