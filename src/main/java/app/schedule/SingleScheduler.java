/*
 * Runs tasks on one daemon-style scheduled thread shared by every worker of this scheduler. The
 * thread priority comes from the system property "rx2.single-priority", defaulting to normal and
 * clamped to the legal range. The constructor builds the one-thread pool and may register it in
 * ExecutorPools. createWorker and c both use whatever executor the AtomicReference holds when they
 * are called.
 */
package app.schedule;

import errors.ErrorDispatch;

import reactive.Scheduler;
import reactive.Worker;

import disposables.Disposable;

import rxinternal.EmptyDisposable;

import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {

    public static final NamedThreadFactory FACTORY;
    /** Executor with zero pool size, shut down as soon as it is created. */
    public static final ScheduledExecutorService ZERO_POOL = Executors.newScheduledThreadPool(0);

    static {
        ZERO_POOL.shutdown();
        int priority = Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY);
        // Clamps to 1..10: a property value of 15 becomes 10 and -3 becomes 1.
        priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, priority));

        FACTORY = new NamedThreadFactory("RxSingleScheduler",
                priority, true);
    }

    /**
     * Holds the single pool; createWorker and c read it at call time.
     */
    public final AtomicReference<ScheduledExecutorService> executor = new AtomicReference<>();

    public SingleScheduler() {
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, FACTORY);
        // Register the pool while the registry flag is on
        if (ExecutorPools.purgeEnabled && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor threadPool = (ScheduledThreadPoolExecutor) service;
            ExecutorPools.pools.put(threadPool, service);
        }
        // lazySet publishes the pool without a full memory barrier, which suffices because the
        // constructor finishes before other callers obtain the scheduler.
        executor.lazySet(service);
    }

    @Override
    public Worker createWorker() {
        // Every worker shares this one executor, so tasks from all workers run on the same thread.
        return new ScheduledWorker(executor.get());
    }

    @Override
    public Disposable c(Runnable run, TimeUnit unit) {
        ScheduledDirectTask task = new ScheduledDirectTask(run);
        try {
            // The task runs as soon as the thread is free; the future is stored in the task, which
            // is returned as the Disposable.
            task.setFuture(executor.get().submit(task));
            return task;
        } catch (RejectedExecutionException ex) {
            // When the pool refuses the task, for example after shutdown, the error is routed to
            // ErrorDispatch and a disposable that does nothing is returned instead of throwing.
            ErrorDispatch.dispatchUncaughtError(ex);
            return EmptyDisposable.INSTANCE;
        }
    }

}
