package platform.network.retrofit.adapter

import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.CallAdapter

/**
 * The call adapter of the account services: their calls return RxJava 3 Singles.
 */
object RetrofitServiceProvider {
    fun provide(): CallAdapter.Factory = RxJava3CallAdapterFactory.create()
}
