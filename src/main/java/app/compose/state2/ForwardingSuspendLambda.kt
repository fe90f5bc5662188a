package app.compose.state2

import G9.x_2
import V.S_2
import V.o0_2

/** Suspend function that hands its scope and [target] on to [owner]. */
class ForwardingSuspendLambda(
    val owner: o0_2,
    val target: S_2
) : suspend (x_2) -> Unit {
    /**
     * Each call is passed to owner together with the same target.
     */
    override suspend fun invoke(scope: x_2) {
        owner.a(scope, target)
    }
}
