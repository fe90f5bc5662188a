/*
 * Read-only iterator over the groups of a GroupTable. It moves from group to group by each group's
 * size and yields a GroupEntry for each one. The three-argument constructor (kind 0) records the
 * table's version and refuses to start while the table is being written. next then rejects any
 * later change to the version. remove always throws.
 */
package app.compose.state2;

import app.markers.ReadOnlyMarker;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class SnapshotListIterator implements Iterator, ReadOnlyMarker {
    public final int kind;
    public final GroupTable list;
    public final int end;
    public int index;
    public int expectedModCount;

    public SnapshotListIterator(GroupTable list, int initialIndex, int size) {
        this.kind = 0;
        this.list = list;
        this.end = size;
        this.index = initialIndex;
        this.expectedModCount = list.version;
        // Refuses to start iterating while the table is open for writing.
        if (list.writing) {
            throw new ConcurrentModificationException();
        }
    }

    public SnapshotListIterator(GroupTable list, int index, GroupContext snapshot, ComposeComposition composition) {
        this.kind = 1;
        this.list = list;
        this.end = index;
        this.index = list.version;

    }

    @Override
    public boolean hasNext() {
        switch (this.kind) {
            case 0:
                // index is the start of the next group, and end is exclusive.
                return this.index < this.end;
            default:
                throw null;
        }
    }

    @Override
    public Object next() {
        switch (this.kind) {
            case 0:
                GroupTable list = this.list;
                // The version check runs in next, not in hasNext, so an edit is only detected when
                // the next group is fetched.
                if (list.version != this.expectedModCount) {
                    throw new ConcurrentModificationException();
                }
                int index = this.index;
                // Advances by the group's size read from the groups array; for example, a group at
                // 4 with size 3 moves index to 7.
                this.index = ComposeComposition.groupSize(index, list.groups) + index;
                return new GroupEntry(list, index, this.expectedModCount);
            default:
                throw null;
        }
    }

    @Override
    public void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
