/*
 * Implements the Room database over a single reserved_locks table. createOpenHelper delegates
 * opening to FocusGuardOpenHelper, which calls onOpen to hand over the connection and start
 * invalidation tracking. The class also clears the table, declares three chained auto-migrations
 * and lazily creates one shared FocusGuardDao.
 */
package pony.tothemoon.core.database;

import schema.Migration;

import schema.FocusGuardOpenHelper;

import dao.FocusGuardDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class FocusGuardDatabase_Impl extends FocusGuardDatabase {
  public volatile FocusGuardDao _focusGuardDao;

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    return new FocusGuardOpenHelper(this).create(config);
  }

  /**
   * Called by FocusGuardOpenHelper when the file is open: what the generated delegate's onOpen does.
   */
  public final void onOpen(SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final void clearAllTables() {
    // The delete must run off the main thread. It runs in a transaction, and endTransaction in the
    // finally block rolls it back if the delete throws.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `reserved_locks`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only reserved_locks is observed, with no shadow tables or views, so change notifications
    // come from that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "reserved_locks");
  }

  @Override
  public final List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    ArrayList<androidx.room.migration.Migration> _autoMigrations = new ArrayList<>();
    // Versions chain 1 to 2, 2 to 3 and 3 to 4, so a version-1 file is upgraded in three steps.
    _autoMigrations.add(new Migration(1, 2, 0));
    _autoMigrations.add(new Migration(2, 3, 1));
    _autoMigrations.add(new Migration(3, 4, 2));
    return _autoMigrations;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // None of the migrations needs an AutoMigrationSpec, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _specsSet = new HashSet<>();
    return _specsSet;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO is registered with an empty list because it needs no type converters.
    _typeConvertersMap.put(FocusGuardDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final FocusGuardDao focusDao() {
    // Creation is double-checked on this object's monitor; the volatile field lets threads that
    // skip the lock see the fully built DAO.
    if (_focusGuardDao != null) {
      return _focusGuardDao;
    } else {
      synchronized(this) {
        if(_focusGuardDao == null) {
          _focusGuardDao = new FocusGuardDao(this);
        }
        return _focusGuardDao;
      }
    }
  }
}
