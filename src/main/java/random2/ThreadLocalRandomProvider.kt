/*
 * Gives RandomSource the calling thread's ThreadLocalRandom, so threads don't share one generator.
 */
package random2

import random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun impl(): Random {
        val random = ThreadLocalRandom.current()
        return random
    }
}
