/*
 * Parcelable creator that restores a ParcelableSnapshotMutableState by reading the value first and
 * then an int that selects its equality policy. Both createFromParcel overloads route to
 * readState; the overload without a loader passes null.
 */
package app.compose.state2;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import app.log.FragmentEffectUtils;

public final class MutableStateClassLoaderCreator implements Parcelable.ClassLoaderCreator {
    @Override
    public final Object createFromParcel(Parcel source, ClassLoader loader) {
        return readState(source, loader);
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        return readState(source, null);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a typed array of the requested size; its slots are null.
        return new ParcelableSnapshotMutableState[size];
    }

    public static ParcelableSnapshotMutableState readState(Parcel parcel, ClassLoader loader) {
        ClassLoader resolvedLoader = loader;
        // With no loader supplied, this class's own loader is used to read the value.
        if (resolvedLoader == null) {
            resolvedLoader = MutableStateClassLoaderCreator.class.getClassLoader();
        }
        Object value = parcel.readValue(resolvedLoader);
        int policyId = parcel.readInt();

        // Policy ids map 0, 1 and 2 to the three stored policies; any other id throws. For
        // example, id 5 fails with "Unsupported MutableState policy 5 was restored". The reads
        // must come in this order, value then id.
        ComposeDefaults policy;
        if (policyId != 0) {
            if (policyId != 1) {
                if (policyId != 2) {
                    throw new IllegalStateException(FragmentEffectUtils.concatIntString("Unsupported MutableState policy ", policyId, " was restored"));
                }
                policy = ComposeDefaults.policyForId2;
            } else {
                policy = ComposeDefaults.policyForId1;
            }
        } else {
            policy = ComposeDefaults.policyForId0;
        }

        ParcelableSnapshotMutableState state = new ParcelableSnapshotMutableState(value, policy);
        return state;
    }
}
