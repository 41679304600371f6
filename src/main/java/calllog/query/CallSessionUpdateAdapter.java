/*
 * Rewrites every column of an existing call session, finding the row by its uuid. It reuses the
 * insert adapter's bindColumns for parameters 1 to 24 and then binds the uuid again for the WHERE
 * clause.
 */
package calllog.query;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Updates one call_sessions row by uuid; the upsert adapter's update half. */
public final class CallSessionUpdateAdapter extends EntityDeletionOrUpdateAdapter<CallSessionEntity> {
    public final CallSessionDaoImpl dao;

    public CallSessionUpdateAdapter(CallSessionDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // UPDATE OR ABORT stops this statement if a constraint is violated. The SET list is in the
        // same order as the insert adapter's columns, and the final placeholder is 25.
        return "UPDATE OR ABORT `call_sessions` SET `uuid` = ?,`counterparty` = ?,`direction` = ?,`sim_slot` = ?,"
                + "`sim_label` = ?,`started_at` = ?,`answered_at` = ?,`ended_at` = ?,`answered` = ?,`talk_duration` = ?,"
                + "`recording` = ?,`delivery` = ?,`delivery_error` = ?,`sent_at` = ?,`call_log_id` = ?,"
                + "`recording_doc_id` = ?,`recording_name` = ?,`recording_size` = ?,`recording_mime` = ?,"
                + "`recording_modified_at` = ?,`recording_attempt` = ?,`recording_error` = ?,`counterparty_raw` = ?,"
                + "`sim_operator` = ? WHERE `uuid` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CallSessionEntity entity) {
        CallSessionInsertAdapter.bindColumns(dao, statement, entity);
        // Matches the row by the entity's own uuid. The SET clause writes the same uuid back, so
        // the key does not change.
        statement.bindString(25, entity.uuid);
    }
}
