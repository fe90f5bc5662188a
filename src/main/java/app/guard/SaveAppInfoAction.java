/*
 * Clears the list under blackApps by writing an empty AppInfo list encoded as JSON inside a
 * DataStore edit. invoke clones the lambda with the edited preferences as scope, and invokeSuspend
 * writes the value and returns Unit.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import pony.tothemoon.core.model.AppInfo;

public final class SaveAppInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppSettings owner;
    public Object scope;

    public SaveAppInfoAction(AppSettings owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SaveAppInfoAction) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        SaveAppInfoAction action = new SaveAppInfoAction(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        // A failure resume value is rethrown before the key is touched.
        kotlin.ResultKt.throwOnFailure(output);
        MutablePreferences prefs = (MutablePreferences) scope;
        Preferences.Key key = owner.blackApps;
        Json format = Json.Default;
        // Encoding an empty list through the AppInfo list serializer gives an empty JSON array, so
        // the key keeps a string value instead of being removed.
        List<AppInfo> emptyApps = Collections.emptyList();
        prefs.set(key, format.encodeToString(BuiltinSerializersKt.ListSerializer(AppInfo.Companion.serializer()), emptyApps));
        return Unit.INSTANCE;
    }
}
