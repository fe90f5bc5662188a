/*
 * One Parcelable creator covers four primitive snapshot state types, chosen by the kind given at
 * construction: 0 is double, 1 is float, 2 is int, and any other kind is long. createFromParcel
 * reads exactly one primitive of that type, and newArray builds an array of the matching state
 * class. The kind must therefore agree with what the parcel holds.
 */
package app.compose.state2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableDoubleState;
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState;
import androidx.compose.runtime.ParcelableSnapshotMutableIntState;
import androidx.compose.runtime.ParcelableSnapshotMutableLongState;

import app.snapshot.Snapshots;
import app.snapshot.StateRecord;

public final class MutableStateCreator implements Parcelable.Creator {
    public final int kind;

    public MutableStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 0:
                {
                    double readDouble = parcel.readDouble();
                    ParcelableSnapshotMutableDoubleState state = new ParcelableSnapshotMutableDoubleState();
                    DoubleStateRecord holder = new DoubleStateRecord(readDouble);
                    // For double, the record chain is built by hand. A first record holds the
                    // value, and when Snapshots.current holds a snapshot, a second record carrying
                    // the same value and snapshot id 1 is linked after it.
                    if (Snapshots.current.get() != null) {
                        StateRecord wrapper = new DoubleStateRecord(readDouble);
                        wrapper.snapshotId = 1;
                        holder.next = wrapper;
                    }
                    state.b = holder;
                    return state;
                }
            case 1:
                {
                    float readFloat = parcel.readFloat();
                    return new ParcelableSnapshotMutableFloatState(readFloat);
                }
            case 2:
                {
                    int readInt = parcel.readInt();
                    return new ParcelableSnapshotMutableIntState(readInt);
                }
            default:
                {
                    // Any kind other than 0, 1 or 2, negative values included, is read as a long.
                    long readLong = parcel.readLong();
                    return new ParcelableSnapshotMutableLongState(readLong);
                }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Uses the same kind mapping as createFromParcel, so the array type matches the objects it
        // creates.
        switch (kind) {
            case 0:
                return new ParcelableSnapshotMutableDoubleState[size];
            case 1:
                return new ParcelableSnapshotMutableFloatState[size];
            case 2:
                return new ParcelableSnapshotMutableIntState[size];
            default:
                return new ParcelableSnapshotMutableLongState[size];
        }
    }
}
