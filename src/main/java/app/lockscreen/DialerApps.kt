/*
 * Lists the packages of activities that answer ACTION_DIAL. On Android 13 and later it uses the
 * flags-object query; below that it uses the deprecated int-flag overload. The second function
 * reuses one lazily built intent and drops one messaging package from its result.
 */
package app.lockscreen

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build

object DialerApps {

    val dialIntent = lazy { Intent(Intent.ACTION_DIAL) }
    fun dialerPackageNames(context: Context): List<String> {
        // A null value here selects the deprecated int overload in the return expression below.
        @Suppress("SameParameterValue") val flag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) PackageManager.ResolveInfoFlags.of(
                PackageManager.MATCH_ALL.toLong()
            )
            else
                null
        // Each matching ResolveInfo yields its activity's package name, and map keeps duplicates
        // when one package has several dial activities.
        @Suppress("DEPRECATION") return (if (flag != null) context.packageManager.queryIntentActivities(
            Intent(
                Intent.ACTION_DIAL
            ), flag
        )
                as Iterable<ResolveInfo>
        else context.packageManager.queryIntentActivities(Intent(Intent.ACTION_DIAL), PackageManager.MATCH_ALL)).map { it.activityInfo.packageName }
    }

    fun dialerPackageNamesExcludingMessages(context: Context): List<String> {
        @Suppress("SameParameterValue")
        val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            (context.packageManager.queryIntentActivities(
                dialIntent.value,
                PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_ALL.toLong())
            ) as Iterable<ResolveInfo>).map { it.activityInfo.packageName }
        } else {
            @Suppress("DEPRECATION") (context.packageManager.queryIntentActivities(
                dialIntent.value,
                PackageManager.MATCH_ALL,
            )).map { it.activityInfo.packageName }
        }
        // List minus removes only the first occurrence of that name and leaves the order of the
        // rest unchanged.
        return list - "com.google.android.apps.messaging"
    }
}
