/*
 * Base for single-value fused queues whose state lives in the inherited AtomicInteger; offer is
 * final and always throws, so no value enters through it.
 */
package app.queue;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FusedQueueBase extends AtomicInteger implements fuseable.ShutdownHelper {

    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(Object value) {
        throw new UnsupportedOperationException("Should not be called");
    }

}
