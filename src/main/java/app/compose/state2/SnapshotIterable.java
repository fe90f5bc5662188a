/*
 * Read-only iterable over a group table from a given start; each iterator call builds a new
 * SnapshotListIterator from the stored table, start and composition.
 */
package app.compose.state2;

import app.markers.ReadOnlyMarker;

import java.util.Iterator;

public final class SnapshotIterable implements Iterable, ReadOnlyMarker {
    public final GroupTable list;
    public final int start;
    public final ComposeComposition context;

    public SnapshotIterable(GroupTable list, int start, GroupContext snapshot, ComposeComposition context) {
        this.list = list;
        this.start = start;
        this.context = context;
        // The snapshot isn't stored; getClass only makes a null snapshot fail at once with
        // NullPointerException.
        snapshot.getClass();
    }

    @Override
    public Iterator iterator() {
        ComposeComposition context = this.context;
        GroupTable list = this.list;
        int start = this.start;

        return new SnapshotListIterator(list, start, null, context);
    }
}
