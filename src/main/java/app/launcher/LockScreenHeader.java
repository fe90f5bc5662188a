/*
 * Captures the arguments of an AppSelectScreens.Companion.AppList call, including both white-app
 * lists, the toggle and search callbacks and a modifier. It repeats that call whenever it is
 * invoked with a composer.
 */
package app.launcher;

import g9.C_2;

import java.util.List;

import app.json.AppSelectScreens;

public final class LockScreenHeader implements u9.e_2 {
    public final h0.o_2 $modifier;
    public final kotlin.jvm.functions.Function1 $onAppToggle;
    public final kotlin.jvm.functions.Function0 $onSearchClick;
    public final boolean $showLeadingIcon;
    public final boolean $showTrailingIcon;
    public final List $whiteApps;
    public final List $whiteAppsWithCount;
    public final int $$changed;

    public LockScreenHeader(boolean showLeadingIcon, boolean showTrailingIcon, List whiteAppsWithCount, List whiteApps, kotlin.jvm.functions.Function1 onAppToggle, kotlin.jvm.functions.Function0 onSearchClick, h0.o_2 modifier, int changed) {
        this.$showLeadingIcon = showLeadingIcon;
        this.$showTrailingIcon = showTrailingIcon;
        this.$whiteAppsWithCount = whiteAppsWithCount;
        this.$whiteApps = whiteApps;
        this.$onAppToggle = onAppToggle;
        this.$onSearchClick = onSearchClick;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast without checks, so a composer that is not a V.p_2, or a mask
        // that is not an Integer, throws ClassCastException.
        invoke((V.p_2) composer, ((Integer) changed).intValue());
        return C_2.a;
    }

    public final void invoke(V.p_2 composer, int changed) {
        // The changed parameter is ignored; every call uses the stored mask with bit 0 set, passed
        // through V.d_2.Y.
        AppSelectScreens.Companion.AppList(this.$showLeadingIcon, this.$showTrailingIcon, this.$whiteAppsWithCount, this.$whiteApps, this.$onAppToggle, this.$onSearchClick, this.$modifier, composer, V.d_2.Y(this.$$changed | 1));
    }
}
