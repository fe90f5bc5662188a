/*
 * When invoked, passes J9.M_2.k a FlagDataBlock of kind 0 over the prefs DataStore data and
 * returns that call's result.
 */
package app.guard

import kotlinx.coroutines.CoroutineScope

internal class LockListLoader(private val prefs: PurchasePrefs) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? =
        J9.M_2.k(FlagDataBlock(prefs.getDataStore(prefs.appContext).data, prefs, 0))

}
