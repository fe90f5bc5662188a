/*
 * Asks Google Play for the in-app review flow from inside a composition. InAppReview keeps a
 * ReviewManager, the requestReviewFlow task and a ReviewFlowListener in values read back on each
 * run, and attaches the listener to the task once, on the run that created the request. Success
 * and failure are left to the listener, which is handed the manager, the activity, the failure
 * action and onReviewFinish.
 */
package app.json

import actions.EmptyAction
import android.app.Activity
import android.content.Context
import androidx.compose.ui.platform.LocalContext
import app.main.ReviewFlowListener as ReviewCompleteListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import review.ReviewRestartLambda

/**
 * The in-app review request of AppUtils, moved out of AppUtils.kt (not in the build).
 */
abstract class ReviewUtils {
    companion object {
        @JvmStatic
        fun InAppReview(
            onReviewFinish: () -> Unit,
            onRequestFailed: (() -> Unit)?,
            composer: V.p_2,
            changed: Int,
            defaults: Int,
        ) {
            composer.S(325770338)
            // Each parameter has a three-bit field in dirty: onReviewFinish in bits 1–3 (mask
            // 0xe), onRequestFailed in bits 4–6 (mask 0x70). A field the caller left zero gets 4
            // or 2 from the composer.h check, e.g. changed 0 and a false check give dirty 2.
            var dirty = if ((changed and 6) == 0) changed or (if (composer.h(onReviewFinish)) 4 else 2) else changed
            val failedDefault = defaults and 2
            var onFailed = onRequestFailed
            // Bit 2 of defaults means onRequestFailed was not supplied; its field then gets 0x30,
            // and a remembered fallback replaces the argument below.
            if (failedDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.h(onRequestFailed)) 32 else 16)
            }
            // 0x13 keeps bit 0 and the low bit of each field: changed 0 with both checks false
            // gives 2 | 16 = 18, and only then, if composer.x() also holds, is the body skipped.
            if ((dirty and 0x13) == 18 && composer.x()) {
                composer.L()
            } else {
                val empty = V.l_2.a
                if (failedDefault != 0) {
                    composer.Q(1018277232)
                    var fallback = composer.G()
                    if (fallback == empty) {
                        fallback = EmptyAction(15)
                        composer.a0(fallback)
                    }
                    @Suppress("UNCHECKED_CAST")
                    onFailed = fallback as () -> Unit
                    composer.p(false)
                }
                val activity = composer.k(LocalContext) as Activity
                composer.Q(1018279776)
                var manager = composer.G()
                if (manager == empty) {
                    // Prefers the application context; the activity itself is used only when
                    // applicationContext is null.
                    val context: Context = activity.applicationContext ?: activity
                    val reviewManager = ReviewManagerFactory.create(context)
                    composer.a0(reviewManager)
                    manager = reviewManager
                }
                val reviewManager = manager as ReviewManager
                var request = composer.G()
                val newRequest = request == empty
                if (newRequest) {
                    request = reviewManager.requestReviewFlow()
                    composer.a0(request)
                }
                composer.p(false)
                // The review request is issued on first composition only; the manager, the
                // request and the listener are remembered. Without a store service the task
                // fails at once.
                @Suppress("UNCHECKED_CAST")
                val task = request as Task<Any>
                composer.Q(1018283696)
                // The listener is rebuilt when the manager, the activity, onReviewFinish or
                // onRequestFailed changes; only the listener built with the request is added.
                val listenerChanged = composer.h(reviewManager) or composer.h(activity) or
                    ((dirty and 0xe) == 4) or ((dirty and 0x70) == 32)
                var listener = composer.G()
                if (listenerChanged || listener == empty) {
                    // onFailed is non-null only when onRequestFailed was passed or bit 2 of
                    // defaults supplied the fallback; a null onRequestFailed with that bit clear
                    // throws here.
                    listener = ReviewCompleteListener(reviewManager, activity, onFailed!!, onReviewFinish)
                    composer.a0(listener)
                }
                @Suppress("UNCHECKED_CAST")
                val completeListener = listener as OnCompleteListener<Any>
                composer.p(false)
                if (newRequest) {
                    task.addOnCompleteListener(completeListener)
                }
            }
            // The restart lambda gets the caller's changed and defaults rather than dirty, and
            // onFailed, which may already be the fallback.
            composer.r()?.d = ReviewRestartLambda(onReviewFinish, onFailed, changed, defaults, 0)
        }
    }
}
