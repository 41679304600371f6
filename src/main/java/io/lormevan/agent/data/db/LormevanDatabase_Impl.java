package io.lormevan.agent.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import calllog.query.CallSessionDao;
import calllog.query.CallSessionDaoImpl;

/** Room's generated side of LormevanDatabase: the call_sessions schema and its DAO. */
public final class LormevanDatabase_Impl extends LormevanDatabase {
    private static final String CREATE_CALL_SESSIONS = "CREATE TABLE IF NOT EXISTS `call_sessions` ("
            + "`uuid` TEXT NOT NULL, `counterparty` TEXT NOT NULL, `direction` TEXT NOT NULL, `sim_slot` INTEGER, "
            + "`sim_label` TEXT, `started_at` INTEGER NOT NULL, `answered_at` INTEGER, `ended_at` INTEGER, "
            + "`answered` INTEGER NOT NULL, `talk_duration` INTEGER NOT NULL, `recording` TEXT NOT NULL, "
            + "`delivery` TEXT NOT NULL, `delivery_error` TEXT, `sent_at` INTEGER, `call_log_id` INTEGER, "
            + "`recording_doc_id` TEXT, `recording_name` TEXT, `recording_size` INTEGER, `recording_mime` TEXT, "
            + "`recording_modified_at` INTEGER, `recording_attempt` INTEGER NOT NULL, `recording_error` TEXT, "
            + "`counterparty_raw` TEXT NOT NULL, `sim_operator` TEXT, PRIMARY KEY(`uuid`))";

    private volatile CallSessionDao callSessionDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL(CREATE_CALL_SESSIONS);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `call_sessions`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {}

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "call_sessions_v1");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "call_sessions");
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `call_sessions`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public CallSessionDao callSessionDao() {
        if (callSessionDao == null) {
            synchronized (this) {
                if (callSessionDao == null) {
                    callSessionDao = new CallSessionDaoImpl(this);
                }
            }
        }
        return callSessionDao;
    }
}
