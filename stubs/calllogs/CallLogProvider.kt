/* Stand-in: the system call log (CallLog.Calls, authority call_log), which Robolectric does not serve; it keeps the rows inserted into it. */
package calllogs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.provider.CallLog

/** The rows given to it (number, type, date, duration, subscription), queried as the call log is. */
class CallLogProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL(
            "CREATE TABLE calls (${CallLog.Calls._ID} INTEGER PRIMARY KEY AUTOINCREMENT, ${CallLog.Calls.NUMBER} TEXT, " +
                "${CallLog.Calls.TYPE} INTEGER, ${CallLog.Calls.DATE} INTEGER, ${CallLog.Calls.DURATION} INTEGER, " +
                "${CallLog.Calls.PHONE_ACCOUNT_ID} TEXT, ${CallLog.Calls.CACHED_NORMALIZED_NUMBER} TEXT)",
        )
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        db.query("calls", projection, selection, selectionArgs, null, null, sortOrder ?: CallLog.Calls.DEFAULT_SORT_ORDER)

    override fun insert(uri: Uri, values: ContentValues?): Uri = ContentUris.withAppendedId(uri, db.insertOrThrow("calls", null, values))

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int =
        db.update("calls", values, selection, selectionArgs)

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = db.delete("calls", selection, selectionArgs)

    override fun getType(uri: Uri): String = "vnd.android.cursor.dir/calls"
}
