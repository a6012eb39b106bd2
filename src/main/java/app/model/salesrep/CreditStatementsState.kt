package app.model.salesrep

import app.presentation.AccountInfoItem
import app.presentation.CreditStatementItem

/** What the credit screen shows: the balances and, when enabled, the monthly statements. */
class CreditStatementsState(
    var creditInfo: AccountInfoItem? = null,
    var statements: List<CreditStatementItem> = emptyList()
)
