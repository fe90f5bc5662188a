/*
 * Declares the app_lock_setting route and its one string argument, apps, as a static ROUTE pattern
 * and an ARGUMENTS list built once at class load for the navigation graph.
 */
package app.di;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.List;

public abstract class AppLockSettingRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // {apps} must match the argument name below. The type is NavType.StringType, so the null
        // fallback gives the same value.
        ROUTE = "app_lock_setting/{apps}";
        final NavType default1;
        default1 = NavType.StringType;
        final NavArgumentBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgumentBuilder()).setType(default1);
        final NavArgumentBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = navArgsBuilder2.getType()) == null) {
            navType = default1;
        }
        // singletonList gives an immutable one-element list, so callers cannot add to or remove
        // from ARGUMENTS.
        ARGUMENTS = java.util.Collections.singletonList(new NamedNavArgument("apps", new NavArgument.Builder().setType(navType).build()));
    }
}
