/*
 * Abstract Scheduler subclass that only adds a constant NONE, equal to 0.
 */
package app.schedule;

import reactive.Scheduler;

public abstract class AbstractScheduler extends Scheduler {

    public static final int NONE;

    static {
        NONE = 0;
    }
}
