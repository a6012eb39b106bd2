/*
 * Counts pending work and calls the listener whenever a release brings the count back to zero.
 */
package app.rewards.ui

import java.util.concurrent.atomic.AtomicInteger

class PendingCounter(private val listener: () -> Unit) {

  private val pending = AtomicInteger()

  fun release() {
    if (pending.decrementAndGet() == 0) {
      listener.invoke()
    }
  }

  fun acquire() {
    pending.incrementAndGet()
  }

}
