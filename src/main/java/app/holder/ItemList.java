/*
 * Holds the given list as it is; the second constructor accepts an adapter but keeps only the
 * list.
 */
package app.holder;

import app.focus.DelegatingFunctionAdapter;

import java.util.List;

public final class ItemList implements ShutdownHelper {
    public final List items;

    public ItemList(List<?> items) {
        this.items = items;
    }

    public ItemList(DelegatingFunctionAdapter adapter, List<?> items) {
        this.items = items;
    }
}
