/*
 * Creates threads either with one fixed name or as daemon threads numbered from a shared counter;
 * the constructor used decides which.
 */
package app.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory private constructor(
    val kind: Int,
    val value: Any
): ThreadFactory {

    constructor(threadName: String) : this(0, threadName)

    constructor(counter: AtomicInteger) : this(1, counter)

    override fun newThread(runnable: Runnable?): Thread =
        when(value) {
            is String -> Thread(runnable, value)

            is AtomicInteger -> {
                // The counter is incremented before naming, so a counter starting at 0 names its
                // first thread worker-1.
                Thread(runnable, "CommonPool-worker-${value.incrementAndGet()}")
                    .apply { isDaemon = true }
            }

            else -> null
        }!!
}
