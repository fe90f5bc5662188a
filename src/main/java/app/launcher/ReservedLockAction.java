package app.launcher;

import android.os.Parcelable;

import g9.C_2;

import pony.tothemoon.core.model.AppInfo;
import pony.tothemoon.core.model.ReservedLock;

public final class ReservedLockAction implements u9.a_2 {
    public final Parcelable item;
    public final int kind;
    public final u9.c_2 onItem;

    public ReservedLockAction(u9.c_2 onItem, Parcelable item, int kind) {
        this.kind = kind;
        this.onItem = onItem;
        this.item = item;
    }

    @Override
    public final Object invoke() {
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
