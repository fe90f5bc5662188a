package pony.tothemoon.core.database;

import dao.FocusGuardDao;

import p2.D_2;

public abstract class FocusGuardDatabase extends D_2 {

    /**
     * Single DAO accessor; the subclass creates it lazily, once.
     */
    public abstract FocusGuardDao getFocusDao();
}
