package io.lormevan.agent.data.db;

import androidx.room.RoomDatabase;

import calllog.query.CallSessionDao;

/** The agent's Room database (file lormevan.db): the phone's record of its calls. */
public abstract class LormevanDatabase extends RoomDatabase {
    public abstract CallSessionDao callSessionDao();
}
