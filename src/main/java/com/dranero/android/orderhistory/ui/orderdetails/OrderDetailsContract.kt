package com.dranero.android.orderhistory.ui.orderdetails

import com.dranero.android.orderhistory.commons.reorder.Product
import com.dranero.android.orderhistory.models.orderdetails.OrderDetailViewEntity
import com.dranero.android.orderhistory.models.orderlist.Order
import io.reactivex.subjects.PublishSubject

/**
 * What the order details screen asks of its presenter: the order, its lines to reorder and the
 * favourite state, each as a stream.
 */
interface OrderDetailsContract {
    fun getProductsSubject(): PublishSubject<List<Product>>
    fun loadProducts(order: OrderDetailViewEntity)
    fun loadOrder(order: Order, dateFormat: String)
    fun dispose()
    fun getOrderSubject(): PublishSubject<OrderDetailViewEntity>
    fun getFavoriteSubject(): PublishSubject<Boolean>
    fun getRemoveFavoriteSubject(): PublishSubject<Boolean>
    fun addFavorite(orderId: String, favoriteName: String)
    fun removeFavorite(orderId: String)
}
