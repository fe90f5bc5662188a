package app.di;

import app.helpers.SharedHelpersKt;
import app.nav.NamedNavArgument;
import app.nav.NavArgsBuilder;
import app.nav.NavArgument;
import app.nav.NavType;

import java.util.List;

public abstract class AppLockSettingRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // {apps} must match the argument name below. The type is NavType.DEFAULT, so the null
        // fallback gives the same value.
        ROUTE = "app_lock_setting/{apps}";
        final NavType default1;
        default1 = NavType.DEFAULT;
        final NavArgsBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgsBuilder()).adapter.delegate = default1;
        final NavArgsBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = (NavType)navArgsBuilder2.adapter.delegate) == null) {
            navType = default1;
        }
        ARGUMENTS = SharedHelpersKt.singletonListOf(new NamedNavArgument("apps", new NavArgument(navType)));
    }
}
