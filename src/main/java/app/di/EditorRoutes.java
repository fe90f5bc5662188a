/*
 * Declares the editor route with two path arguments, reserved_lock and lock_type, each built
 * through a NavArgumentBuilder whose type is read back with StringType as the fallback.
 */
package app.di;

import kotlin.jvm.functions.Function1;
import androidx.navigation.NamedNavArgument;
import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavArgument;
import androidx.navigation.NavType;

import java.util.List;

public abstract class EditorRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        ROUTE = "editor/{reserved_lock}/{lock_type}";
        // reserved_lock uses a JsonBundleType. lock_type takes whatever type its builder lambda
        // sets on its builder, else NavType.StringType.
        final JsonBundleType jsonBundleType = new JsonBundleType(0, false);
        final NavArgumentBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgumentBuilder()).setType(jsonBundleType);
        final NavArgumentBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = navArgsBuilder2.getType()) == null) {
            navType = NavType.StringType;
        }
        final NamedNavArgument namedNavArgument = new NamedNavArgument("reserved_lock", new NavArgument.Builder().setType(navType).build());
        // Setting StringType here makes lock_type a string argument; a different type set in this
        // lambda would flow into the NavArgument below.
        final Function1<NavArgumentBuilder, kotlin.Unit> navArgsInitializer = builder -> { builder.setType(NavType.StringType); return kotlin.Unit.INSTANCE; };
        final NavArgumentBuilder navArgsBuilder3;
        navArgsBuilder3 = new NavArgumentBuilder();
        // The lambda must run before getType is read, or lock_type would always fall back to
        // StringType.
        navArgsInitializer.invoke(navArgsBuilder3);
        final NavArgumentBuilder navArgsBuilder4 = navArgsBuilder3;
        NavType default1;
        if ((default1 = navArgsBuilder4.getType()) == null) {
            default1 = NavType.StringType;
        }
        // The list order matches the placeholders in ROUTE; Arrays.asList yields a fixed-size
        // list, so add and remove throw UnsupportedOperationException.
        ARGUMENTS = java.util.Arrays.asList(new NamedNavArgument[] { namedNavArgument, new NamedNavArgument("lock_type", new NavArgument.Builder().setType(default1).build()) });
    }
}
