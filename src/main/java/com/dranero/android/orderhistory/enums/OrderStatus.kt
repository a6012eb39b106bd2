package com.dranero.android.orderhistory.enums

/**
 * The states an order goes through, as the order-history API names them.
 */
enum class OrderStatus {
    PENDING,
    PLACED,
    CONFIRMED,
    INVOICED,
    MODIFIED,
    IN_TRANSIT,
    PARTIAL_DELIVERY,
    DELIVERED,
    PENDING_CANCELLATION,
    CANCELLED,
    DENIED
}
