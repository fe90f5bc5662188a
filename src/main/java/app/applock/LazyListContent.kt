/*
 * Adds items to the given scope. When _unlimited is false, it first adds one header built from
 * LockItemContent with _onHeaderAction. It then adds exactly _entries.size items, each built by
 * AppItemContent from the entries, _items and onItemAction, with IndexedItemLambda over the
 * entries as the content type. An empty list with _unlimited true adds nothing.
 */
package app.applock

import app.launcher.AppItemContent
import app.valtalor.IndexedItemLambda
import app.valtalor.LockItemContent
import pony.tothemoon.core.model.AppInfo

class LazyListContent(
    @JvmField val _unlimited: Boolean,
    @JvmField val _entries: List<AppInfo>,
    @JvmField val _onHeaderAction: () -> Unit,
    @JvmField val _items: List<AppInfo>,
    @JvmField val onItemAction: (AppInfo) -> Unit
) : (D.h_2) -> Unit {

    override fun invoke(scope: D.h_2) {
        if (!_unlimited) {
            D.h_2.p(scope, d0.a_2(-295775172, LockItemContent(2, _onHeaderAction), true))
        }

        val entries = _entries
        val count = entries.size
        val contentType = IndexedItemLambda(3, entries)
        val itemContent = d0.a_2(-1091073711, AppItemContent(entries, _items, onItemAction, entries, 1), true)
        scope.a.b(count, D.e_2(null, contentType, itemContent))
    }
}
