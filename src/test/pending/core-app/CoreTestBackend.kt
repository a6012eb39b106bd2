package com.dranero.android.tapwiser.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.time.Duration

/**
 * The backend replacement for the core's tests, started before the application (whose start
 * fetches the remote configuration from it) and pointed at by backend.url.
 */
object CoreTestBackend {
    const val USER = "{\"userID\":\"user-0001\",\"email\":\"shop@example.com\",\"name\":\"Maria Quispe\"," +
        "\"firstName\":\"Maria\",\"lastName\":\"Quispe\",\"phone\":\"+593991234567\",\"country\":\"EC\"," +
        "\"accountIds\":[\"0010000101\",\"0010000102\"],\"tncAcceptedDatetime\":\"2024-01-01T00:00:00Z\"}"

    var server: BackendServer? = null

    fun start(): BackendServer {
        val started = BackendServer.start(0)
        server = started
        System.setProperty("backend.url", started.url())
        System.setProperty("msal.user", USER)
        return started
    }

    fun stop() {
        server?.stop()
        server = null
    }

    /** Runs the main looper (background calls have time to answer) until done, for at most 15 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
