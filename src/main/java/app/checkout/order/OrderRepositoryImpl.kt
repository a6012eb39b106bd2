/*
 * Resubmits an existing order to the remote order source with a new delivery window and copies the
 * server's identifiers back onto that order. updateDeliveryWindow builds the request through
 * buildOrderRequest and sends it. On success it hands the response to applyDeliveryWindow, which
 * writes into the same OrderInfo the caller passed in. A failed call throws, and the order is left
 * untouched.
 */
package app.checkout.order

import app.checkout.order.model.ApiResult
import app.checkout.order.model.OrderSubmitted
import app.order.model.OrderComboSimulationSku
import app.order.model.OrderItemSimulationSku
import app.order.model.OrderSubmitFreeGoods
import app.order.model.OrderSubmitParameters
import app.ui.extensions.toDateFormat
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.remote.provider.OrderSubmitSource
import java.util.Date

class OrderRepositoryImpl(
    private val remoteProvider: OrderSubmitSource
): OrderRepository {
    /**
     * Mutates currentOrder in place and returns it. A null response leaves it unchanged.
     */
    private fun applyDeliveryWindow(order: OrderSubmitted?, currentOrder: OrderInfo): OrderInfo =
        currentOrder.apply {
            // Only checkoutId, orderId and expectedDeliveryDate are copied. Every other field
            // keeps the value the caller sent.
            order?.let {
                this.checkoutId = it.checkoutId
                this.orderId = it.orderId
                this.expectedDeliveryDate = it.expectedDeliveryDate
            }
        }

    /**
     * Regular products become order items, combos become order combos and free goods are
     * flattened. Charges, deposits, empties, the note and the PO number are always sent as zero or
     * empty.
     */
    private fun buildOrderRequest(order: OrderInfo, deliveryWindowId: String, startDate: Long, paymentMethod: String): OrderSubmitParameters {
        val regularProducts = mutableListOf<OrderItemSimulationSku>()
        val comboProducts = mutableListOf<OrderComboSimulationSku>()

        // Products whose type is neither REGULAR nor COMBO are left out of the request. An empty
        // product list sends two empty lists.
        for (orderItem in order.products) {
            if (orderItem.productType == ProductType.REGULAR) {
                regularProducts.add(
                    OrderItemSimulationSku(
                        itemCount = orderItem.quantity,
                        itemID = orderItem.sku,
                        returnable = orderItem.returnable,
                        trueUnitPrice = orderItem.price.toDouble(),
                        cost = orderItem.total.toDouble()
                    )
                )
            } else if (orderItem.productType == ProductType.COMBO) {
                comboProducts.add(
                    OrderComboSimulationSku(
                        comboId = orderItem.id,
                        itemCount = orderItem.quantity,
                        points = orderItem.points
                    )
                )
            }
        }

        // Each free-good group can hold several items, so map gives one list per group and flatten
        // joins them. Two groups with two items and one item give three entries, and each entry
        // repeats its group's pricingReason and dealId.
        val freeGoodsSelection = order.freeGoods.map { freeGood ->
            freeGood.items.map { freeGoodItem ->
                OrderSubmitFreeGoods(
                    pricingReason = freeGood.pricingReason,
                    freeGoodCount = freeGoodItem.quantity,
                    freeGoodID = freeGoodItem.sku,
                    dealId = freeGood.dealId,
                )
            }
        }.flatten()

        // expectedDeliveryDate treats startDate as epoch milliseconds and formats it as
        // year-month-day in the default time zone and locale. It is empty if no formatter could be
        // built. expectedPrice falls back to 0.0 when the summary or its total is missing.
        return OrderSubmitParameters(
            truckUUID = order.truckUUID,
            freeGoodsSelection = freeGoodsSelection,
            orderCombos = comboProducts,
            orderItems = regularProducts,
            paymentMethod = paymentMethod,
            chargeAmount = 0.0,
            deliveryWindowID = deliveryWindowId,
            deposit = 0.0,
            empties = emptyList(),
            expectedDeliveryDate = "yyyy-MM-dd".toDateFormat()?.format(Date(startDate)) ?: "",
            extraEmptiesDiscountAmount = 0.0,
            expectedPrice = order.orderSummary?.total?.toDouble() ?: 0.0,
            emptiesAdditionalQuantity = 0,
            loanDeduction = 0.0,
            note = "",
            poNumber = ""
        )
    }

    /**
     * The payment method is sent in its toString form. The returned object is the orderInfo
     * instance itself.
     */
    override fun updateDeliveryWindow(accountId: String, startDate: Long, deliveryWindowId: String, orderInfo: OrderInfo): OrderInfo {
        return remoteProvider.submitOrder(
            accountId = accountId,
            orderSubmitParameters = buildOrderRequest(
                order = orderInfo,
                deliveryWindowId = deliveryWindowId,
                startDate = startDate,
                paymentMethod = orderInfo.paymentMethod.toString()
            ),
        ).let { result ->
            when (result) {
                is ApiResult.Failure -> throw Exception("HTTP Code: ${result.code}; Error Message: ${result.message}")
                is ApiResult.Success -> applyDeliveryWindow(result.body, orderInfo)
            }
        }
    }
}
