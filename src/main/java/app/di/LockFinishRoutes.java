/*
 * Declares the lock_finish route and its two path arguments for the navigation graph, building
 * each NavArgument through a NavArgumentBuilder so the type set on the builder is the one
 * registered.
 */
package app.di;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.List;

public abstract class LockFinishRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // from uses NavType.StringType. timer_info uses JsonBundleType(1, false), the same as
        // AppLockRoutes. The list order matches the placeholders.
        ROUTE = "lock_finish/{from}/{timer_info}";
        final NavType default1;
        default1 = NavType.StringType;
        final NavArgumentBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgumentBuilder()).setType(default1);
        final NavArgumentBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = navArgsBuilder2.getType()) == null) {
            navType = default1;
        }
        final NamedNavArgument namedNavArgument = new NamedNavArgument("from", new NavArgument.Builder().setType(navType).build());
        final JsonBundleType type;
        type = new JsonBundleType(1, false);
        final NavArgumentBuilder navArgsBuilder3;
        (navArgsBuilder3 = new NavArgumentBuilder()).setType(type);
        final NavArgumentBuilder navArgsBuilder4 = navArgsBuilder3;
        NavType navType2;
        if ((navType2 = navArgsBuilder4.getType()) == null) {
            // This fallback reuses StringType from the from argument, so if getType ever returned
            // null, timer_info would be registered as a plain string instead of its
            // JsonBundleType.
            navType2 = default1;
        }
        // Arrays.asList gives a fixed-size list, so add and remove on ARGUMENTS throw
        // UnsupportedOperationException.
        ARGUMENTS = java.util.Arrays.asList(new NamedNavArgument[] { namedNavArgument, new NamedNavArgument("timer_info", new NavArgument.Builder().setType(navType2).build()) });
    }
}
