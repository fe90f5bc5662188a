package app.di;

import app.functions.OneArgLambda;
import app.helpers.SharedHelpersKt;
import app.nav.NamedNavArgument;
import app.nav.NavArgsBuilder;
import app.nav.NavArgument;
import app.nav.NavType;
import app.nav.init.NavArgsInitializer;

import java.util.List;

public abstract class EditorRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // Two placeholders. The argument names below must match them, and the list keeps the same
        // order.
        ROUTE = "editor/{reserved_lock}/{lock_type}";
        // reserved_lock uses a JsonBundleType. lock_type takes whatever type NavArgsInitializer
        // sets on its builder, else NavType.DEFAULT.
        final JsonBundleType jsonBundleType = new JsonBundleType(0, false);
        final NavArgsBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgsBuilder()).adapter.delegate = jsonBundleType;
        final NavArgsBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = (NavType)navArgsBuilder2.adapter.delegate) == null) {
            navType = NavType.DEFAULT;
        }
        final NamedNavArgument namedNavArgument = new NamedNavArgument("reserved_lock", new NavArgument(navType));
        final OneArgLambda navArgsInitializer = new NavArgsInitializer(16);
        final NavArgsBuilder navArgsBuilder3;
        navArgsBuilder3 = new NavArgsBuilder();
        navArgsInitializer.invoke(navArgsBuilder3);
        final NavArgsBuilder navArgsBuilder4 = navArgsBuilder3;
        NavType default1;
        if ((default1 = (NavType)navArgsBuilder4.adapter.delegate) == null) {
            default1 = NavType.DEFAULT;
        }
        ARGUMENTS = SharedHelpersKt.listOfArray(new NamedNavArgument[] { namedNavArgument, new NamedNavArgument("lock_type", new NavArgument(default1)) });
    }
}
