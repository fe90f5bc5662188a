/*
 * Read-only list iterator over a vector kept as a trie of 32-element blocks plus a tail array. A
 * PathIterator walks the trie part. Once it is exhausted, positions are mapped into the tail by
 * subtracting tailOffset.
 */
package app.vector;

import java.util.NoSuchElementException;

public final class TrieIterator extends PersistentIteratorBase {
    public final Object[] tail;

    public final PathIterator pathIterator;

    public TrieIterator(int index, int size, int height, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32: size 40 gives 32.
        int tailOffset = (size - 1) & -32;
        if (index > tailOffset) {
            // Only the path start is clamped; the iterator keeps the requested index, so a start
            // of 35 with size 40 still begins at 35.
            index = tailOffset;
        }
        this.pathIterator = new PathIterator(root, index, tailOffset, height);
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        PathIterator pathIterator = this.pathIterator;
        if (pathIterator.hasNext()) {
            this.index++;
            return pathIterator.next();
        }
        int i = this.index;
        this.index = i + 1;
        // With tailOffset 32, index 35 reads tail[3].
        return this.tail[i - pathIterator.tailOffset];
    }

    @Override
    public final Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        PathIterator pathIterator = this.pathIterator;
        int i2 = pathIterator.tailOffset;
        // Positions above tailOffset are served from the tail without touching the path iterator.
        if (i > i2) {
            int i3 = i - 1;
            this.index = i3;
            return this.tail[i3 - i2];
        }
        this.index = i - 1;
        return pathIterator.previous();
    }
}
