package app.di;

import app.helpers.SharedHelpersKt;
import app.nav.NamedNavArgument;
import app.nav.NavArgsBuilder;
import app.nav.NavArgument;
import app.nav.NavType;

import java.util.List;

public abstract class AppLockRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // The {timer_info} placeholder must match the argument name below.
        ROUTE = "app_lock/{timer_info}";
        final JsonBundleType type;
        type = new JsonBundleType(1, false);
        final NavArgsBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgsBuilder()).adapter.delegate = type;
        final NavArgsBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        // The fallback never applies here, because the line above always sets a non-null type.
        if ((navType = (NavType)navArgsBuilder2.adapter.delegate) == null) {
            navType = NavType.DEFAULT;
        }
        ARGUMENTS = SharedHelpersKt.singletonListOf(new NamedNavArgument("timer_info", new NavArgument(navType)));
    }
}
