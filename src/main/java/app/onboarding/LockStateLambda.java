/*
 * Recomposition callback that calls showCrossFade again with the captured expanded flag and the
 * updated changed flags. The second argument must be an Integer; it is unboxed but its value is
 * unused.
 */
package app.onboarding;

import kotlin.Unit;

import app.compose.state2.ComposeComposition;

import app.compose.state2.ComposeContext;

import kotlin.jvm.functions.Function2;

import app.helpers.SharedHelpersKt;

public final class LockStateLambda implements Function2<Object, Object, Object> {
    public final boolean expanded;
    public final int changedFlags;

    public LockStateLambda(int changedFlags, boolean expanded) {
        this.expanded = expanded;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext compose = (ComposeContext) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the captured flags before updateChangedFlags is applied.
        SharedHelpersKt.showCrossFade(ComposeComposition.updateChangedFlags(changedFlags | 1), compose, expanded);
        return Unit.INSTANCE;
    }
}
