package app.permission

import app.util.PermissionSteps

/** Restart block of a composable, by kind (4: the permission page), with its arguments. */
class RecomposeAction(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Int) :
    (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, force: Any?): Any? {
        if (kind == 4) PermissionSteps.PermissionGate(first as u9.a_2, second as h0.o_2, composer as V.p_2, V.d_2.Y(changed or 1))
        return Unit
    }
}
