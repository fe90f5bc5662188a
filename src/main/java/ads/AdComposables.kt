package ads

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.currentStateAsState
import app.alarm.UiCallbackAdapter
import com.google.android.gms.ads.AdView

/**
 * A banner of [placement]: the first commit's holder (ad view, size, request, load callbacks), made
 * by UiCallbackAdapter's factory kind (callbacks set, load, the view), resumed and paused with the
 * screen and destroyed on leaving (BannerVisibilityEffect). A failed load leaves no room for it.
 */
@Composable
fun BannerAd(placement: AdPlacement) {
    val context = LocalContext.current
    val holder = remember(placement) { BannerAdHolder(context, placement) }
    var failed by remember(holder) { mutableStateOf(false) }
    val visible = LocalLifecycleOwner.current.lifecycle.currentStateAsState().value.isAtLeast(Lifecycle.State.RESUMED)
    LaunchedEffect(holder, visible) { BannerVisibilityEffect(holder, 0)(visible) }
    DisposableEffect(holder) { BannerVisibilityEffect(holder, 1)(this) as DisposableEffectResult }
    if (!failed) AndroidView(factory = { UiCallbackAdapter(holder, { failed = true }, { failed = false }, 7)(it) as AdView })
}

/**
 * Offers a rewarded ad under [title]. Watching it to the end calls [onReward]; when no ad can be
 * loaded the reward is given all the same, as the app's other rewarded actions do.
 */
@Composable
fun RewardedAdDialog(title: String, onReward: (Any?) -> Unit, onDismiss: () -> Unit) {
    val activity = LocalContext.current as Activity
    val loader = remember { RewardedAdLoader(activity) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        confirmButton = {
            TextButton({
                loader.loadAd({ loader.accept({}, { onReward(null) }, onDismiss, onDismiss) }, { onReward(null) })
            }) { Text(stringResource(android.R.string.ok)) }
        },
        dismissButton = { TextButton(onDismiss) { Text(stringResource(android.R.string.cancel)) } },
    )
}
