package app.di;

import app.functions.NullaryLambda;
import app.nav.EditorNavigationTarget;
import app.nav.NavigatorHandle;
import app.result.UnitResult;

/**
 * Opens the premium purchase screen. index selects the source segment and the options value.
 */
public final class NavigateRouteAction implements NullaryLambda {
    public final EditorNavigationTarget navigator;
    public final NavigatorHandle listener;
    public final int index;
    
    public NavigateRouteAction(final EditorNavigationTarget navigator, final NavigatorHandle listener, final int index) {
        this.index = index;
        this.navigator = navigator;
        this.listener = listener;
    }
    
    @Override
    public final Object invoke() {
        final UnitResult invoke;
        invoke = UnitResult.INSTANCE;
        final EditorNavigationTarget navigator = this.navigator;
        final NavigatorHandle listener = this.listener;
        final int index;
        index = this.index;
        // Index 0 uses the app_lock_setting source with option 0. Every other index uses
        // whiteapps_setting with option 3.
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
        // Always UnitResult.INSTANCE.
        return invoke;
    }
}
