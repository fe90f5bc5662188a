/*
 * Stores one TimerInfo as a JSON string under a TimerPrefs runningTimerKey inside a DataStore
 * edit. invoke clones the lambda with the edited preferences as scope. invokeSuspend then encodes
 * info with the default Json instance and overwrites the key.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlinx.serialization.json.Json;
import pony.tothemoon.core.model.TimerInfo;

public final class SaveTimerInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final TimerPrefs cache;
    /**
     * Captured at construction and passed into each copy by create, so every invoke writes the
     * same object.
     */
    public final TimerInfo info;
    public Object scope;

    public SaveTimerInfoAction(TimerPrefs cache, TimerInfo info, Continuation completion) {
        super(2, completion);
        this.cache = cache;
        this.info = info;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SaveTimerInfoAction) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        SaveTimerInfoAction action = new SaveTimerInfoAction(cache, info, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        // A failure resume value is rethrown here, leaving the stored timer unchanged.
        kotlin.ResultKt.throwOnFailure(output);
        MutablePreferences prefs = (MutablePreferences) scope;
        Preferences.Key key = cache.runningTimerKey;
        // Uses TimerInfo's own serializer, not a list serializer, so the stored string is a single
        // JSON object that replaces any earlier one.
        prefs.set(key, Json.Default.encodeToString(TimerInfo.Companion.serializer(), info));
        return Unit.INSTANCE;
    }
}
