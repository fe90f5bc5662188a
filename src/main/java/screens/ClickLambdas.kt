// The title bar's click handlers (SharedUtils.TitleBar names them; their classes are in no file):
// the back icon runs its action, the action text runs its action while enabled.
package screens

import functions.NullaryLambda

class PermissionClickLambda(val kind: Int, val action: NullaryLambda?) : NullaryLambda {
    override fun invoke(): Any? = action?.invoke()
}

class ToggleClickLambda(val action: NullaryLambda?, val enabled: Boolean) : NullaryLambda {
    override fun invoke(): Any? = if (enabled) action?.invoke() else Unit
}
