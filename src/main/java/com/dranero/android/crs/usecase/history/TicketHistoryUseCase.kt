/*
 * Pages through an account's ticket history five items at a time, fetching each page on the IO
 * context and reporting it through success or error callbacks. The use case keeps the page index
 * between calls, so calling resetPage is the only way to start again from the first page.
 */
package com.dranero.android.crs.usecase.history

import com.dranero.android.crs.enum_.ErrorStatusCode
import com.dranero.android.crs.exception.ResponseError
import com.dranero.android.crs.model.history.TicketHistoryBFF
import com.dranero.android.crs.model.history.TicketHistoryModel
import com.dranero.android.crs.repository.history.TicketHistoryRepository
import com.dranero.android.crs.util.extensions.ProviderContext
import com.dranero.android.crs.util.extensions.getAccountId
import com.dranero.android.crs.util.extensions.handleResult
import kotlinx.coroutines.withContext

class TicketHistoryUseCase(
    private val repository: TicketHistoryRepository,
    private val context: ProviderContext
) {

    private var currentPage = 0
    private val pageSize = 5
    private fun incrementPage() {
        currentPage ++
    }

    fun getRepository() = repository

    suspend fun listTicketHistories(
        externalAccountId: String = getAccountId().toString(),
        onSuccess: (List<TicketHistoryModel>) -> Unit,
        onError: (ResponseError) -> Unit
    ) {
        val result = withContext(context.getIoContext()) {
            repository.list(externalAccountId, currentPage, pageSize)
        }
        // When the repository returns null, neither callback is invoked.
        result?.handleResult(
            {
                handleTicketHistories(it, onError, onSuccess)
            },
            { onError(it) }
        )
    }

    private fun handleTicketHistories(
        ticketHistoryBFF: TicketHistoryBFF?,
        onError: (ResponseError) -> Unit,
        onSuccess: (List<TicketHistoryModel>) -> Unit
    ) {
        when {
            // An empty first page is reported as an error with the EMPTY code, not as an empty
            // success.
            ticketHistoryBFF?.ticketHistoryModel.isNullOrEmpty() && currentPage == 0 -> onError(ResponseError(statusCode = ErrorStatusCode.EMPTY.code))
            // Past the last page only an empty list is delivered
            currentPage < (ticketHistoryBFF?.pagination?.totalPages ?: 0) -> {
                onSuccess(ticketHistoryBFF?.ticketHistoryModel.orEmpty())
                // The page advances only after it is delivered. For example, with totalPages 3,
                // pages 0 to 2 are returned, and later calls get an empty list.
                incrementPage()
            }
            else -> onSuccess(listOf())
        }
    }

    fun resetPage() {
        currentPage = 0
    }
}
