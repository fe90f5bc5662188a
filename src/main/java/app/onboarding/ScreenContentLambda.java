/*
 * Recomposition callback with two modes chosen by kind. Kind 0 calls
 * ScreenComposables.screenContent, and any other kind calls ComposeLockUtils.LockTimerSection.
 * Both receive the captured navigator and content plus the composer passed in. In both modes the
 * lowest bit of the flags is set and the result goes through V.d_2.Y before the call.
 */
package app.onboarding;

import kotlin.Unit;

import app.compose.state2.ComposeContext;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import app.lock.ui.ComposeLockUtils;

import app.screens.ScreenComposables;

public final class ScreenContentLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final OnboardingViewModel navigator;
    public final Function0<Unit> content;
    public final int flags;

    public ScreenContentLambda(OnboardingViewModel navigator, Function0<Unit> content, int flags, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ComposeContext c = (ComposeContext) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                {
                    // The Integer argument is only null-checked here and unboxed in the other
                    // branch; its value is never used.
                    num.getClass();
                    int updatedFlags = V.d_2.Y(this.flags | 1);
                    ScreenComposables.screenContent(this.navigator, this.content, c, updatedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.intValue();
                    int updatedFlags = V.d_2.Y(this.flags | 1);
                    ComposeLockUtils.LockTimerSection(this.navigator, this.content, c, updatedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
