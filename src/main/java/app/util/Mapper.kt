/*
 * Maps response lists to presentation items. The list mappers read only the first element, so
 * callers must pass a non-empty list. emptyAccountInfo gives all four amounts as formatted zero
 * and no payment method.
 */
package app.util

import app.model.credit.CreditStatementResponse
import app.model.salesrep.AccountBalances
import app.model.salesrep.AccountServiceResponse
import app.presentation.AccountInfoItem
import app.presentation.CreditStatementItem
import java.util.Locale

/**
 * The payment method is taken from the first response's balances and may be null.
 */
fun List<AccountServiceResponse>.fromAccountInfoView(locale: Locale) =
    AccountInfoItem.fromAccountServiceResponse(this[0], locale, this[0].balances?.paymentMethod)

fun emptyAccountInfo(locale: Locale) = AccountInfoItem.fromAccountBalances(null, locale, null)

/**
 * Here the payment method comes directly from the first balances entry.
 */
fun List<AccountBalances>.fromCreditInfoView(locale: Locale) =
    AccountInfoItem.fromAccountBalances(this[0], locale, this[0].paymentMethod)

fun List<CreditStatementResponse>.fromCreditStatementItemView(locale: Locale) =
    CreditStatementItem.fromCreditStatements(this, locale)
