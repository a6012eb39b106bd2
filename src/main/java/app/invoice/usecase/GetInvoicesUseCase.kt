/*
 * Exposes the repository's invoice list fetch as a UseCase.
 */
package app.invoice.usecase

import com.dranero.account.commons.domain.core.UseCase
import com.dranero.account.invoice.data.remote.model.InvoiceRequest
import com.dranero.account.invoice.data.remote.model.InvoiceResponse
import com.dranero.account.invoice.domain.data.Invoice
import app.invoice.repository.InvoiceRepository
import io.reactivex.rxjava3.core.Single

class GetInvoicesUseCase(private val repository: InvoiceRepository) :
	UseCase<InvoiceRequest, InvoiceResponse, List<Invoice>>() {

	/**
	 * Passes the response through unchanged, although the declared result type is List<Invoice>,
	 * and returns null for a null request.
	 */
	public override fun execute(request: InvoiceRequest?): Single<InvoiceResponse>? {
		return request?.let { repository.fetchInvoices(it) }
	}
}
