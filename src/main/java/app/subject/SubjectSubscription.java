/*
 * Per-observer handle of PublishSubject: emitNext delivers live values, queueing them while replay
 * of the latest value is in progress, test routes a value or notification to the downstream
 * Observer, and dispose cancels and unregisters. emitting, fastPath, queue and index change only
 * under this object's monitor.
 */
package app.subject;

import app.buffer.CollectionBuilder;
import app.rx.Observer;
import app.rx.fn.Disposable;
import app.rx.fn.Predicate;
import app.rx.notify.CompletionNotification;
import app.rx.notify.ErrorNotification;

public final class SubjectSubscription implements Disposable, Predicate {
    public boolean emitting;

    public boolean fastPath;

    public CollectionBuilder queue;

    /**
     * Once true, emitNext skips the monitor and the version check and calls test directly.
     */
    public boolean drained;

    public volatile boolean cancelled;

    public long index;

    public final Observer downstream;

    public final PublishSubject parent;

    public SubjectSubscription(Observer downstream, PublishSubject parent) {
        this.downstream = downstream;
        this.parent = parent;
    }

    public final void emitNext(Object value, long parentIndex) {
        if (cancelled) {
            return;
        }
        if (!drained) {

            synchronized (this) {
                if (cancelled) {
                    return;
                }

                // Example: replay read version 7 with its value, so the live emitNext(value, 7)
                // from that same onNext returns here and the observer sees the value once.
                if (index == parentIndex) {
                    return;
                }

                if (fastPath) {
                    CollectionBuilder q = queue;
                    if (q == null) {
                        q = new CollectionBuilder(7, (byte)0);
                        queue = q;
                    }

                    // queue chunks hold four values and link to the next chunk in slot 4
                    int idx = q.size;
                    if (idx == 4) {
                        Object[] next = new Object[5];
                        ((Object[])q.tail)[4] = next;
                        q.tail = next;
                        idx = 0;
                    }
                    ((Object[])q.tail)[idx] = value;
                    q.size = idx + 1;
                    return;
                } else {
                    emitting = true;
                }
            }
            // Reached when no value was replayed, so there is nothing to order against and
            // delivery switches to direct calls for good.
            drained = true;
        }
        test(value);
    }

    @Override
    public final void dispose() {
        // Later dispose calls see cancelled and skip remove; cancelled also stops test and
        // emitNext from delivering.
        if (!cancelled) {
            cancelled = true;
            parent.remove(this);
        }
    }

    /**
     * @return true once the downstream has been terminated or this subscription is cancelled
     */
    @Override
    public final boolean test(Object value) {
        if (!cancelled) {
            Observer observer = downstream;
            if (value == CompletionNotification.COMPLETE) {
                observer.onComplete();
            } else if (value instanceof ErrorNotification) {
                observer.onError(((ErrorNotification) value).error);
            } else {
                observer.onNext(value);
                return false;
            }
            return true;
        }
        return true;
    }
}
