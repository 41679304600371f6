/*
 * Gives access to the single OpenCallDtoSerializer instance through serializer().
 */
package app.calllog;

public final class OpenCallDtoCompanion {
    public final l6.a_2 serializer() {
        return OpenCallDtoSerializer.INSTANCE;
    }
}
