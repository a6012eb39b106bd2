package com.dranero.android.tapwiser.services

import android.app.Application
import android.os.Looper
import bees.platform.core.sdk.data.DataComponent
import bees.platform.core.sdk.data.setup.DataComponentHolder
import com.dranero.android.tapwiser.services.api.APIException
import com.dranero.android.tapwiser.services.api.ApiCallback
import com.dranero.android.tapwiser.services.api.ApiClient
import com.dranero.android.tapwiser.services.api.ApiResponse
import com.dranero.android.tapwiser.services.api.NetworkLogInterceptor
import com.fuzz.android.network.NetworkConfig
import lib.core.sdk.auth.token.TokenProvider
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import java.util.Base64

/** E-mail validation: the code the backend mails to the signed-in user validates that address. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EmailVerificationServiceTest {

    private class Outcome : ApiCallback<JSONObject>(JSONObject::class.java) {
        var error: Throwable? = null
        var finished = false

        override fun onResponse(result: JSONObject?, error: Throwable?, message: String?, response: ApiResponse<*>?) {
            this.error = error
        }

        override fun onFinish() {
            finished = true
        }
    }

    private lateinit var server: BackendServer
    private val token = "eyJhbGciOiJub25lIn0." + Base64.getUrlEncoder().withoutPadding()
        .encodeToString("""{"emails":["shop@example.com"]}""".toByteArray()) + "."

    @Before
    fun setUp() {
        server = BackendServer.start(0)
        NetworkConfig.getInstance().baseUrl = server.url()
        DataComponentHolder.component = DataComponent {
            object : TokenProvider {
                override fun getAuthorizationHeader() = "JWT-Access-Token"
                override fun getAccessToken(): String = token
                override fun invalidateToken(reason: String?) {}
            }
        }
    }

    @After
    fun tearDown() {
        DataComponentHolder.component = null
        server.stop()
    }

    private fun await(outcome: Outcome): Outcome {
        val end = System.currentTimeMillis() + 10_000
        while (!outcome.finished && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("the request finished", outcome.finished)
        return outcome
    }

    @Test
    fun theMailedCodeValidatesTheAddressAndAWrongCodeIsRefused() {
        val service = ApiEmailVerificationCodeService(ApiClient(NetworkLogInterceptor()))
        assertNull(await(Outcome().also { service.sendVerificationCode("shop@example.com", it) }).error)
        val code = server.mails("shop@example.com").last().substringAfterLast(' ').toInt()

        val wrong = await(Outcome().also { service.validateVerificationCode("shop@example.com", code + 1, it) })
        assertEquals(400, (wrong.error as APIException).statusCode)
        assertNull(await(Outcome().also { service.validateVerificationCode("shop@example.com", code, it) }).error)
    }
}
