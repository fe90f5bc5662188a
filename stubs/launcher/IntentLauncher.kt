// An invented name for the activity-result launcher of an Intent: an alias.
package launcher

typealias IntentLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
