package app.invoice.formatting

import app.presentation.AccountInfoItem
import app.presentation.CreditStatementItem
import java.util.Locale

/**
 * Formats input [CreditStatementItem] accordingly to the pattern and locale provided
 */
interface LocalizedFormatter {

    /**
     * Each method works on the passed item and returns nothing, so results land in the item
     * itself; call setPattern first so formatting uses the intended pattern.
     */
    fun formatDate(item: CreditStatementItem, locale: Locale)
    fun formatAmount(info: AccountInfoItem, locale: Locale)
    fun formatTotal(item: CreditStatementItem, locale: Locale)
    fun setPattern(pattern: String)
}
