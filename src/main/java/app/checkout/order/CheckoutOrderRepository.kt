/*
 * Builds a checkout's priced order view. It reads the cart summary from the session, has the
 * simulator turn the summary's items into request parameters, and sends them to the remote pricing
 * source for the account. The simulator then combines the response with the summary. The resulting
 * OrderInfo2 is mapped field by field into checkout entities, and cart item values override
 * product details where a cart line matches. A null body, a null priced order and an HTTP failure
 * each end in a thrown exception rather than a returned result.
 */
package app.checkout.order

import app.cart.entity.OrderItem2
import app.checkout.order.model.ApiResult
import app.order.service.OrderSimulator
import app.order.session.OrderSession
import com.dranero.android.checkout.entity.CheckoutMessage
import com.dranero.android.checkout.entity.Condition
import com.dranero.android.checkout.entity.parseWithFormat
import com.dranero.android.checkout.entity.Detail
import com.dranero.android.checkout.entity.FreeGood2
import com.dranero.android.checkout.entity.FreeGoodItem2
import com.dranero.android.checkout.entity.Interest
import com.dranero.android.checkout.entity.MinimumOrderInfo
import com.dranero.android.checkout.entity.OrderInfo
import com.dranero.android.checkout.entity.OrderSummary
import com.dranero.android.checkout.entity.PaymentMethod
import com.dranero.android.checkout.entity.Product
import com.dranero.android.dataprovider.core.enum_.ProductType
import com.dranero.android.dataprovider.orchestrator.entities.CheckoutMessage2
import com.dranero.android.dataprovider.orchestrator.entities.Condition2
import com.dranero.android.dataprovider.orchestrator.entities.Detail2
import com.dranero.android.dataprovider.orchestrator.entities.FreeGood2 as FreeGoodGroup
import com.dranero.android.dataprovider.orchestrator.entities.Interest2
import com.dranero.android.dataprovider.orchestrator.entities.OrderInfo2
import com.dranero.android.dataprovider.orchestrator.entities.Product2
import com.dranero.android.dataprovider.remote.provider.OrderPricingSource
import com.dranero.android.sdk.commons.extensions.clearTime
import java.math.BigDecimal

/**
 * Keeps no state besides its three collaborators, and each fetch starts from a fresh read of the
 * session summary.
 */
