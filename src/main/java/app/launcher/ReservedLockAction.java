/*
 * Passes one stored Parcelable item to a callback and casts it by kind: 0 and 1 treat it as
 * AppInfo, and any other kind treats it as ReservedLock.
 */
package app.launcher;

import android.os.Parcelable;

import g9.C_2;

import pony.tothemoon.core.model.AppInfo;
import pony.tothemoon.core.model.ReservedLock;

public final class ReservedLockAction implements kotlin.jvm.functions.Function0<Object> {
    public final Parcelable item;
    public final int kind;
    public final kotlin.jvm.functions.Function1 onItem;

    public ReservedLockAction(kotlin.jvm.functions.Function1 onItem, Parcelable item, int kind) {
        this.kind = kind;
        this.onItem = onItem;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // If the kind does not match the item's real type, the cast throws ClassCastException
        // before onItem runs.
        switch (this.kind) {
            case 0:
                this.onItem.invoke((AppInfo) this.item);
                return C_2.a;
            case 1:
                this.onItem.invoke((AppInfo) this.item);
                return C_2.a;
            default:
                this.onItem.invoke((ReservedLock) this.item);
                return C_2.a;
        }
    }
}
