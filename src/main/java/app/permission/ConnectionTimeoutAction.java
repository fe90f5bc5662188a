package app.permission;

import android.database.SQLException;
import app.main.UiHelpers;
import kotlin.Unit;
import database.ConnectionPool;
import kotlin.jvm.functions.Function0;

/**
 * type 0 runs a callback; type 1 builds a timeout message from the pool state.
 */
public final class ConnectionTimeoutAction implements Function0<Object> {

    public final Object action;
    public final boolean isReader;
    public final int type;

    /** Runs the callback only when the flag is set. */
    public ConnectionTimeoutAction(Function0<Object> callback, boolean isReader) {
        type    = 0;
        this.isReader = isReader;
        action = callback;
    }

    /** Reports a timeout while acquiring a reader or writer connection, with the state of both pools. */
    public ConnectionTimeoutAction(ConnectionPool pool, boolean isReader) {
        type    = 1;
        action = pool;
        this.isReader = isReader;
    }

    @Override
    public Object invoke() {
        switch (type) {
            case 0:
                // With isReader false the callback is skipped, but Unit is still returned.
                if (isReader) ((Function0) action).invoke();
                return Unit.INSTANCE;

            default: {
                ConnectionPool self = (ConnectionPool) action;
                String label = isReader ? "reader" : "writer";
                StringBuilder sb = new StringBuilder();
                // The writer pool is listed before the reader pool, and both append into the same
                // builder.
                sb.append("Timed out attempting to acquire a " + label + " connection.");
                sb.append("\n\nWriter pool:\n");
                self.writerPool.appendState(sb);
                sb.append("Reader pool:");
                sb.append('\n');
                self.readerPool.appendState(sb);
                try {
                    // An SQLException is printed and rethrown to the caller; any other
                    // exception propagates.
                    UiHelpers.throwSqlError(5, sb.toString());
                    // throwSqlError does not return normally.
                    throw null;
                } catch (SQLException ex) {
                    ex.printStackTrace();
                    throw ex;
                }
            }
        }
    }
}