class CheckoutOrderRepository(
    private val localDataProvider: OrderSession,
    private val remoteProvider: OrderPricingSource,
    private val orderPricingOrchestrator: OrderSimulator
) : CheckoutOrderSource {

    /**
     * Runs the simulate, price and map steps synchronously on the caller's thread and reports
     * every problem by throwing.
     */
    override fun fetchOrderInfo(
        accountId: String,
        paymentMethod: String,
        method: PaymentMethod?,
        deliveryDate: String
    ): OrderInfo {
        // The summary is read once, so the same item list feeds both the simulation request and
        // the later cart-to-product matching.
        val summary = localDataProvider.summary
        val parameters = orderPricingOrchestrator.simulateOrder(
            orderItems = summary.items,
            deliveryDate = deliveryDate,
            paymentMethod = paymentMethod
        )
        // The simulator's output is passed unchanged as the pricing request parameters for this
        // account.
        val result = remoteProvider.fetchOrderPricingForAccount(accountId, parameters)

        // A Failure becomes an exception whose message carries the HTTP code and the error body
        // text, or empty text when there is no error body.
        return when (result) {
            is ApiResult.Success -> {
                val orderPricing = result.body

                // A Success with a null body and a null result from priceOrder both throw the same
                // null-body exception.
                orderPricing?.let {
                    val orderInfo = orderPricingOrchestrator.priceOrder(summary, it)
                    orderInfo?.let { info ->
                        toOrderInfo(info, summary.items)
                            .apply {
                                // The selected payment method is resolved from its name string,
                                // while the caller's earlier PaymentMethod, which may be null, is
                                // stored unchanged as the previous one.
                                this.paymentMethod = PaymentMethod.fromName(paymentMethod)
                                this.previousPaymentMethod = method
                            }
                    } ?: throw Exception(ERROR_NULL_RESPONSE_BODY)
                } ?: throw Exception(ERROR_NULL_RESPONSE_BODY)
            }
            is ApiResult.Failure -> throw Exception(
                "HTTP Code: ${result.code}; Error Message: ${result.errorBody?.string().orEmpty()}"
            )
        }
    }

    /**
     * Parses each yyyy-MM-dd string and applies clearTime before reading its epoch millis. Because
     * the result is a set, a date listed twice yields one entry, so two copies of the same day
     * give a set of size one.
     */
    private fun toMillisSet(dates: List<String>): HashSet<Long> {
        val allowedDeliveries = HashSet<Long>()

        dates.forEach { date ->
            val calendar = parseWithFormat("yyyy-MM-dd", date)
            calendar.clearTime()
            allowedDeliveries.add(calendar.timeInMillis)
        }

        return allowedDeliveries
    }

    /**
     * Copies message, type and subtype one to one, keeping the order and count of the messages.
     */
    private fun toCheckoutMessages(
        messages: List<CheckoutMessage2>
    ) : List<CheckoutMessage> {
        return messages.map { message ->
            CheckoutMessage(
                message = message.message,
                type = message.type,
                subtype = message.subtype
            )
        }
    }

    /**
     * Copies a deal group and its items positionally, and keeps only the isRequired flag from the
     * group's type.
     */
    private fun toCheckoutGroup(group: FreeGoodGroup): FreeGood2 {
        return FreeGood2(
            group.dealId,
            group.pricingReason,
            group.maxQuantity,
            group.items.map { item ->
                FreeGoodItem2(
                    item.sku,
                    item.imageUrl,
                    item.name,
                    item.description,
                    item.volumetry,
                    item.priceRate,
                    item.brandName,
                    item.unitPrice,
                    item.quantity
                )
            },
            group.type.isRequired,
            group.expirationDate
        )
    }

    /**
     * Wraps the totals together with the converted details, and each detail carries its own
     * converted conditions.
     */
    private fun toInterest(interest: Interest2): Interest{
        return Interest(
            interest.total,
            interest.loanDeduction,
            toDetails(interest.detail)
        )
    }

    /**
     * Assembles the checkout OrderInfo: products are matched against cartItems, free-good groups
     * are filtered, and allowed delivery dates become a millis set. The discount is built into a
     * BigDecimal from its string form, so a printed 0.1 becomes exactly 0.1.
     */
    private fun toOrderInfo(order: OrderInfo2, cartItems: List<OrderItem2>): OrderInfo {
        return OrderInfo(
            order.cartId,
            order.products.map { orderPricingProduct ->
                toProduct(orderPricingProduct, cartItems)
            },
            // Groups without items are left out
            order.freeGoods.filter { group ->
                group.items.isNotEmpty()
            }.map { group ->
                toCheckoutGroup(group)
            },
            OrderSummary(
                order.orderSummary.subtotal,
                order.orderSummary.tax,
                order.orderSummary.summaryDeliveryCost,
                order.orderSummary.deposit,
                BigDecimal(order.orderSummary.discount.toString()),
                order.orderSummary.deliveryCost,
                order.orderSummary.total,
                order.orderSummary.revenue,
                order.orderSummary.pointsEarned,
                order.orderSummary.chargeAmount
            ),
            MinimumOrderInfo(
                order.minimumOrderInfo.achievementProgress,
                order.minimumOrderInfo.proceedToCheckout,
                order.minimumOrderInfo.minimumOrderMessage,
                toMillisSet(order.minimumOrderInfo.allowedDeliveryDates)
            ),
            hasFreeGoods = order.hasFreeGoods,
            truckUUID =  order.truckUUID,
            checkoutMessages = toCheckoutMessages(order.checkoutMessage),
            deliveryDate = order.deliveryDate,
            interest = toInterest(order.interest)
        )
    }

    /**
     * firstOrNull lets the first matching cart line win when several match. Because && binds
     * tighter than ||, a combo match needs COMBO type, a non-empty itemId and product.id equal to
     * that itemId. For example, a cart line with an empty sku, type COMBO and itemId c7 matches a
     * product whose id is c7.
     */
    private fun toProduct(product: Product2, cartItems: List<OrderItem2>): Product {
        // Match by SKU, or by item id for combos; cart values take precedence when found
        val cartItem = cartItems.firstOrNull { item ->
            (item.sku.isNotEmpty() && product.sku == item.sku) ||
                    (item.productType == ProductType.COMBO) && item.itemId.isNotEmpty() && (product.id == item.itemId)
        }
        // Type, unit, title, description and returnability fall back to the pricing product when
        // no cart line matched. Points have no such fallback and become -1 in that case. Quantity,
        // prices and deal data come from the pricing product in every case.
        return Product(
            product.id,
            product.sku,
            product.quantity,
            cartItem?.productType ?: product.productType,
            cartItem?.unit ?: product.unit,
            cartItem?.title ?: product.title,
            cartItem?.description ?: product.description,
            cartItem?.isReturnable ?: product.returnable,
            product.limit,
            product.discountPercentage,
            product.discountAmount,
            product.priceWithDiscount,
            product.price,
            product.total,
            cartItem?.points ?: -1,
            product.available,
            product.brandName,
            product.brandCategoryName,
            product.currency,
            product.dealDescription,
            product.dealId,
            product.dealName,
            product.imageUrl,
            product.inventoryCount,
            product.shortPackagingDescription,
            product.promotionType,
            product.recommendationId,
            product.recommendationQuantity,
            product.recommendationType
        )
    }

    /**
     * Copies type and value as they are, keeping the list order.
     */
    private fun toConditions(conditions: List<Condition2>) : List<Condition> {
        return conditions.map {
            Condition(
                it.type,
                it.value
            )
        }
    }

    /**
     * Maps each detail and converts its nested conditions in the same pass.
     */
    private fun toDetails(details: List<Detail2>) : List<Detail> {
        return details.map {
            Detail(
                it.interestId,
                it.externalId,
                it.type,
                it.value,
                toConditions(it.conditions)
            )
        }
    }

    companion object {
        /**
         * Shared by both null-result paths in fetchOrderInfo.
         */
        private const val ERROR_NULL_RESPONSE_BODY = "Request response body is null"
    }
}
