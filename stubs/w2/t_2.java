/* Stand-in: androidx.room.RoomSQLiteQuery under its minified name (i = acquire, w = bindNull, E = bindLong with the value first); it wraps the real query. */
package w2;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

public final class t_2 implements SupportSQLiteQuery {
    public final RoomSQLiteQuery query;

    private t_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static t_2 i(String sql, int argCount) {
        return new t_2(RoomSQLiteQuery.acquire(sql, argCount));
    }

    public void w(int index) {
        query.bindNull(index);
    }

    public void E(long value, int index) {
        query.bindLong(index, value);
    }

    public void release() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
