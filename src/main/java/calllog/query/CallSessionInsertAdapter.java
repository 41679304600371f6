/*
 * Writes a whole call session as one new row. createQuery gives an INSERT with 24 placeholders,
 * and bindColumns fills them from the entity in the same column order, turning enums, times and
 * durations into strings and longs first. bindColumns is shared with the update adapter, which
 * adds the uuid as a 25th parameter, so the column order must stay the same in both statements.
 * The two private helpers bind SQL NULL for absent values.
 */
package calllog.query;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.otp.TimeConverters;

/** Inserts one call_sessions row; the upsert adapter's insert half. */
public final class CallSessionInsertAdapter extends EntityInsertionAdapter<CallSessionEntity> {
    public final CallSessionDaoImpl dao;

    public CallSessionInsertAdapter(CallSessionDaoImpl dao, RoomDatabase db) {
        super(db);
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // The column list here and the parameter indexes in bindColumns must stay in the same
        // order; a column added to one but not the other would write values into the wrong
        // columns.
        return "INSERT INTO `call_sessions` (`uuid`,`counterparty`,`direction`,`sim_slot`,`sim_label`,`started_at`,"
                + "`answered_at`,`ended_at`,`answered`,`talk_duration`,`recording`,`delivery`,`delivery_error`,`sent_at`,"
                + "`call_log_id`,`recording_doc_id`,`recording_name`,`recording_size`,`recording_mime`,"
                + "`recording_modified_at`,`recording_attempt`,`recording_error`,`counterparty_raw`,`sim_operator`) "
                + "VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, CallSessionEntity entity) {
        bindColumns(dao, statement, entity);
    }

    /** Binds the 24 columns in table order to parameters 1..24. */
    static void bindColumns(CallSessionDaoImpl dao, SupportSQLiteStatement s, CallSessionEntity e) {
        s.bindString(1, e.uuid);
        s.bindString(2, e.counterparty);
        // Enums are stored as strings through the dao's converters, so a renamed enum constant
        // changes what is stored.
        s.bindString(3, CallSessionDaoImpl.directionToString(dao, e.direction));
        // The slot is widened from Integer to Long, or stays null, so that bindLong can write NULL
        // for an unknown SIM.
        bindLong(s, 4, e.simSlot == null ? null : e.simSlot.longValue());
        bindString(s, 5, e.simLabel);
        // The converter's result may be null, for example when the call never ended, and bindLong
        // then writes NULL.
        bindLong(s, 6, TimeConverters.fromInstant(e.startedAt));
        bindLong(s, 7, TimeConverters.fromInstant(e.answeredAt));
        bindLong(s, 8, TimeConverters.fromInstant(e.endedAt));
        // SQLite has no boolean type, so answered is stored as 1 or 0.
        s.bindLong(9, e.answered ? 1 : 0);
        bindLong(s, 10, TimeConverters.fromDuration(e.talkDuration));
        s.bindString(11, CallSessionDaoImpl.recordingToString(dao, e.recording));
        s.bindString(12, CallSessionDaoImpl.deliveryToString(dao, e.delivery));
        // The null check comes first so that the converter is only given an actual status.
        bindString(s, 13, e.deliveryError == null ? null : CallSessionDaoImpl.connectionStatusToString(dao, e.deliveryError));
        bindLong(s, 14, TimeConverters.fromInstant(e.sentAt));
        bindLong(s, 15, e.callLogId);
        bindString(s, 16, e.recordingDocId);
        bindString(s, 17, e.recordingName);
        bindLong(s, 18, e.recordingSize);
        bindString(s, 19, e.recordingMime);
        bindLong(s, 20, TimeConverters.fromInstant(e.recordingModifiedAt));
        // Bound directly without the null helper, so a value must always be present.
        s.bindLong(21, e.recordingAttempt);
        bindString(s, 22, e.recordingError == null ? null : CallSessionDaoImpl.connectionStatusToString(dao, e.recordingError));
        s.bindString(23, e.counterpartyRaw);
        bindString(s, 24, e.simOperator);
    }

    /**
     * Writes SQL NULL instead of unboxing, which would throw on a null Long.
     */
    private static void bindLong(SupportSQLiteStatement s, int index, Long value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindLong(index, value);
        }
    }

    private static void bindString(SupportSQLiteStatement s, int index, String value) {
        if (value == null) {
            s.bindNull(index);
        } else {
            s.bindString(index, value);
        }
    }
}
