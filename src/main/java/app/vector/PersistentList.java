/*
 * Base for immutable lists that gets List queries from indexOf and listIterator and leaves
 * structural changes to subclasses. Each change method returns a new PersistentList rather than
 * altering this one. plusAll shows the bulk path: copy into a PersistentVectorBuilder, add
 * everything, then build a new list.
 */
package app.vector;

import app.helpers.EntryList;

import views.SubList;

import markers.IndexedCollection;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class PersistentList extends EntryList implements List, Collection, IndexedCollection {

    @Override
    public final boolean contains(Object obj) {
        // Depends on indexOf returning -1 when the element is absent.
        return indexOf(obj) != -1;
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        boolean isCollection = iterable instanceof Collection;
        boolean result = true;
        // An empty collection skips the loop and returns true; otherwise the loop stops at the
        // first element not found.
        if (!isCollection || !((Collection) iterable).isEmpty()) {
            for (Object obj : iterable) {
                if (!contains(obj)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        // Returns a SubList over this list with the given bounds.
        return new SubList(this, fromIndex, toIndex);
    }

    public abstract PersistentList plus(Object obj);

    public abstract PersistentList addAt(int i, Object obj);

    public PersistentList plusAll(Collection elements) {
        // Bulk additions go through one mutable builder instead of calling plus once per element.
        PersistentVectorBuilder builder = builder();
        builder.addAll(elements);
        return builder.build();
    }

    public abstract PersistentVectorBuilder builder();

    public abstract PersistentList removeAll(ElementPredicate predicate);

    public abstract PersistentList removeAt(int i);

    public abstract PersistentList setAt(int i, Object obj);
}
