package logging.util

import timber.log.Timber

/** Debug log of the support forms. */
object Logger {
    fun log(message: String) {
        Timber.d(message)
    }
}
