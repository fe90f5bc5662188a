/*
 * Picks one of three composables by kind and gives each the stored content lambda. Kind 0 renders
 * with 16dp of top padding, kind 1 renders a log row and any other kind renders a banner. All
 * three branches use the same skip test.
 */
package app.valtalor

import app.analytics.AnalyticsLog
import androidx.compose.foundation.layout.padding
import D.b_2 as LazyItemScope
import runtime.UiComposer as Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.core.AdColonyCore

internal class LockItemContent(
    private val kind: Int,
    private val content: () -> Unit,
) : (LazyItemScope, Composer, Int) -> Unit {

    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping needs changed masked by 17 to equal 16 while the composer is skipping.
                // For example, changed 16 skips, while 17 or 0 always draws.
                if ((changed and 17) != 16 || !composer.skipping) {
                    com.facebook.appevents.j_2.i(content, Modifier.padding(top = 16.dp), composer, 48)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                if ((changed and 17) != 16 || !composer.skipping) {
                    AnalyticsLog.LogRow(content, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                if ((changed and 17) != 16 || !composer.skipping) {
                    AdColonyCore.Banner(content, null, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
