package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefKey;
import app.prefs.PrefsEditor;
import app.result.UnitResult;
import app.serial.ElementListSerializer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import json.RecordFormat;
import pony.tothemoon.core.model.AppInfo;

/**
 * Suspend lambda that writes items to blackApps with duplicate package names removed, replacing
 * the stored list.
 */
public final class DedupeAppInfoAction extends BaseSuspendLambda implements BinaryLambda {

    public final AppSettings owner;
    public final List items;
    public Object scope;

    public DedupeAppInfoAction(AppSettings owner, List items, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
        this.items = items;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((DedupeAppInfoAction) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        // The copy shares items, which is read only when the action runs, so earlier changes are
        // written; empty items stores an empty list.
        DedupeAppInfoAction action = new DedupeAppInfoAction(owner, items, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        PrefsEditor prefs = (PrefsEditor) scope;
        PrefKey key = owner.blackApps;
        RecordFormat format = RecordFormat.DEFAULT;
        // First appearance order is kept, later entries with a seen package name are dropped even
        // if other fields differ, and null package names collapse to one.
        HashSet seen = new HashSet();
        ArrayList result = new ArrayList();
        // Keep only the first entry for each package name.
        for (Object item : items) {
            // Every element must be an AppInfo, or the cast fails and nothing is stored.
            AppInfo app = (AppInfo) item;
            String pkg = app.packageName;
            if (seen.add(pkg)) {
                result.add(item);
            }
        }
        prefs.set(key, format.encode(new ElementListSerializer(AppInfo.Companion.serializer(), 0), result));
        return UnitResult.UNIT;
    }
}
