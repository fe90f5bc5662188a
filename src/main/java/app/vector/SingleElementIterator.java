/*
 * Lightweight list iterators with two modes chosen by constructor. Type 0 walks an Object[] up to
 * the given size. Type 1 yields one object as a list of size 1. Bounds checks rely on hasNext and
 * hasPrevious from PersistentIteratorBase, which are given the index and size.
 */
package app.vector;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends PersistentIteratorBase {
    public final int type;

    /**
     * Holds the backing array in type 0 and the single element in type 1.
     */
    public final Object element;

    public SingleElementIterator(int index, int size, Object[] array) {
        super(index, size);
        this.type = 0;
        this.element = array;
    }

    public SingleElementIterator(int index, Object obj) {
        super(index, 1);
        this.type = 1;
        this.element = obj;
    }

    @Override
    public final Object next() {
        switch (this.type) {
            case 0:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.index;
                this.index = i + 1;
                // For type 0 at index 2, next returns array[2] and leaves the index at 3.
                return ((Object[]) this.element)[i];
            default:
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                this.index++;
                // For type 1, next moves the index from 0 to 1 and previous moves it back,
                // returning the same object both ways.
                return this.element;
        }
    }

    @Override
    public final Object previous() {
        switch (this.type) {
            case 0:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                int i = this.index - 1;
                this.index = i;
                return ((Object[]) this.element)[i];
            default:
                if (!hasPrevious()) {
                    throw new NoSuchElementException();
                }
                this.index--;
                return this.element;
        }
    }
}
