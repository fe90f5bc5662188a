/*
 * Builds the picker's list of launchable apps from the package manager and hands it to the view
 * model, first setting Loading and then a fresh selection state. load queries launcher activities
 * and turns each into a name and package via mapToAppInfo. It then keeps the first entry per
 * package, sorts by name and moves the seed apps to the end; the seed apps are also the starting
 * selection.
 */
package app.apppicker

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.PackageManager.GET_META_DATA
import android.content.pm.PackageManager.ResolveInfoFlags
import android.content.pm.ResolveInfo
import android.content.res.Resources
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import pony.tothemoon.core.model.AppInfo

class InstalledAppsLoader(
    private val viewModel: AppPickerViewModel,
    private val context: Context,
    private val seedApps: List<AppInfo>,
) {
    @SuppressLint("QueryPermissionsNeeded")
    fun load() {
        // Loading is replaced by the selection state set at the end of this method.
        viewModel.state = Loading

        // ACTION_MAIN with CATEGORY_LAUNCHER matches the activities listed in the launcher.
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val packageManager = context.packageManager

        // Seed apps are taken out of the sorted list and appended at its end.
        val apps = resolveActivities(packageManager, intent)
            .map { mapToAppInfo(packageManager, it) }
            .distinctBy { it.packageName }
            .sortedBy { it.name }
            .filterNot { it in seedApps }
            .plus(seedApps)

        // The search starts empty and both selections equal the seed, so selectionChanged starts
        // false.
        viewModel.state = AppSelectionState(
            allApps = apps,
            initialApps = seedApps,
            selectedApps = seedApps,
            searchKeyword = ""
        )
    }

    @SuppressLint("QueryPermissionsNeeded")
    private fun resolveActivities(
        packageManager: PackageManager,
        intent: Intent
    ): List<ResolveInfo> {
        return when {
            // From Android 13 the flags are passed as ResolveInfoFlags; older versions only have
            // the deprecated int overload.
            SDK_INT >= TIRAMISU -> packageManager.queryIntentActivities(
                intent, ResolveInfoFlags.of(GET_META_DATA.toLong())
            )

            else -> @Suppress("DEPRECATION") packageManager.queryIntentActivities(
                intent, GET_META_DATA
            )
        }
    }

    private fun mapToAppInfo(
        packageManager: PackageManager,
        resolveInfo: ResolveInfo,
    ): AppInfo {
        val resources: Resources = packageManager.getResourcesForApplication(
            resolveInfo.activityInfo.applicationInfo
        )

        // A labelRes of 0 means the activity has no label of its own.
        val labelRes = resolveInfo.activityInfo.labelRes

        // Without an activity label the application's label is used; otherwise the string is read
        // from the target app's resources, not this app's.
        val name = when (labelRes) {
            0 -> resolveInfo.activityInfo
                .applicationInfo
                .loadLabel(packageManager)
                .toString()

            else -> resources.getString(labelRes)
        }

        return AppInfo(name, resolveInfo.activityInfo.packageName)
    }
}
