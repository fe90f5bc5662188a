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
 * Suspend lambda that clears the whiteApps list by writing an encoded empty list rather than
 * removing the key.
 */
public final class SaveSecondaryAppInfoAction extends BaseSuspendLambda implements BinaryLambda {

    public final AppSettings owner;
    public Object scope;

    public SaveSecondaryAppInfoAction(AppSettings owner, Continuation2 completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object prefs, Object completion) {
        return ((SaveSecondaryAppInfoAction) create(prefs, (Continuation2) completion))
                .invokeSuspend(UnitResult.UNIT);
    }

    @Override
    public Continuation2 create(Object context, Continuation2 completion) {
        SaveSecondaryAppInfoAction action = new SaveSecondaryAppInfoAction(owner, completion);
        action.scope = context;
        return action;
    }

    @Override
    public Object invokeSuspend(Object output) {
        com.facebook.appevents.n_2.R(output);
        PrefsEditor prefs = (PrefsEditor) scope;
        PrefKey key = owner.whiteApps;
        RecordFormat format = RecordFormat.DEFAULT;
        TextStyleDefaults empty = TextStyleDefaults.EMPTY;
        // Matches SaveAppInfoAction in every step except the key, so both lists share one encoded
        // format.
        prefs.set(key, format.encode(new ElementListSerializer(AppInfo.Companion.serializer(), 0), empty));
        return UnitResult.UNIT;
    }
}
