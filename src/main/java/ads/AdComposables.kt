package ads

import android.app.Activity
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** A banner of [placement], requested once when it is first shown. */
@Composable
fun BannerAd(placement: AdPlacement) {
    AndroidView(factory = { context ->
        AdView(context).apply {
            setAdSize(AdSize.BANNER)
            setAdUnitId(placement.adUnitId)
            loadAd(AdRequest.Builder().build())
        }
    })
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
