package app.di;

import app.helpers.SharedHelpersKt;
import app.nav.NamedNavArgument;
import app.nav.NavArgsBuilder;
import app.nav.NavArgument;
import app.nav.NavType;

import java.util.List;

public abstract class LockFinishRoutes {
    public static final List<NamedNavArgument> ARGUMENTS;
    
    public static final String ROUTE;
    
    static {
        // from uses NavType.DEFAULT. timer_info uses JsonBundleType(1, false), the same as
        // AppLockRoutes. The list order matches the placeholders.
        ROUTE = "lock_finish/{from}/{timer_info}";
        final NavType default1;
        default1 = NavType.DEFAULT;
        final NavArgsBuilder navArgsBuilder;
        (navArgsBuilder = new NavArgsBuilder()).adapter.delegate = default1;
        final NavArgsBuilder navArgsBuilder2 = navArgsBuilder;
        NavType navType;
        if ((navType = (NavType)navArgsBuilder2.adapter.delegate) == null) {
            navType = default1;
        }
        final NamedNavArgument namedNavArgument = new NamedNavArgument("from", new NavArgument(navType));
        final JsonBundleType type;
        type = new JsonBundleType(1, false);
        final NavArgsBuilder navArgsBuilder3;
        (navArgsBuilder3 = new NavArgsBuilder()).adapter.delegate = type;
        final NavArgsBuilder navArgsBuilder4 = navArgsBuilder3;
        NavType navType2;
        if ((navType2 = (NavType)navArgsBuilder4.adapter.delegate) == null) {
            // Never taken here, because the delegate was just set to a non-null type.
            navType2 = default1;
        }
        ARGUMENTS = SharedHelpersKt.listOfArray(new NamedNavArgument[] { namedNavArgument, new NamedNavArgument("timer_info", new NavArgument(navType2)) });
    }
}
