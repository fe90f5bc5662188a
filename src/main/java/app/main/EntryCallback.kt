package app.main

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.AppInfo
import pony.tothemoon.core.model.ReservedLock

/**
 * The editor's navigation callbacks (app/onboarding/NavRouteBuilder route 3) for its back-stack
 * [entry]: kind 0 opens the app picker `app_lock_setting/{apps}` with the lock's apps (the picker
 * hands its choice back as the entry's "apps"); kind 1 opens `premium_purchase/{from}`.
 */
class EntryCallback(val navController: NavController, val entry: NavBackStackEntry, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val apps = Json.encodeToString(ListSerializer(AppInfo.serializer()), (value as ReservedLock).blackApps.toList())
                navController.navigate("app_lock_setting/" + Uri.encode(apps))
            }
            else -> navController.navigate("premium_purchase/$value")
        }
        return Unit
    }
}
