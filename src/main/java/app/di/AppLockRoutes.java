/*
 * Declares the app_lock route pattern and its single timer_info argument, which is typed by
 * JsonBundleType(1, false) rather than a plain string; the name in the braces of ROUTE must match
 * the argument name.
 */
package app.di;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.List;

public abstract class AppLockRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        ROUTE = "app_lock/{timer_info}";
        final JsonBundleType type;
        type = new JsonBundleType(1, false);
        final NavArgumentBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgumentBuilder()).setType(type);
        final NavArgumentBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        // The type was set just above, so the StringType fallback is reached only if getType
        // returns null.
        if ((navType = navArgsBuilder2.getType()) == null) {
            navType = NavType.StringType;
        }
        ARGUMENTS = java.util.Collections.singletonList(new NamedNavArgument("timer_info", new NavArgument.Builder().setType(navType).build()));
    }
}
