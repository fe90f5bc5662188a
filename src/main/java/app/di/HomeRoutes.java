/*
 * Declares the home route pattern and its single string argument, destination, so the navigation
 * graph can register the screen and callers can fill {destination} when navigating.
 */
package app.di;

import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.List;

public abstract class HomeRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // {destination} must match the argument name below. Its type is NavType.StringType, so the
        // null fallback gives the same value.
        ROUTE = "home/{destination}";
        final NavType default1;
        default1 = NavType.StringType;
        final NavArgumentBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgumentBuilder()).setType(default1);
        final NavArgumentBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = navArgsBuilder2.getType()) == null) {
            navType = default1;
        }
        // singletonList gives an immutable one-element list, so ARGUMENTS cannot be changed after
        // class load.
        ARGUMENTS = java.util.Collections.singletonList(new NamedNavArgument("destination", new NavArgument.Builder().setType(navType).build()));
    }
}
