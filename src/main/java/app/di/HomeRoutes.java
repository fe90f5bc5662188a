package app.di;

import app.helpers.SharedHelpersKt;
import app.nav.NamedNavArgument;
import app.nav.NavArgsBuilder;
import app.nav.NavArgument;
import app.nav.NavType;

import java.util.List;

public abstract class HomeRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // {destination} must match the argument name below. Its type is NavType.DEFAULT, so the
        // null fallback gives the same value.
        ROUTE = "home/{destination}";
        final NavType default1;
        default1 = NavType.DEFAULT;
        final NavArgsBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgsBuilder()).adapter.delegate = default1;
        final NavArgsBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = (NavType)navArgsBuilder2.adapter.delegate) == null) {
            navType = default1;
        }
        ARGUMENTS = SharedHelpersKt.singletonListOf(new NamedNavArgument("destination", new NavArgument(navType)));
    }
}
