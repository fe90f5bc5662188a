/*
 * Holds one Cancellable in an AtomicReference and reacts to completion events. setDisposable
 * stores it at most once through setOnce, and cancel hands the reference to the shared dispose
 * helper. dispose and onError instead overwrite it directly with the DISPOSED marker.
 */
package app.queue;

import errors.UnhandledErrorException;

import app.ui.helpers.UiHelpers;

import java.util.concurrent.atomic.AtomicReference;

public final class CancellableSlot extends AtomicReference implements reactive.CompletionObserver, disposable.Cancellable {

    private static final long serialVersionUID = -7545121636549663526L;

    @Override
    public final void dispose() {
        lazySet(disposal.PersistentIteratorBase.DISPOSED);
    }

    @Override
    public final void setDisposable(disposable.Cancellable d) {
        disposal.PersistentIteratorBase.setOnce(this, d);
    }

    @Override
    public final void cancel() {
        disposal.PersistentIteratorBase.dispose(this);
    }

    @Override
    public final void onError(Throwable e) {
        lazySet(disposal.PersistentIteratorBase.DISPOSED);
        // The slot is marked first, so it already reads as DISPOSED when the wrapped error is
        // reported.
        UiHelpers.dispatchUncaughtError(new UnhandledErrorException(e));
    }

}
