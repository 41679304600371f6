package app.calllog;

import kotlinx.serialization.KSerializer;

public final class EndedCallDtoCompanion {
    public final KSerializer serializer() {
        return EndedCallDtoSerializer.INSTANCE;
    }
}
