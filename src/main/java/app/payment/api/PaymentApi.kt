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
import io.reactivex.rxjava3.core.o_2

/**
 * Remote payment operations; each call returns a reactive source of the io.reactivex o_2 type
 * rather than a plain value.
 */
interface PaymentApi {

    fun getPayments(): o_2<List<PaymentItem>>

    fun getPaymentDetail(request: PaymentDetailRequest): o_2<PaymentDetail>

    /**
     * The bank slip and upload calls address one invoice inside a payment, so both the payment id
     * and the invoice id are needed.
     */
    fun getBankSlip(paymentId: String, invoiceId: Int): o_2<Any>

    fun uploadReceipt(file: Receipt, paymentId: String, invoiceId: Int): o_2<Any>

    fun createPayment(request: CreatePaymentRequest): o_2<CreatePaymentResponse>

    fun getPaymentsByFilter(filter: PaymentRequest): o_2<List<PaymentSummary>>

    /**
     * Submission targets the same payment and invoice pair as getBankSlip and uploadReceipt.
     */
    fun submitPayment(submission: PaymentSubmission, paymentId: String, invoiceId: Int): o_2<Any>
}
