/*
 * Gives each thread its own lazily created java.util.Random instance.
 */
package random

import java.util.Random

class RandomProvider : RandomSource() {
    private val randomHolder: ThreadLocal<Random> = ThreadLocal.withInitial(::Random)

    override fun getRandom(): Random = randomHolder.get()
}
