package app.onboarding;

import app.lang.UnitResult;

import app.compose.state2.ComposeComposition;

import app.compose.state2.ComposeContext;

import app.function.BinaryLambda;

import app.function.NullaryLambda;

import app.lock.ui.ComposeLockUtils;

import app.screens.ScreenComposables;

/**
 * One class serves two screens. Kind 0 renders screenContent, and any other kind renders
 * LockTimerSection.
 */
public final class ScreenContentLambda implements BinaryLambda {
    public final int kind;
    public final OnboardingViewModel navigator;
    public final NullaryLambda content;
    public final int flags;

    public ScreenContentLambda(OnboardingViewModel navigator, NullaryLambda content, int flags, int kind) {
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
                    // This only forces a null check on the Integer argument. Its value is
                    // otherwise ignored.
                    num.getClass();
                    // Bit 0 is always set before the flags go on. For example, flags 6 becomes
                    // updateChangedFlags(7).
                    int updatedFlags = ComposeComposition.updateChangedFlags(this.flags | 1);
                    ScreenComposables.screenContent(this.navigator, this.content, c, updatedFlags);
                    return UnitResult.instance;
                }
            default:
                {
                    // Unboxing here throws on a null Integer. The number itself is ignored.
                    num.intValue();
                    int updatedFlags = ComposeComposition.updateChangedFlags(this.flags | 1);
                    ComposeLockUtils.LockTimerSection(this.navigator, this.content, c, updatedFlags);
                    return UnitResult.instance;
                }
        }
    }
}
