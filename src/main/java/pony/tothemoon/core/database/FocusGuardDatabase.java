/*
 * Room database declaration whose only DAO, FocusGuardDao, is reached through focusDao.
 */
package pony.tothemoon.core.database;

import dao.FocusGuardDao;

import androidx.room.RoomDatabase;

public abstract class FocusGuardDatabase extends RoomDatabase {

    public abstract FocusGuardDao focusDao();
}
