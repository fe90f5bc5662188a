/*
 * Coroutine body that gets past a call to G9.A_2.i with 1000L, which may suspend, and then sets
 * the shared flag's value to true. invoke builds a fresh instance through d and starts it with
 * k(Unit).
 */
package app.permission

class DelayedFlagSetter(
    val flag: V.X_2,
    completion: k9.d_2?
) : m9.i(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun d(value: Any?, completion: k9.d_2): k9.d_2 {
        return DelayedFlagSetter(flag, completion)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (d(p1, p2 as k9.d_2) as DelayedFlagSetter).k(Unit)
    }

    override fun k(result: Any?): Any? {
        val suspended = l9.a_2.COROUTINE_SUSPENDED
        val state = label
        // label 1 means the run is resuming after that call; any other nonzero label throws.
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            com.facebook.appevents.n_2.R(result)
        } else {
            com.facebook.appevents.n_2.R(result)
            label = 1
            if (G9.A_2.i(1000L, this) === suspended) {
                return suspended
            }
        }
        flag.value = true
        return Unit
    }
}
