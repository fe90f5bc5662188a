package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefsEditor;
import app.result.UnitResult;

/**
 * Suspend lambda that writes timestamp under the next lock time key unless the stored value is
 * already close to it.
 */
public final class TimestampUpdater extends BaseSuspendLambda implements BinaryLambda {

    public final TimerPrefs cache;
    public final long timestamp;
    public Object scope;

    public TimestampUpdater(long timestamp, TimerPrefs cache, Continuation2 completion) {
        super(2, completion);
        this.timestamp = timestamp;
        this.cache = cache;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((TimestampUpdater) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        TimestampUpdater updater = new TimestampUpdater(timestamp, cache, completion);
        updater.scope = context;
        return updater;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        PrefsEditor prefs = (PrefsEditor) scope;
        TimerPrefs timerPrefs = cache;
        Long existing = (Long) prefs.get(timerPrefs.nextLockTimeKey);
        // A missing value counts as 0, so the first write happens for any timestamp above 5000.
        long last = existing == null ? 0L : existing;
        long now = timestamp;
        // Only store the new time when it differs from the stored one by more than 5 seconds.
        if (Math.abs(now - last) > 5000) {
            prefs.set(timerPrefs.nextLockTimeKey, now);
        }
        return UnitResult.UNIT;
    }
}
