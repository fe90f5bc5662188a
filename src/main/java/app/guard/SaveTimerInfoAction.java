package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefKey;
import app.prefs.PrefsEditor;
import app.result.UnitResult;
import json.RecordFormat;
import pony.tothemoon.core.model.TimerInfo;

/**
 * Suspend lambda that stores info, encoded with the TimerInfo serializer, under the running timer
 * key, replacing whatever was stored there.
 */
public final class SaveTimerInfoAction extends BaseSuspendLambda implements BinaryLambda {

    public final TimerPrefs cache;
    public final TimerInfo info;
    public Object scope;

    public SaveTimerInfoAction(TimerPrefs cache, TimerInfo info, Continuation2 completion) {
        super(2, completion);
        this.cache = cache;
        this.info = info;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SaveTimerInfoAction) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        // The copy shares the same info reference, and info is encoded when the action runs, not
        // when it is built.
        SaveTimerInfoAction action = new SaveTimerInfoAction(cache, info, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        PrefsEditor prefs = (PrefsEditor) scope;
        PrefKey key = cache.runningTimerKey;
        prefs.set(key, RecordFormat.DEFAULT.encode(TimerInfo.Companion.serializer(), info));
        return UnitResult.UNIT;
    }
}
