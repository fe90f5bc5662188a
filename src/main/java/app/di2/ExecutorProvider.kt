/*
 * Four shared instances, PRIMARY to QUATERNARY, map kinds 0 to 3 onto z6.a_2, z6.c_2, z6.b_2 and
 * z6.d_2 in that order. For its kind, e passes that class together with Executor to x_2 and gives
 * the result to container.h. It casts what comes back to Executor and wraps it with G9.A_2.l.
 */
package app.di2

import A6.f_2
import A6.x_2
import A6.z_2
import G9.A_2
import java.util.concurrent.Executor

class ExecutorProvider(@JvmField val kind: Int) : f_2 {
    // Looks up the executor bound to the qualifier selected by kind and wraps it
    override fun e(container: z_2): Any {
        return when (kind) {
            0 -> {
                val executor = container.h(x_2(z6.a_2::class.java, Executor::class.java))
                A_2.l(executor as Executor)
            }

            1 -> {
                val executor = container.h(x_2(z6.c_2::class.java, Executor::class.java))
                A_2.l(executor as Executor)
            }

            2 -> {
                val executor = container.h(x_2(z6.b_2::class.java, Executor::class.java))
                A_2.l(executor as Executor)
            }

            else -> {
                val executor = container.h(x_2(z6.d_2::class.java, Executor::class.java))
                A_2.l(executor as Executor)
            }
        }
    }

    companion object {
        @JvmField
        val PRIMARY = ExecutorProvider(0)

        @JvmField
        val SECONDARY = ExecutorProvider(1)

        @JvmField
        val TERTIARY = ExecutorProvider(2)

        @JvmField
        val QUATERNARY = ExecutorProvider(3)
    }
}
