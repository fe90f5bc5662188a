/*
 * Navigation callback that opens one of two premium purchase screens, picked by index, passing the
 * back stack entry and a per-case number to NavigateOptions.
 */
package app.di;

import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateRouteAction implements Function0<Object> {
    public final NavController navigator;
    public final NavBackStackEntry listener;
    public final int index;
    
    public NavigateRouteAction(final NavController navigator, final NavBackStackEntry listener, final int index) {
        this.index = index;
        this.navigator = navigator;
        this.listener = listener;
    }
    
    @Override
    public final Object invoke() {
        final Unit invoke;
        invoke = Unit.INSTANCE;
        final NavController navigator = this.navigator;
        final NavBackStackEntry listener = this.listener;
        final int index;
        index = this.index;
        // Index 0 opens premium_purchase/app_lock_setting; any other index, such as 1 or 7, opens
        // premium_purchase/whiteapps_setting. Both strings fill the {from} argument of
        // PremiumRoutes.ROUTE by hand, so they must change with it.
        switch (index) {
            case 0: {
                String route = PremiumRoutes.ROUTE;
                navigator.navigate("premium_purchase/app_lock_setting", new NavigateOptions(listener, 0));
                break;
            }
            default: {
                String route = PremiumRoutes.ROUTE;
                navigator.navigate("premium_purchase/whiteapps_setting", new NavigateOptions(listener, 3));
                break;
            }
        }
        // Always Unit.INSTANCE.
        return invoke;
    }
}
