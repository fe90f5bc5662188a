/*
 * Replaces the JSON list stored under the owner's blackApps key with a copy of the given items in
 * which later entries sharing a package name are dropped. It runs as a DataStore edit lambda:
 * invoke clones it with the edited preferences as scope. invokeSuspend then filters the list,
 * encodes it with the default Json instance as an AppInfo list and stores the string.
 */
package app.guard;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.Unit;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import kotlinx.serialization.json.Json;
import pony.tothemoon.core.model.AppInfo;

public final class DedupeAppInfoAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AppSettings owner;
    /**
     * Each element is cast to AppInfo during filtering, so a non-AppInfo element ends the edit
     * with a ClassCastException.
     */
    public final List items;
    public Object scope;

    public DedupeAppInfoAction(AppSettings owner, List items, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((DedupeAppInfoAction) create(prefs, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Object context, Continuation completion) {
        // The same items list is carried into every copy, so each invoke filters identical input.
        DedupeAppInfoAction action = new DedupeAppInfoAction(owner, items, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        kotlin.ResultKt.throwOnFailure(output);
        MutablePreferences prefs = (MutablePreferences) scope;
        Preferences.Key key = owner.blackApps;
        Json format = Json.Default;
        HashSet seen = new HashSet();
        ArrayList<AppInfo> result = new ArrayList<>();
        // Keep only the first entry for each package name.
        for (Object item : items) {
            AppInfo app = (AppInfo) item;
            String pkg = app.packageName;
            // HashSet.add is false for a package name already seen, so items with package names x,
            // y, x keep only the first x and y, in their original order.
            if (seen.add(pkg)) {
                result.add(app);
            }
        }
        // The filtered list overwrites whatever string was stored; an empty items list stores an
        // empty JSON array.
        prefs.set(key, format.encodeToString(BuiltinSerializersKt.ListSerializer(AppInfo.Companion.serializer()), result));
        return Unit.INSTANCE;
    }
}
