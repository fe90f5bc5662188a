/*
 * Composable body that draws a lock icon, using the white drawable when selected is true and the
 * plain one otherwise. It applies the usual changed-flag check, so when the argument is unchanged
 * and the composer can skip, it skips instead of drawing.
 */
package app.onboarding;

import kotlin.Unit;

import app.compose.state2.ComposeContext;

import app.function.ThreeArgLambda;

import app.graphics.Painter;

import app.helpers.SharedHelpersKt;

import app.layout.ScaleModes;

import app.resources.AnalyticsLog;

public final class ReservedLockIcon implements ThreeArgLambda {
    public static final ReservedLockIcon instance = new ReservedLockIcon();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        boolean selected = (Boolean) obj;
        ComposeContext c = (ComposeContext) obj2;
        int i = ((Number) obj3).intValue();
        // When bits 2 and 4 of i are clear, 4 is added if selected changed and 2 if it didn't.
        // Skipping then needs the masked result to equal 18. For example, i=16 with an unchanged
        // value gives 18 and skips if skipping is allowed, while i=0 gives 2 and always draws.
        if ((((i & 6) == 0 ? i | (c.changed(selected) ? 4 : 2) : i) & 0x13) == 18 && c.isSkipping()) {
            c.skip();
        } else {
            Painter painter;
            if (selected) {
                // Each branch opens its own group with a distinct key, so the two painters keep
                // separate slots.
                c.startGroup(-1798699707);
                painter = AnalyticsLog.loadPainter(R.drawable.ic_lock_closed_white, c, 0);
                c.endGroup(false);
            } else {
                c.startGroup(-1798697307);
                painter = AnalyticsLog.loadPainter(R.drawable.ic_lock_closed, c, 0);
                c.endGroup(false);
            }
            SharedHelpersKt.drawBitmapPainter(painter, androidx.compose.foundation.layout.c_2.a, null, ScaleModes.defaultScale, 0.0f, null, c, 25008, 104);
        }
        return Unit.INSTANCE;
    }
}
