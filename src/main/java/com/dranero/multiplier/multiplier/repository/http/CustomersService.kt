/*
 * Builds a CustomersApi through ServiceFactory with a fixed base address, a logging interceptor
 * and an RxJava2 call adapter, separate from the Retrofit that Koin gets from RetrofitInitializer.
 */
package com.dranero.multiplier.multiplier.repository.http

import com.dranero.android.sdk.network.ServiceFactory
import com.dranero.android.sdk.network.ServiceFactoryParameters
import java.net.MalformedURLException
import java.net.URL
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

object CustomersService {

    /**
     * The URL constructor throws MalformedURLException if the literal address cannot be parsed,
     * hence this declaration.
     */
    @Throws(MalformedURLException::class)
    fun getCustomersApi(): CustomersApi {
        val retrofit = ServiceFactory.getRetrofit(
            ServiceFactoryParameters(
                domain = URL("https://api.tigerpistol.com/v1"),
                interceptors = listOf(
                    ServiceFactory.getLoggingInterceptor()
                ).toMutableList(),
                callAdapterFactory = RxJava2CallAdapterFactory.create()
            )
        )

        return retrofit.create(CustomersApi::class.java)
    }

}
