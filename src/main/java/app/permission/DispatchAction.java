/*
 * Gathers thirteen parameterless composables behind one Function2. kind picks which one is called,
 * and shape is the raw input for the changed flags. Every branch works the same way: it sets bit 0
 * of shape, passes it through updateChangedFlags, and calls its target with the changed value and
 * the composer, then returns Unit.
 */
package app.permission;

import app.compose.state2.ComposeContext;
import app.compose.state2.ComposeRuntime;
import app.lock.ui.ComposeLockUtils;
import app.helpers.SharedHelpersKt;
import app.ui.helpers.UiHelpers;
import app.ui.util.AppUtils;
import app.ui2.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import widgets.WidgetHelpers;

/** Composable lambda that re-invokes one of several parameterless composables, chosen by kind. */
public final class DispatchAction implements Function2<Object, Object, Object> {

    /**
     * Cases 0 to 11 each have their own target, and 12 or any other value, including negatives,
     * goes to default.
     */
    public final int kind;
    /**
     * This is not a visual shape. It is the changed-flags input that every branch of invoke uses.
     */
    public final int shape;

    /**
     * The first parameter is stored as shape and the second as kind, which is the reverse of the
     * order in which the fields are declared.
     */
    public DispatchAction(int elevationDisabled, int i) {
        this.kind = i;
        this.shape = elevationDisabled;
    }

    @Override
    public Object invoke(Object composer, Object token) {
        // The cast comes before the switch, so a composer of the wrong type fails for every kind.
        ComposeContext composer2 = (ComposeContext) composer;
        switch (kind) {
            case 0: {
                // For example, shape 0 goes in as 1; the same step is repeated in every case
                // below.
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                android.support.v4.media.session.a_2.p(changed, composer2);
                return Unit.INSTANCE;
            }

            case 1: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                ComposeLockUtils.ActionButton(changed, composer2);
                return Unit.INSTANCE;
            }

            case 2: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                ComposeLockUtils.FooterText(changed, composer2);
                return Unit.INSTANCE;
            }

            case 3: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                ScreenHelpers.EmptyAppsPlaceholder(changed, composer2);
                return Unit.INSTANCE;
            }

            case 4: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                AppUtils.SubtitleBlock(changed, composer2);
                return Unit.INSTANCE;
            }

            case 5: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                SharedHelpersKt.showEmptyState(changed, composer2);
                return Unit.INSTANCE;
            }

            case 6: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                WidgetHelpers.showDivider(changed, composer2);
                return Unit.INSTANCE;
            }

            case 7: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                app.json.AppUtils.EmptyStateView(changed, composer2);
                return Unit.INSTANCE;
            }

            case 8: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                app.json.AppUtils.EmptyAppsPlaceholder(changed, composer2);
                return Unit.INSTANCE;
            }

            case 9: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                UiHelpers.AboutContent(changed, composer2);
                return Unit.INSTANCE;
            }

            case 10: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                UiHelpers.LoadingIndicator(changed, composer2);
                return Unit.INSTANCE;
            }

            case 11: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                com.facebook.appevents.j_2.g(changed, composer2);
                return Unit.INSTANCE;
            }

            // This handles kind 12 and any value that no case above matches.
            default: {
                int changed = ComposeRuntime.updateChangedFlags(shape | 1);
                com.facebook.appevents.j_2.o(changed, composer2);
                return Unit.INSTANCE;
            }
        }
    }
}
