/*
 * Recomposition callback that calls showStatusRow again with five captured ints. The fourth value
 * is treated as the changed flags: its lowest bit is set and it passes through updateChangedFlags.
 * The other four values pass through unchanged.
 */
package app.onboarding;

import kotlin.Unit;

import app.compose.state2.ComposeComposition;

import app.compose.state2.ComposeContext;

import kotlin.jvm.functions.Function2;

import app.helpers.SharedHelpersKt;

public final class ParamsLambda implements Function2<Object, Object, Object> {
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final int fifthValue;

    public ParamsLambda(int firstValue, int secondValue, int thirdValue, int fourthValue, int fifthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext compose = (ComposeContext) obj;
        ((Integer) obj2).getClass();
        int updatedFlags = ComposeComposition.updateChangedFlags(this.fourthValue | 1);
        int i = this.thirdValue;
        int i2 = this.fifthValue;
        // Argument order differs from field order: the composer goes fourth, the updated flags
        // fifth, and fifthValue last.
        SharedHelpersKt.showStatusRow(this.firstValue, this.secondValue, i, compose, updatedFlags, i2);
        return Unit.INSTANCE;
    }
}
