package com.dranero.android.ratings

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer
import java.nio.charset.StandardCharsets
import java.util.Base64

/** The signed-in user's access token, as the MSAL stand-in issues it, and calls the app's interceptors make. */
internal object Backend {
    val token: String = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("{\"emails\":[\"shop@example.com\"]}".toByteArray(StandardCharsets.UTF_8)) + ".sig"

    /** The app hands the ratings library its interceptors; this one adds the user's token. */
    val auth = Interceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
    }

    fun getArray(server: BackendServer, path: String): JsonArray {
        val request = Request.Builder().url(server.url() + path).header("Authorization", "Bearer $token").build()
        OkHttpClient().newCall(request).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonArray }
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    fun <T> await(what: String, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Timed out waiting for $what")
    }
}
