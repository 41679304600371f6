package network;

public final class CompanyDtoCompanion {
    /**
     * Returns the shared singleton, so every caller sees one descriptor.
     */
    public final l6.a_2 serializer() {
        return CompanyDtoSerializer.INSTANCE;
    }
}
