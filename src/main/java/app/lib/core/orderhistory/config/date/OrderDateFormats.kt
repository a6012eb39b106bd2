package app.lib.core.orderhistory.config.date

/**
 * The app's date patterns for the order history: a delivery date, a day with its weekday, and the
 * placement date.
 */
data class OrderDateFormats(
    val dateFormat: String,
    val weekDayDateFormat: String,
    val placementDateFormat: String
)
