/*
 * Fills a lazy list scope with an optional header item, then one item per app. The items are keyed
 * by package name and drawn by AppItemContent in mode 0.
 */
package app.launcher

import app.header.HeaderItemContent
import pony.tothemoon.core.model.AppInfo

internal class AppListContent(
    private val isLoading: Boolean,
    private val showHeader: Boolean,
    private val apps: List<AppInfo>,
    private val onHeaderClick: () -> Unit,
    private val selectedApps: List<AppInfo>,
    private val onToggleApp: (AppInfo) -> Unit
) : (D.h_2) -> Unit {
    override fun invoke(lazyListScope: D.h_2) {
        // The header appears only once loading has finished and showHeader is set.
        if (!isLoading && showHeader) {
            val header = HeaderItemContent(1, onHeaderClick)
            D.h_2.p(lazyListScope, d0.a_2(1020966587, header, true))
        }

        // Each item's key is its app's packageName, and contentType gives null for every index.
        val appKey = { app: AppInfo -> app.packageName }
        val size = apps.size
        val key = { index: Int -> appKey(apps[index]) }
        val contentType = { _: Int -> null }
        val itemContent = AppItemContent(
            appItems = apps,
            selectedApps = selectedApps,
            onToggleApp = onToggleApp,
            allApps = apps,
            mode = 0
        )
        val content = d0.a_2(-1091073711, itemContent, true)
        lazyListScope.a.b(size, D.e_2(key, contentType, content))
    }
}
