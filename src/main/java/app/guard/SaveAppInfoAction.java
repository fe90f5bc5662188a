package app.guard;

import app.continuation.Continuation2;
import app.function.BinaryLambda;
import app.helpers.TextStyleDefaults;
import app.lambda.BaseSuspendLambda;
import app.prefs.PrefKey;
import app.prefs.PrefsEditor;
import app.result.UnitResult;
import app.serial.ElementListSerializer;
import json.RecordFormat;
import pony.tothemoon.core.model.AppInfo;

/**
 * Suspend lambda that clears the blackApps list by writing an encoded empty list rather than
 * removing the key.
 */
public final class SaveAppInfoAction extends BaseSuspendLambda implements BinaryLambda {

    public final AppSettings owner;
    public Object scope;

    public SaveAppInfoAction(AppSettings owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SaveAppInfoAction) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        SaveAppInfoAction action = new SaveAppInfoAction(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        PrefsEditor prefs = (PrefsEditor) scope;
        PrefKey key = owner.blackApps;
        RecordFormat format = RecordFormat.DEFAULT;
        TextStyleDefaults emptyApps = TextStyleDefaults.EMPTY;
        // Uses the same list serializer as DedupeAppInfoAction, so both write the same encoded
        // format under blackApps.
        prefs.set(key, format.encode(new ElementListSerializer(AppInfo.Companion.serializer(), 0), emptyApps));
        return UnitResult.UNIT;
    }
}
