/*
 * Declares the premium_purchase route with one string argument, from, which NavigateRouteAction
 * fills with app_lock_setting or whiteapps_setting.
 */
package app.di;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.List;

public abstract class PremiumRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        ROUTE = "premium_purchase/{from}";
        final NavType default1;
        default1 = NavType.StringType;
        final NavArgumentBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgumentBuilder()).setType(default1);
        final NavArgumentBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        // Reached only if getType returns null; the fallback is StringType, the same type set just
        // above.
        if ((navType = navArgsBuilder2.getType()) == null) {
            navType = default1;
        }
        // The argument name must match {from} in ROUTE; singletonList makes ARGUMENTS an immutable
        // one-element list.
        ARGUMENTS = java.util.Collections.singletonList(new NamedNavArgument("from", new NavArgument.Builder().setType(navType).build()));
    }
}
