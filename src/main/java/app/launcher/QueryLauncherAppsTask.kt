/*
 * Builds the list the allowed-apps screen shows. It marks the view model as loading and queries
 * launcher activities. It then turns each activity into an AppInfo with its label and drops
 * repeated or remote-config-listed packages. Finally it sorts the apps by name and publishes an
 * AppSearchResult with empty search text.
 */
package app.launcher

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import pony.tothemoon.core.model.AppInfo

internal class QueryLauncherAppsTask(
    private val viewModel: AppListViewModel,
    private val context: Context
) {
    suspend fun run() {
        viewModel.loadingState.value = AppSearchLoading

        val launcherIntent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        // Android 13 and later take the flags through ResolveInfoFlags, while older releases take
        // them as an int.
        val activities = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.packageManager.queryIntentActivities(
                launcherIntent,
                PackageManager.ResolveInfoFlags.of(PackageManager.GET_META_DATA.toLong())
            )
        } else {
            context.packageManager.queryIntentActivities(
                launcherIntent,
                PackageManager.GET_META_DATA
            )
        }

        // The key is "not_allowed_apps", whose value is split on commas into package names. If the
        // lookup throws, the list is empty and no package is removed.
        val notAllowedApps: List<String> = try {
            Firebase.remoteConfig
                .getString("NOT_ALLOWED_APPS".lowercase())
                .split(",")
        } catch (e : Exception) {
            emptyList()
        }

        val sortedApps = activities
            .map { resolveInfo ->
                val resources =
                    context.packageManager.getResourcesForApplication(resolveInfo.activityInfo.applicationInfo)
                // A labelRes of 0 falls back to the application's label. Otherwise the activity's
                // label resource is read from that app's resources.
                val appName =
                    if (resolveInfo.activityInfo.labelRes == 0) resolveInfo.activityInfo.applicationInfo.loadLabel(
                        context.packageManager
                    ).toString() else resources.getString(resolveInfo.activityInfo.labelRes)
                AppInfo(
                    name = appName,
                    packageName = resolveInfo.activityInfo.packageName
                )
            }
            .distinctBy { it.packageName }
            .filter { launchableApp -> !notAllowedApps.contains(launchableApp.packageName) }
            .sortedWith(compareBy { it.name })

        val savedWhiteApps = viewModel.savedWhiteApps
        // Saved apps are moved to the end in their saved order, and saved apps missing from the
        // query are kept. For example, sorted [A, B, C] with saved [B, X] gives [A, C, B, X].
        val appInfos = sortedApps - savedWhiteApps.toSet() + savedWhiteApps

        viewModel.loadingState.value =
            AppSearchResult(
                searchKeyword = "",
                allApps = appInfos
            )
    }
}
