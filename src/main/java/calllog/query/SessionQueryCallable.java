/*
 * Runs one prepared query and turns its cursor into the result its kind asks for: a count, one
 * session, a list of sessions, or a list of ids or statuses. Sessions are built by column name,
 * and stored strings and longs are turned back into enums, instants and durations through the
 * dao's converters. The cursor is always closed. The statement is released only for kinds that run
 * once, because flows run it again.
 */
package calllog.query;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.otp.TimeConverters;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one DAO query and maps its rows by kind: 2/3 sessions, 4 one session or null, 5 recording
 * document ids, 6 recording statuses, 7 call-log ids, 12/13 a count. Kinds 2 and 13 serve flows, which run the
 * query again on every change, so only the one-shot kinds release it.
 */
public final class SessionQueryCallable implements Callable<Object> {
    public final CallSessionDaoImpl dao;
    public final RoomSQLiteQuery statement;
    public final int kind;

    public SessionQueryCallable(CallSessionDaoImpl dao, RoomSQLiteQuery statement, int kind) {
        this.dao = dao;
        this.statement = statement;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Passing null means the query cannot be cancelled through a signal.
        Cursor cursor = ((RoomDatabase) dao.__db).query(statement, null);
        try {
            switch (kind) {
                case 12:
                case 13:
                    // Gives 0 when the query returns no row; otherwise the count is read from the
                    // first column.
                    return cursor.moveToFirst() ? cursor.getInt(0) : 0;
                case 4:
                    // Null when there is no row; any further rows are ignored.
                    return cursor.moveToFirst() ? entity(cursor) : null;
                case 5: {
                    List<String> ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getString(0));
                    }
                    return ids;
                }
                case 6: {
                    List<Object> statuses = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each stored string is turned back into a RecordingStatus by the dao's
                        // converter.
                        statuses.add(CallSessionDaoImpl.recordingFromString(dao, cursor.getString(0)));
                    }
                    return statuses;
                }
                case 7: {
                    List<Long> ids = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getLong(0));
                    }
                    return ids;
                }
                // Covers kinds 2 and 3, which are lists of sessions, and any other kind that is
                // not listed.
                default: {
                    List<CallSessionEntity> sessions = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        sessions.add(entity(cursor));
                    }
                    return sessions;
                }
            }
        } finally {
            cursor.close();
            // Kinds 2 and 13 keep their statement so that the flow can run it again; every other
            // kind releases it here, after the cursor is closed.
            if (kind != 2 && kind != 13) {
                statement.release();
            }
        }
    }

    /**
     * Columns are read by name, so the order in the SELECT does not matter, but
     * getColumnIndexOrThrow throws if a column is missing. Null error columns stay null and are
     * not converted.
     */
    private CallSessionEntity entity(Cursor c) {
        String deliveryError = string(c, "delivery_error");
        String recordingError = string(c, "recording_error");
        Long simSlot = number(c, "sim_slot");
        return new CallSessionEntity(string(c, "uuid"), string(c, "counterparty"),
                CallSessionDaoImpl.directionFromString(dao, string(c, "direction")),
                simSlot == null ? null : simSlot.intValue(), string(c, "sim_label"),
                TimeConverters.toInstant(number(c, "started_at")), TimeConverters.toInstant(number(c, "answered_at")),
                TimeConverters.toInstant(number(c, "ended_at")), number(c, "answered") != 0,
                TimeConverters.toDuration(number(c, "talk_duration")),
                CallSessionDaoImpl.recordingFromString(dao, string(c, "recording")),
                CallSessionDaoImpl.deliveryFromString(dao, string(c, "delivery")),
                deliveryError == null ? null : CallSessionDaoImpl.connectionStatusFromString(dao, deliveryError),
                TimeConverters.toInstant(number(c, "sent_at")), number(c, "call_log_id"),
                string(c, "recording_doc_id"), string(c, "recording_name"), number(c, "recording_size"),
                string(c, "recording_mime"), TimeConverters.toInstant(number(c, "recording_modified_at")),
                number(c, "recording_attempt").intValue(),
                recordingError == null ? null : CallSessionDaoImpl.connectionStatusFromString(dao, recordingError),
                string(c, "counterparty_raw"), string(c, "sim_operator"));
    }

    /**
     * Gives null for SQL NULL instead of the driver's own result.
     */
    private static String string(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getString(index);
    }

    private static Long number(Cursor c, String column) {
        int index = c.getColumnIndexOrThrow(column);
        return c.isNull(index) ? null : c.getLong(index);
    }
}
