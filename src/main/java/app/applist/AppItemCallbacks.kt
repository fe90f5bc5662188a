package app.applist

import app.util.AppItems
import pony.tothemoon.core.model.AppInfo

/**
 * The app-lock row's handlers and restart block (AppUtils.AppItem names them; their classes are in
 * no file): a tap on the row (InvokeCallback) or its check box (ToggleCallback) runs the row's
 * click; AppItemRecompose composes the row again with its arguments.
 */
class InvokeCallback(val kind: Int, val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

class ToggleCallback(val kind: Int, val action: () -> Unit) : (Any?) -> Unit {
    override fun invoke(checked: Any?) = action()
}

class AppItemRecompose(
    val app: AppInfo, val isOff: Boolean, val onClick: () -> Unit, val modifier: h0.o_2?, val changed: Int, val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        AppItems.AppItem(app, isOff, onClick, modifier, composer as V.p_2, V.d_2.Y(changed or 1))
        return Unit
    }
}
