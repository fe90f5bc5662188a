package states

import app.json.AppSelectScreens

/**
 * Restart block of the allowed-apps screen's empty list (kind 8, AppRowPlaceholder: no app matches
 * the search; else EmptyStateView). Its twin app/permission/DispatchAction restarts composables in
 * no file beside these two.
 */
internal class StateRestartLambda(val changed: Int, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val c = composer as V.p_2
        if (kind == 8) AppSelectScreens.AppRowPlaceholder(V.d_2.Y(changed or 1), c) else AppSelectScreens.EmptyStateView(V.d_2.Y(changed or 1), c)
        return Unit
    }
}
