/*
 * Clears the list under whiteApps by storing an empty AppInfo list as JSON in a DataStore edit.
 * invoke clones the lambda with the edited preferences as scope. invokeSuspend then encodes the
 * list with the default Json instance and writes it.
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

public final class SaveSecondaryAppInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppSettings owner;
    public Object scope;

    public SaveSecondaryAppInfoAction(AppSettings owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SaveSecondaryAppInfoAction) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        SaveSecondaryAppInfoAction action = new SaveSecondaryAppInfoAction(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        kotlin.ResultKt.throwOnFailure(output);
        MutablePreferences prefs = (MutablePreferences) scope;
        // Targets whiteApps rather than blackApps; the two lists sit under separate keys, so
        // clearing this one leaves the other untouched.
        Preferences.Key key = owner.whiteApps;
        Json format = Json.Default;
        List<AppInfo> empty = Collections.emptyList();
        // The result is an empty JSON array string, not a removed key.
        prefs.set(key, format.encodeToString(BuiltinSerializersKt.ListSerializer(AppInfo.Companion.serializer()), empty));
        return Unit.INSTANCE;
    }
}
