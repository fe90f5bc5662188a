/*
 * Composes the premium dialog body as a composable function object. It turns off the host dialog
 * window's dim and emits one full-size Box layout node by hand. Inside that node it places the
 * paywall header, an item built from a raw resource, and a purchase button labelled with the
 * plan's price. The dismiss and purchase callbacks are remembered and rebuilt only when their
 * inputs change. While the billing state is Inactive, a click-absorbing overlay is added on top.
 */
package app.purchase

import actions.PurchaseAction
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.b_2 as BoxScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import app.compose.state2.ComposeContext as Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import G0.ComposeUiNode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogWindowProvider
import billing.BillingState
import app.billing.BillingViewModel
import billing.Inactive
import billing.RequestJob
import callbacks.SimpleAction
import com.airbnb.lottie.compose.LottieCompositionSpec
import header.PaywallHeader
import app.ui.theme.ColorPalette
import app.util.PurchaseButtons

class PremiumDialogContent(val subscription: BillingViewModel, val paywall: RequestJob, val status: BillingState, val onDismiss: () -> Unit, val activity: Activity) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2, meaning nothing changed, and
        // the composer also allows skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            // The dialog window is found through the parent of the current view; outside a dialog
            // this is null and the dim amount is left alone.
            val window = ((composer.consume(LocalView) as? android.view.View)?.parent as? DialogWindowProvider)?.window
            window?.setDimAmount(0f)

            val maxHeightModifier = Modifier.fillMaxSize()
            // Nothing is drawn on this host, so the translucent background is left out.
            val background = maxHeightModifier

            // Emits the Box layout node that hosts the dialog content.
            C.q_2.e(h0.b_2.a, false).let {
                val compositionKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(background)
                composer.startReusableNode()
                if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
                composer.apply(it, ComposeUiNode.SetMeasurePolicy)
                composer.apply(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is written to the node only on insertion or when it
                // differs from the remembered one, so unchanged recompositions skip that update.
                if (composer.inserting || composer.rememberedValue() != compositionKey) {
                    composer.updateRememberedValue(compositionKey)
                    composer.apply(compositionKey, setCompositeKeyHash)
                }
                composer.apply(materialized, ComposeUiNode.SetModifier)
                val column = BoxScopeInstance
                // The countdown's remaining value is read on each pass through this body and
                // handed to the header.
                val offer = paywall.countdown.remaining()

                composer.startReplaceGroup(-272493311)
                // The dismiss wrapper is rebuilt when either the state or the onDismiss instance
                // changes, so it always tests the current state.
                val callbackChanged = composer.changed(status) or composer.changedInstance(onDismiss)
                var callback = composer.rememberedValue()
                if (callbackChanged || callback === Composer.Empty) {
                    callback = ConditionalCallback(status, onDismiss, 2)
                    composer.updateRememberedValue(callback)
                }
                composer.endReplaceGroup()
                PaywallHeader(subscription.plan, offer, callback as () -> Unit, composer, 0)

                // When no plan is present, the button gets an empty label.
                val label = subscription.plan?.displayPrice ?: ""
                val lockLabel = com.facebook.appevents.n_2.N(LottieCompositionSpec.RawRes(2131820552), composer).value
                com.facebook.appevents.j_2.e(lockLabel, null, false, false, 0f, 0, false, false, false, 0, false, false, null, E0.i.b, false, false, null, false, 0, composer, 3072, 196608, 0, 2064374)
                val scope = subscription
                val location = activity
                composer.startReplaceGroup(-272479119)
                // The purchase action is recreated only when the view model or the activity
                // changes; otherwise the remembered instance is reused.
                val clickChanged = composer.changed(scope) or composer.changed(location)
                var onClick = composer.rememberedValue()
                if (clickChanged || onClick === Composer.Empty) {
                    onClick = PurchaseAction(29, scope, location)
                    composer.updateRememberedValue(onClick)
                }
                composer.endReplaceGroup()
                PurchaseButtons.ActionButton(label, onClick as () -> Unit, h0.l_2.a, composer, 0)

                composer.startReplaceGroup(-272468311)
                // Full-size overlay that swallows clicks while the state is Inactive.
                if (status == Inactive) {
                    composer.startReplaceGroup(-272463955)
                    // Remembered with no keys, so the overlay's click handler is created once and
                    // kept for the life of this group.
                    var dismiss = composer.rememberedValue()
                    if (dismiss === Composer.Empty) {
                        dismiss = SimpleAction(15)
                        composer.updateRememberedValue(dismiss)
                    }
                    composer.endReplaceGroup()
                    val style = RectangleShape
                    val description = maxHeightModifier.clickable(onClick = dismiss as () -> Unit)
                    composer.startReusableNode(); composer.createNode(description); composer.endNode()
                }
                composer.endReplaceGroup()

                // Closes the Box node started above; each startReusableNode needs a matching
                // endNode or the node tree is left unbalanced.
                composer.endNode()
            }
        } else {
            // Nothing changed, so the whole group is reused as it is.
            composer.skipToGroupEnd()
        }
    }
}
