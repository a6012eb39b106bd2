/*
 * Supplies the paging library with order-list data sources. Each create() call builds a new
 * OrdersDataSource, but every instance shares this factory's service, mapper, disposable, idling
 * resource and networkStateSubject, so observers subscribed to the subject keep receiving network
 * states after one source is replaced by another.
 */
package orderhistory.paging

import androidx.paging.DataSource
import androidx.test.espresso.idling.CountingIdlingResource
import com.dranero.android.orderhistory.datasource.api.NetworkState
import com.dranero.android.orderhistory.datasource.api.OrdersDataSource
import com.dranero.android.orderhistory.models.orderlist.OrderListCell
import com.dranero.android.orderhistory.network.OrderHistoryService
import orderhistory.mapper.OrderMapper
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class OrderListDataSourceFactory(
    private val orderHistoryApi: OrderHistoryService,
    private val orderMapper: OrderMapper,
    private val compositeDisposable: CompositeDisposable,
    private val idlingResource: CountingIdlingResource?,
    ) : DataSource.Factory<Int, OrderListCell>() {

    /**
     * A PublishSubject does not replay, so observers get only states emitted after they subscribe.
     */
    val networkStateSubject: PublishSubject<NetworkState> = PublishSubject.create()

    override fun create(): DataSource<Int, OrderListCell> {
        return OrdersDataSource(
            orderHistoryApi,
            orderMapper,
            networkStateSubject,
            compositeDisposable,
            idlingResource
        )
    }
}
