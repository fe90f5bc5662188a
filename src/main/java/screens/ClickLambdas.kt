// The title bar's click handlers (SharedUtils.TitleBar names them; their classes are in no file):
// the back icon runs its action, the action text runs its action while enabled.
package screens


class PermissionClickLambda(val kind: Int, val action: (() -> Any?)?) : () -> Any? {
    override fun invoke(): Any? = action?.invoke()
}

class ToggleClickLambda(val action: (() -> Any?)?, val enabled: Boolean) : () -> Any? {
    override fun invoke(): Any? = if (enabled) action?.invoke() else Unit
}
