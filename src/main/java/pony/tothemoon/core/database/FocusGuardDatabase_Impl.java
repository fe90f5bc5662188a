package pony.tothemoon.core.database;

import schema.Migration;

import schema.FocusGuardOpenHelper;

import dao.FocusGuardDao;

import Q1.g_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import p2.j_2;

public final class FocusGuardDatabase_Impl extends FocusGuardDatabase {
  /**
   * volatile makes the unlocked read in getFocusDao see a fully built DAO.
   */
  public volatile FocusGuardDao _focusGuardDao;

  @Override
  public final g_2 e() {
    return new FocusGuardOpenHelper(this);
  }

  @Override
  public final j_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views; reserved_locks is the only table passed.
    return new j_2(this, _shadowTablesMap, _viewTables, "reserved_locks");
  }

  @Override
  public final List g(LinkedHashMap autoMigrationSpecs) {
    // Steps run 1 to 2, 2 to 3, 3 to 4; a new schema version needs a step appended so the chain
    // stays unbroken.
    ArrayList _autoMigrations = new ArrayList();
    _autoMigrations.add(new Migration(1, 2, 0));
    _autoMigrations.add(new Migration(2, 3, 1));
    _autoMigrations.add(new Migration(3, 4, 2));
    return _autoMigrations;
  }

  @Override
  public final Set j() {
    // No auto-migration spec classes are needed.
    final HashSet _specsSet = new HashSet();
    return _specsSet;
  }

  @Override
  public final Map k() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO uses no type converters.
    _typeConvertersMap.put(FocusGuardDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final FocusGuardDao getFocusDao() {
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
