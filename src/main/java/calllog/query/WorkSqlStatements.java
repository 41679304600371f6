/*
 * Holds one write statement on call_sessions, chosen by kind. Room reuses a single compiled
 * statement for each instance. run binds the arguments in the order of the question marks, runs
 * the statement in a transaction on Room's coroutine executor and resumes the caller with the
 * number of rows changed. Several updates include the expected current recording state in their
 * WHERE clause, so a row that has already moved on is left unchanged.
 */
package calllog.query;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

/**
 * The DAO's write statements over call_sessions, one per kind; values are bound in the order of
 * the question marks.
 */
public final class WorkSqlStatements extends SharedSQLiteStatement {
    public final RoomDatabase db;
    public final int kind;

    public WorkSqlStatements(RoomDatabase db, int kind) {
        super(db);
        this.db = db;
        this.kind = kind;
    }

    @Override
    protected String createQuery() {
        // The kind is fixed when the object is built, and the SQL is compiled once and shared.
        // Example: kind 1 expects two arguments, the sent time and then the uuid.
        switch (kind) {
            case 0:
                return "DELETE FROM call_sessions";
            case 1:
                return "UPDATE call_sessions SET delivery = 'SENT', sent_at = ?, delivery_error = NULL WHERE uuid = ?";
            case 2:
                return "UPDATE call_sessions SET delivery = 'FAILED', delivery_error = ? WHERE uuid = ?";
            case 3:
                return "UPDATE call_sessions SET delivery_error = ? WHERE uuid = ?";
            case 4:
                return "UPDATE call_sessions SET recording = ? WHERE uuid = ?";
            case 5:
                // Changes only a row that is still EXPECTED. If the row has a different state,
                // nothing changes and run returns 0.
                return "UPDATE call_sessions SET recording = 'ATTACHED', recording_doc_id = ?, recording_name = ?, "
                        + "recording_size = ?, recording_mime = ?, recording_modified_at = ? "
                        + "WHERE uuid = ? AND recording = 'EXPECTED'";
            case 6:
                // Attaches a file to a session whose search had already ended as NOT_FOUND or
                // UNAVAILABLE.
                return "UPDATE call_sessions SET recording = 'ATTACHED', recording_doc_id = ?, recording_name = ?, "
                        + "recording_size = ?, recording_mime = ?, recording_modified_at = ? "
                        + "WHERE uuid = ? AND recording IN ('NOT_FOUND', 'UNAVAILABLE')";
            case 7:
                return "UPDATE call_sessions SET recording_attempt = ? WHERE uuid = ?";
            case 8:
                return "UPDATE call_sessions SET recording_attempt = 0 WHERE uuid = ?";
            // Three arguments: the status, the error and then the uuid.
            case 10:
                return "UPDATE call_sessions SET recording = ?, recording_error = ? WHERE uuid = ?";
            default:
                // A search's final status is written only while the session still waits for it.
                return "UPDATE call_sessions SET recording = ? WHERE uuid = ? AND recording = 'EXPECTED'";
        }
    }

    /** Binds args (null, String or a whole number) and runs the statement; resumes with the changed row count. */
    public Object run(Continuation<? super Integer> continuation, Object... args) {
        // The true flag makes Room run this inside a transaction, so the block runs off the main
        // thread and the caller is resumed with the result.
        return CoroutinesRoom.execute(db, true, () -> {
            // acquire gives the shared compiled statement; it is released in the outer finally so
            // that it can be used again.
            SupportSQLiteStatement statement = acquire();
            try {
                // SQLite parameters start at 1, so args[0] fills the first question mark.
                for (int i = 0; i < args.length; i++) {
                    Object arg = args[i];
                    if (arg == null) {
                        statement.bindNull(i + 1);
                    } else if (arg instanceof String) {
                        statement.bindString(i + 1, (String) arg);
                    } else {
                        // Any other argument is cast to Number, so callers must convert instants
                        // and enums first; anything else throws a ClassCastException.
                        statement.bindLong(i + 1, ((Number) arg).longValue());
                    }
                }
                db.beginTransaction();
                try {
                    // The row count lets callers tell whether the uuid and any state guard
                    // matched. For example, 0 means no row was changed.
                    int changed = statement.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return changed;
                } finally {
                    db.endTransaction();
                }
            } finally {
                release(statement);
            }
        }, continuation);
    }
}
