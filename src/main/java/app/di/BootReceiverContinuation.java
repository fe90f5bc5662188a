/*
 * Continuation that records the result it is resumed with and re-enters
 * BootReceiver.waitUntilReady, passing itself so that call can continue from the saved label.
 */
package app.di;

import android.content.Context;

import app.coroutine.impl.ContinuationImpl;

import pony.tothemoon.focusguard.BootReceiver;

public final class BootReceiverContinuation extends ContinuationImpl {
    public Context context;

    public long timeout;

    public Object result;

    public int label;

    public final BootReceiver receiver;

    public BootReceiverContinuation(BootReceiver $receiver, ContinuationImpl completion) {
        super(completion);
        this.receiver = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        int initialValue = BootReceiver.initialValue;
        return this.receiver.waitUntilReady(null, 0L, this);
    }
}
