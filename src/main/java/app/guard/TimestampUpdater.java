/*
 * Records a next-lock time in preferences unless it lies within five seconds of the stored one. It
 * runs as a DataStore edit lambda: invoke clones it with the edited preferences as scope, and
 * invokeSuspend compares the times and writes.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;

public final class TimestampUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TimerPrefs cache;
    /**
     * Compared with the stored value through Math.abs, so an earlier time is accepted too when the
     * gap is large enough.
     */
    public final long timestamp;
    public Object scope;

    public TimestampUpdater(long timestamp, TimerPrefs cache, Continuation completion) {
        super(2, completion);
        this.timestamp = timestamp;
        this.cache = cache;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((TimestampUpdater) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        TimestampUpdater updater = new TimestampUpdater(timestamp, cache, completion);
        updater.scope = context;
        return updater;
    }

    @Override
    public Object invokeSuspend(Object output) {
        kotlin.ResultKt.throwOnFailure(output);
        MutablePreferences prefs = (MutablePreferences) scope;
        TimerPrefs timerPrefs = cache;
        Long existing = (Long) prefs.get(timerPrefs.nextLockTimeKey);
        // A missing key counts as 0, so the first call stores any timestamp above 5000.
        long last = existing == null ? 0L : existing;
        long now = timestamp;
        // Only store the new time when it differs from the stored one by more than 5 seconds.
        if (Math.abs(now - last) > 5000) {
            // With 100000 stored, a timestamp of 104000 differs by 4000 and is dropped, while
            // 106000 differs by 6000 and replaces it.
            prefs.set(timerPrefs.nextLockTimeKey, now);
        }
        return Unit.INSTANCE;
    }
}
