/*
 * Observable that also acts as an Observer: it multicasts each value to its current subscribers
 * and replays the latest value, or the terminal event, to each new subscriber. Subscribers live in
 * an array inside an AtomicReference that is replaced copy-on-write by compare-and-set, with the
 * TERMINATED array marking the end. Each stored value bumps version under the write lock, and a
 * new subscriber reads version and value together under the read lock, so SubjectSubscription can
 * skip the live copy of a value it already got by replay.
 */
package app.subject;

import app.buffer.CollectionBuilder;
import app.log.Preconditions2;
import app.rx.Observable;
import app.rx.Observer;
import app.rx.fn.Disposable;
import app.rx.notify.CompletionNotification;
import app.rx.notify.EmptyThrowable;
import app.rx.notify.ErrorNotification;
import app.rx.notify.TerminalSentinels;
import app.ui.helpers.UiHelpers;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class PublishSubject extends Observable implements Observer {
    public static final Object[] EMPTY_VALUES = new Object[0];

    public static final SubjectSubscription[] EMPTY_SUBSCRIBED = new SubjectSubscription[0];

    /**
     * EMPTY_SUBSCRIBED and TERMINATED are both empty but distinct arrays; the code compares them
     * by identity, so a subject with no subscribers is never taken for a terminated one.
     */
    public static final SubjectSubscription[] TERMINATED = new SubjectSubscription[0];

    public final Lock readLock;

    public final Lock writeLock;

    public long version;

    public final AtomicReference subscribers;

    /**
     * Null while active; the first successful compareAndSet stores TerminalSentinels.EMPTY on
     * completion or the Throwable on error, and it never changes after that.
     */
    public final AtomicReference terminal;

    public final AtomicReference value;

    public PublishSubject() {
        var lock = new ReentrantReadWriteLock();
        readLock =  lock.readLock();
        writeLock =  lock.writeLock();
        subscribers =
                new AtomicReference<>(EMPTY_SUBSCRIBED);
        terminal = new AtomicReference<>();
        value = new AtomicReference<>();
    }

    @Override
    public final void onNext(Object value) {
        Preconditions2.requireNonNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");

        if (terminal.get() != null) {
            return;
        }

        Lock lock = this.writeLock;
        lock.lock();
        version += 1;
        // lazySet is enough because readers take the read lock, and releasing the write lock
        // publishes the write.
        this.value.lazySet(value);
        lock.unlock();

        // Iterates one snapshot of the array. Example: if version becomes 5 and a subscriber
        // replayed at version 5, its emitNext(value, 5) returns early, so it gets the value once.
        for (SubjectSubscription s : (SubjectSubscription[]) subscribers.get()) {
            s.emitNext(value, version);
        }
    }

    @Override
    public final void onComplete() {

        for (;;) {

            AtomicReference ref = this.terminal;
            EmptyThrowable empty = TerminalSentinels.EMPTY;
            // Only the first terminal event wins; if terminal is already set, completion is
            // ignored, and if the CAS fails while terminal still reads null, the loop retries.
            if (!ref.compareAndSet(null,  empty)) {
                if (ref.get() != null) {
                    return;
                }
                continue;
            }
            break;
        }

        Object o = CompletionNotification.COMPLETE;
        AtomicReference s = subscribers;
        SubjectSubscription[] array = (TERMINATED);
        // Swapping in TERMINATED stops new subscribers from joining, since subscribeActual then
        // falls through to the terminal signal; the returned array lists who to notify.
        array = (SubjectSubscription[]) s.getAndSet(array);
        if (array != TERMINATED) {
            Lock lock = this.writeLock;
            lock.lock();
            version = version + 1;
            value.lazySet(o);
            lock.unlock();
        }

        for (SubjectSubscription subscription : array) {
            subscription.emitNext(o, version);
        }
        return;
    }

    @Override
    public final void onSubscribe(Disposable s) {
        if (terminal.get() != null) {
            s.dispose();
        }
    }

    @Override
    public final void subscribeActual(Observer observer) {
        SubjectSubscription s = new SubjectSubscription(observer, this);
        // onSubscribe runs before the add, so the observer may dispose during it; the cancelled
        // checks after the CAS handle that.
        observer.onSubscribe(s);

        for (;;) {
            AtomicReference ref =  subscribers;
            SubjectSubscription[] current = (SubjectSubscription[]) ref.get();
            if (current == TERMINATED) break;
            int n = current.length;
            SubjectSubscription[] next = new SubjectSubscription[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = s;

            do {
                if (ref.compareAndSet(current, next)) {
                    // A dispose before the add could not find s in the array, so it is removed
                    // again here.
                    if (s.cancelled) {
                        remove(s);
                        return;
                    }
                    if (s.cancelled) {
                        return;
                    }

                    // replay the latest value to the new subscriber
                    Object latest;
                    // Version and value are read together under the read lock; index records the
                    // replayed version, fastPath makes live emissions queue while a value is being
                    // replayed, and emitting marks replay as started.
                    synchronized (s) {
                        if (s.cancelled) {
                            return;
                        }
                        if (s.emitting) {
                            return;
                        }
                        PublishSubject p = s.parent;
                        Lock lock = p.readLock;
                        lock.lock();
                        s.index = p.version;
                        latest = p.value.get();
                        lock.unlock();
                        s.fastPath = latest != null;
                        s.emitting = true;
                    }

                    // test returns true for a terminal notification, which ends here; after a
                    // plain value, the queue filled during replay is drained.
                    if (latest != null && !s.test(latest)) {
                        drainLoop:
                        while (!s.cancelled) {
                            CollectionBuilder q;
                            // Taking the queue under the monitor and clearing it lets emitNext
                            // start a new one; with nothing queued, fastPath is cleared so later
                            // values go straight to test.
                            synchronized (s) {
                                q = s.queue;
                                if (q == null) {
                                    s.fastPath = false;
                                    return;
                                }
                                s.queue = null;
                            }
                            // Chunks hold up to four values and link through slot 4; a null slot
                            // marks the end of the last, partly filled chunk. A terminal item
                            // restarts drainLoop, which exits once cancelled or the queue is
                            // empty.
                            for (Object[] chunk = (Object[]) q.head; chunk != null; chunk = (Object[]) chunk[4]) {
                                for (int i = 0; i < 4; i++) {
                                    Object item = chunk[i];
                                    if (item == null) {
                                        break;
                                    }
                                    if (s.test(item)) {
                                        continue drainLoop;
                                    }
                                }
                            }
                        }
                        return;
                    }
                    return;
                }
            } while (ref.get() == current);
        }

        // Only reached once subscribers is TERMINATED, and terminal is set before that swap, so it
        // holds either EMPTY for completion or the stored Throwable.
        Object terminalEvent = terminal.get();
        if (terminalEvent == TerminalSentinels.EMPTY) {
            observer.onComplete();
        }
        else {
            observer.onError((Throwable) terminalEvent);
        }
    }

    /**
     * Removes s by identity, copy-on-write. Example: removing index 1 of three copies element 0,
     * then element 2 into slot 1. A missing s or an empty array, including TERMINATED, leaves the
     * array unchanged.
     */
    public final void remove(SubjectSubscription s) {

        retry:
        for (;;) {

            AtomicReference ref =  subscribers;
            SubjectSubscription[] current = (SubjectSubscription[]) ref.get();
            int n = current.length;
            if (n != 0) {
                int j = 0;
                for (;;) {
                    if (j >= n) {
                        j = -1;
                        break;
                    }
                    if (current[j] == s) {
                        break;
                    }
                    ++j;
                }
                if (j >= 0) {
                    SubjectSubscription[] next;
                    if (n == 1) {
                        next =  (EMPTY_SUBSCRIBED);
                    } else {
                        next = new SubjectSubscription[n - 1];
                        System.arraycopy(current, 0, next, 0, j);
                        int rest = n - j - 1;
                        System.arraycopy(current, j + 1, next, j, rest);
                    }

                    for (;;) {
                        if (ref.compareAndSet(current, next)) break retry;
                        if (ref.get() != current) continue retry;
                    }
                }
            }
            break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        Preconditions2.requireNonNull(e, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");

        for (;;) {

            AtomicReference ref = this.terminal;
            if (!ref.compareAndSet(null,  e)) {
                // A second terminal event is not lost silently: the error goes to
                // UiHelpers.dispatchUncaughtError.
                if (ref.get() != null) {
                    UiHelpers.dispatchUncaughtError(e);
                    return;
                }
                continue;
            }
            break;
        }

        Object event = new ErrorNotification(e);
        AtomicReference s = subscribers;
        SubjectSubscription[] array = (TERMINATED);
        array = (SubjectSubscription[]) s.getAndSet(array);
        if (array != TERMINATED) {
            Lock lock = this.writeLock;
            lock.lock();
            version = version + 1;
            value.lazySet(event);
            lock.unlock();
        }

        for (SubjectSubscription subscription : array) {
            subscription.emitNext(event, version);
        }
        return;
    }
}
