/*
 * Hands one value to a fused consumer through an integer state: 8 after fusion, 16 while the value
 * field is filled, and 32 once it has been taken or cleared.
 */
package app.queue;

import reactive.ValueObserver;

public abstract class FusedQueueSubscription extends FusedQueueBase {

    private static final long serialVersionUID = -5502432239815349361L;

    public Object value;
    public final ValueObserver subscriber;

    public FusedQueueSubscription(ValueObserver subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public final void clear() {
        lazySet(32); // consumed or cleared
        value = null;
    }

    @Override
    public final int requestFusion(int requestedMode) {
        lazySet(8); // fused, no value yet
        // Ignores requestedMode and always answers 2, after moving to state 8.
        return 2;
    }

    @Override
    public final boolean isEmpty() {
        // Only state 16 holds a value.
        return get() != 16;
    }

    @Override
    public final Object poll() {
        // Gives the value out once: the state then becomes 32, so a second poll returns null, for
        // example v first and then null.
        if (get() == 16) {
            Object v = value;
            value = null;
            lazySet(32);
            return v;
        }
        return null;
    }

}
