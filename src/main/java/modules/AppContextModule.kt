package modules

import android.content.Context

/**
 * Hilt's ApplicationContextModule: the application context that AppComponent builds its
 * singletons from (`a`). The served class keeps its context package-private, hence this one.
 */
class AppContextModule(@JvmField val a: Context)
