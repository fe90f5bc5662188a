/*
 * Bidirectional, modifiable list iterator over a PersistentVectorBuilder, which stores full
 * 32-element blocks in a trie under root and the rest in a tail array. A PathIterator walks the
 * trie; positions at or past tailOffset read from the tail. Every call first compares its modCount
 * snapshot with the builder's, so outside changes throw ConcurrentModificationException. add,
 * remove and set change the builder through this iterator, then refresh the snapshot and rebuild
 * the path so iteration can continue.
 */
package app.vector;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class PersistentListIterator extends PersistentIteratorBase {
    public final PersistentVectorBuilder list;

    public PathIterator path;
    /**
     * Snapshot of the builder's modCount, refreshed after each change made through this iterator.
     */
    public int modCount;

    /**
     * Index returned by the last next or previous, or -1 when remove and set are not allowed.
     */
    public int lastIndex;

    public PersistentListIterator(PersistentVectorBuilder builder, int index) {
        super(index, builder.size());
        this.list = builder;
        this.modCount = builder.modCount();
        this.lastIndex = -1;
        resetPath();
    }

    public final void checkForComodification() {
        if (this.modCount != this.list.modCount()) {
            throw new ConcurrentModificationException();
        }
    }

    public final void resetPath() {
        PersistentVectorBuilder builder = this.list;
        Object[] objArr = builder.root;
        // With no root, every element lives in the tail and next and previous index it directly.
        if (objArr == null) {
            this.path = null;
            return;
        }
        // Rounds size - 1 down to a multiple of 32. For size 70 this is 64, so indices 0..63 are
        // in the trie and 64..69 in the tail.
        int i = (builder.size - 1) & -32;
        int i2 = this.index;
        if (i2 > i) {
            i2 = i;
        }
        // shift counts 5 bits per trie level, so shift 5 gives a height of 2.
        int i3 = (builder.shift / 5) + 1;
        PathIterator pathIterator = this.path;
        if (pathIterator == null) {
            this.path = new PathIterator(objArr, i2, i, i3);
            return;
        }
        pathIterator.index = i2;
        pathIterator.tailOffset = i;
        pathIterator.height = i3;
        // An existing PathIterator is reused; its buffer grows only when the trie became taller.
        if (pathIterator.buffer.length < i3) {
            pathIterator.buffer = new Object[i3];
        }
        pathIterator.buffer[0] = objArr;
        pathIterator.atTailBoundary = i2 == i;
        // At the tail boundary the path is reset one position back. For index 64 with tailOffset
        // 64, reset gets 63.
        pathIterator.reset(i2 - (i2 == i ? 1 : 0), 1);
    }

    @Override
    public final void add(Object obj) {
        checkForComodification();
        int i = this.index;
        PersistentVectorBuilder list = this.list;
        // Inserts before the cursor and advances past the new element, so a following next returns
        // the element after it.
        list.add(i, obj);
        this.index++;
        this.size = list.size();
        this.modCount = list.modCount();
        this.lastIndex = -1;
        // The builder's root and size may differ after the insert, so the path must be rebuilt
        // from them.
        resetPath();
    }

    @Override
    public final Object next() {
        checkForComodification();
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastIndex = i;
        PathIterator pathIterator = this.path;
        PersistentVectorBuilder builder = this.list;
        if (pathIterator == null) {
            Object[] objArr = builder.tail;
            this.index = i + 1;
            return objArr[i];
        }
        if (pathIterator.hasNext()) {
            this.index++;
            return pathIterator.next();
        }
        Object[] objArr2 = builder.tail;
        int i2 = this.index;
        this.index = i2 + 1;
        // Once the trie is exhausted, positions map into the tail: index 66 with tailOffset 64
        // reads tail[2].
        return objArr2[i2 - pathIterator.tailOffset];
    }

    @Override
    public final Object previous() {
        checkForComodification();
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.lastIndex = i - 1;
        PathIterator pathIterator = this.path;
        PersistentVectorBuilder builder = this.list;
        if (pathIterator == null) {
            Object[] objArr = builder.tail;
            int i2 = i - 1;
            this.index = i2;
            return objArr[i2];
        }
        int i3 = pathIterator.tailOffset;
        // Positions above tailOffset step back inside the tail; index 65 with offset 64 returns
        // tail[0].
        if (i > i3) {
            Object[] objArr2 = builder.tail;
            int i4 = i - 1;
            this.index = i4;
            return objArr2[i4 - i3];
        }
        this.index = i - 1;
        return pathIterator.previous();
    }

    @Override
    public final void remove() {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        PersistentVectorBuilder builder = this.list;
        builder.removeAt(i);
        int i2 = this.lastIndex;
        // After next, lastIndex is index - 1, so the cursor moves back to it. After previous,
        // lastIndex equals index and the cursor stays.
        if (i2 < this.index) {
            this.index = i2;
        }
        this.size = builder.size();
        this.modCount = builder.modCount();
        this.lastIndex = -1;
        resetPath();
    }

    @Override
    public final void set(Object obj) {
        checkForComodification();
        int i = this.lastIndex;
        if (i == -1) {
            throw new IllegalStateException();
        }
        PersistentVectorBuilder builder = this.list;
        // set keeps lastIndex, so it may be called again without another next or previous.
        builder.set(i, obj);
        this.modCount = builder.modCount();
        resetPath();
    }
}
