/*
 * One Function2 class that draws either the icon or the title text of a lock option, chosen by
 * kind. Each branch first checks whether composition may be skipped, then tints its content pure
 * white when enabled and info teal otherwise.
 */
package app.settings.lock;

import res.AnalyticsLog;

import widgets.IconButton;

import app.compose.state2.ComposeContext;

import app.helpers.SharedHelpersKt;

import app.ui.shared.SharedUtils;

import app.ui.theme.ColorPalette;

import kotlin.Unit;

import modifier.EmptyModifier;

import kotlin.jvm.functions.Function2;

public final class LockSwitchContent implements Function2<Object, Object, Object> {

    /**
     * Selects the branch in invoke: 0 draws the icon, and every other value, including negatives,
     * draws the title.
     */
    public final int kind;
    public final LockOption option;
    public final boolean enabled;

    public LockSwitchContent(LockOption option, boolean enabled, int kind) {
        this.kind = kind;
        this.option = option;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer2, Object changed) {
        switch (this.kind) {
            case 0:
                ComposeContext composer = (ComposeContext) composer2;

                // Skips only when the low two bits of changed equal 2 and the composer reports it
                // is skipping. For example, 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and
                // always draws.
                if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The drawable comes from the option's icon resource, so each LockOption shows
                    // its own picture; only the tint depends on enabled.
                    IconButton.show(AnalyticsLog.loadIcon(this.option.getIconRes(), composer, 0), androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.a_2.j(EmptyModifier.INSTANCE, 4), 24), enabled ? ColorPalette.pureWhite : ColorPalette.infoTeal, composer, 432);
                }

                return Unit.INSTANCE;

            default:
                ComposeContext composer3 = (ComposeContext) composer2;

                if ((((Number) changed).intValue() & 3) == 2 && composer3.isSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    // The text is resolved from the option's title resource, using the same
                    // enabled-based tint rule as the icon branch.
                    SharedHelpersKt.showLinkText(SharedUtils.getStringRes(this.option.getTitleRes(), composer3), null, enabled ? ColorPalette.pureWhite : ColorPalette.infoTeal, null, 0, 0, composer3, 0, 58);
                }

                return Unit.INSTANCE;
        }
    }
}
