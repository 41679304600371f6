/*
 * Gives access to the single SnapshotDtoSerializer instance through serializer().
 */
package app.calllog;

public final class SnapshotDtoCompanion {
    public final l6.a_2 serializer() {
        return SnapshotDtoSerializer.INSTANCE;
    }
}
