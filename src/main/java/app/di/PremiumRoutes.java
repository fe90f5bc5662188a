package app.di;

import app.helpers.SharedHelpersKt;
import app.nav.NamedNavArgument;
import app.nav.NavArgsBuilder;
import app.nav.NavArgument;
import app.nav.NavType;

import java.util.List;

public abstract class PremiumRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // {from} must match the argument name below. NavigateRouteAction builds its routes from
        // literal strings, not from this constant.
        ROUTE = "premium_purchase/{from}";
        final NavType default1;
        default1 = NavType.DEFAULT;
        final NavArgsBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgsBuilder()).adapter.delegate = default1;
        final NavArgsBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = (NavType)navArgsBuilder2.adapter.delegate) == null) {
            navType = default1;
        }
        ARGUMENTS = SharedHelpersKt.singletonListOf(new NamedNavArgument("from", new NavArgument(navType)));
    }
}
