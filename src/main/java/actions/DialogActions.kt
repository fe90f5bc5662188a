package actions

import android.app.Activity
import android.widget.Toast
import androidx.compose.runtime.MutableState
import pony.tothemoon.R

/**
 * The allowed-apps screen's small handlers (json/AppUtils.AppSelectScreen names them; their
 * classes are in no file): HideDialogAction closes the dialog its state shows; ActivityAction
 * (kind 6) tells that the allowed apps are saved.
 */
class HideDialogAction(val state: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}

class ActivityAction(val kind: Int, val activity: Activity) : () -> Unit {
    override fun invoke() {
        Toast.makeText(activity, activity.getString(R.string.white_apps_saved), Toast.LENGTH_SHORT).show()
    }
}
