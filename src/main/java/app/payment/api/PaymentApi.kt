/*
 * Declares the remote payment calls: listing payments, fetching one payment's detail or bank slip,
 * uploading a receipt, creating and submitting a payment, and listing summaries by filter. Every
 * call returns its result or failure through an RxJava Single.
 */
package app.payment.api

import com.dranero.account.payment.data.remote.model.CreatePaymentRequest
import com.dranero.account.payment.data.remote.model.CreatePaymentResponse
import com.dranero.account.payment.data.remote.model.PaymentDetail
import com.dranero.account.payment.data.remote.model.PaymentDetailRequest
import com.dranero.account.payment.data.remote.model.PaymentItem
import com.dranero.account.payment.data.remote.model.PaymentRequest
import com.dranero.account.payment.data.remote.model.PaymentSubmission
import com.dranero.account.payment.data.remote.model.PaymentSummary
import com.dranero.account.payment.data.remote.model.Receipt
import io.reactivex.rxjava3.core.Single

/**
 * Remote payment operations; each call returns a reactive source (a Single)
 * rather than a plain value.
 */
interface PaymentApi {

    fun getPayments(): Single<List<PaymentItem>>

    fun getPaymentDetail(request: PaymentDetailRequest): Single<PaymentDetail>

    /**
     * The bank slip, receipt upload and submission calls return Single<Any>, so callers receive an
     * untyped result. Each of these calls takes both a paymentId and an invoiceId.
     */
    fun getBankSlip(paymentId: String, invoiceId: Int): Single<Any>

    fun uploadReceipt(file: Receipt, paymentId: String, invoiceId: Int): Single<Any>

    fun createPayment(request: CreatePaymentRequest): Single<CreatePaymentResponse>

    fun getPaymentsByFilter(filter: PaymentRequest): Single<List<PaymentSummary>>

    fun submitPayment(submission: PaymentSubmission, paymentId: String, invoiceId: Int): Single<Any>
}
