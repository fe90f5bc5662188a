/*
 * Runs one user action, picked by the integer type given at construction, whenever the handler is
 * invoked; because it implements () -> Unit, it can be passed straight in as a click callback.
 * Types 0 to 2 first log an onboarding analytics event naming the permission, then open the
 * exact-alarm, overlay or usage-access settings screen. Types 3 and 6 open the exact-alarm screen
 * without logging. Types 4 and 5 log and then share or open the application URL. Type 7 and every
 * other value open a policy or open-source page.
 */
package app.permission2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import pony.tothemoon.R
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.main.UiHelpers

class PermissionActionHandler(
    private val context: Context,
    private val type: Int
) : () -> Unit {
    override fun invoke() {
        // Each branch starts its activity from the stored context and returns at once; nothing
        // checks whether the permission ends up granted.
        when (type) {
            0 -> {
                logAnalyticsEvent(
                    "CLICK_ONBOARDING_ALLOW_PERMISSION",
                    "permission" to "Exact Alarm"
                )
                context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            }
            1 -> {
                logAnalyticsEvent(
                    "CLICK_ONBOARDING_ALLOW_PERMISSION",
                    "permission" to "Display Over Apps"
                )
                // Unlike the other settings cases, opening this screen is left to
                // UiHelpers.openOverlaySettings.
                UiHelpers.openOverlaySettings(context)
            }
            2 -> {
                logAnalyticsEvent(
                    "CLICK_ONBOARDING_ALLOW_PERMISSION",
                    "permission" to "App Usage Access"
                )
                context.startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            }
            3 -> {
                context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            }
            4 -> {
                logAnalyticsEvent("CLICK_INQUIRY_SHARE")
                val url = context.getString(R.string.application_url)
                context.startActivity(
                    Intent.createChooser(
                        Intent().apply {
                            action = Intent.ACTION_SEND
                            putExtra(Intent.EXTRA_TEXT, url)
                            // Inside apply the Intent is the closest receiver, so this type is the
                            // Intent's MIME type and not the handler's integer field.
                            type = "text/plain"
                        }, null
                    )
                )
            }
            5 -> {
                logAnalyticsEvent("CLICK_INQUIRY_REVIEW")
                val url = context.getString(R.string.application_url)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            6 -> {
                context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
            }
            7 -> {
                val url = context.getString(R.string.terms_and_privacy_policy_url)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
            else -> {
                val url = context.getString(R.string.open_source_url)
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

    // Logs an analytics event with each parameter value stored as a string
    private fun logAnalyticsEvent(name: String, vararg params: Pair<String, Any>) {
        val analytics = Firebase.analytics
        val bundle = Bundle()
        for (param in params) {
            // Every value is stored as a string via toString, so a number such as 2 arrives in the
            // event as "2".
            bundle.putString(param.first, param.second.toString())
        }
        analytics.logEvent(name, bundle)
    }
}
