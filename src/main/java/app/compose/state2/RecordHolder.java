/*
 * Pairs a fixed owner and index with a value that may be replaced later.
 */
package app.compose.state2;

public final class RecordHolder {
    public final RecordOwner owner;
    public final int index;
    public Object value;

    public RecordHolder(RecordOwner owner, int index, Object value) {
        this.owner = owner;
        this.index = index;
        this.value = value;
    }
}
