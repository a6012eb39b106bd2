package app.res.drawable.common.config

import app.res.drawable.config.FeatureFlags
import okhttp3.Interceptor

/**
 * Adds the headers that every order-history call carries: the account (custID) and the country.
 */
object InterceptorFactory {
    @JvmStatic
    fun create(): Interceptor = Interceptor { chain ->
        val flags = FeatureFlags.instance
        val request = chain.request().newBuilder()
        flags.customerId?.let { request.header("custID", it) }
        request.header("country", flags.locale().country)
        chain.proceed(request.build())
    }
}
