package app.main

import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import pony.tothemoon.core.model.AppInfo

/**
 * The reserved-lock editor's navigation callbacks, tied to its back-stack entry: [kind] 0 opens
 * the app picker with the given apps (a List<AppInfo>), any other kind goes to the given route.
 * They act only while the entry is resumed, so a click during a transition does nothing.
 */
class EntryCallback(
    private val navController: NavHostController,
    private val entry: NavBackStackEntry,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? {
        if (entry.lifecycle.currentState != Lifecycle.State.RESUMED) return Unit
        val route = when (kind) {
            0 -> "app_lock_setting/" +
                Uri.encode(Json.encodeToString(ListSerializer(AppInfo.serializer()), arg as List<AppInfo>))
            else -> arg as String
        }
        navController.navigate(route)
        return Unit
    }
}
