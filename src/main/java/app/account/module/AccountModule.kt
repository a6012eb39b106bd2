package app.account.module

import androidx.fragment.app.Fragment
import com.dranero.account.account_info.views.fragments.AccountInfoFragment
import com.dranero.account.account_info.views.listeners.AccountInfoEventsListener
import com.dranero.account.credit.ui.credit.AccountCreditFragment
import com.dranero.account.instantpayment.core.InstantPaymentRemoteConfig
import com.dranero.account.instantpayment.ui.instantPayment.PixFragment
import com.dranero.account.instantpayment.ui.paymentSelection.PaymentSelectionFragment
import com.dranero.account.invoice.core.InvoiceFeatureConfiguration
import com.dranero.account.invoice.core.InvoiceFeatureRemoteConfig
import com.dranero.account.invoice.core.InvoiceFragmentFactory
import com.dranero.account.invoice.domain.data.Invoice
import com.dranero.account.invoice.domain.data.InvoiceDetail
import com.dranero.account.invoice.domain.data.InvoiceTargetUri
import com.dranero.account.invoice.ui.invoiceDetail.InvoiceDetailFragment
import com.dranero.account.orchestrator.di.AccountInfoKoinModule
import com.dranero.account.orchestrator.di.CreditKoinModule
import com.dranero.account.orchestrator.di.InvoicesKoinModule
import com.dranero.account.orchestrator.di.PaymentKoinModule
import com.dranero.account.payment.data.remote.model.ExternalPaymentParameters
import com.dranero.account.payment.domain.model.Payment
import com.dranero.account.payment.ui.paymentMethod.PaymentMethodFragment
import com.dranero.android.sdk.analytics.ManagerTracker
import com.dranero.android.sdk.analytics.Trackers
import com.dranero.android.sdk.log.SDKLogs
import accountinfo.config.AccountInfoCallbacks
import accountinfo.config.AccountInfoConfiguration
import com.dranero.account.credit.config.CreditFeatureConfig
import payment.feature.PaymentFeatureRemoteConfig
import payment.feature.PaymentFeatureConfiguration
import app.pix.domain.model.Pix
import app.analytics.tracking.CreditAnalytics
import app.analytics.tracking.PixPaymentAnalytics
import app.analytics.tracking.PaymentAnalytics
import app.analytics.tracking.InvoiceAnalytics
import app.accountmodule.parameter.AccountModuleParameter
import app.payment.listener.PaymentActionListener
import app.invoice.listeners.InvoiceListListener

/**
 * Module is a controller for every other submodule on AccountView.
 *
 * It works as a centralized starting point on whenever it tries to create an instance of a new
 * module, making sure it is configured correctly and keep it started through it's whole lifecycle.
 *
 * @property moduleParameter
 * All required values to start the SDK correctly.
 *
 * @see AccountModuleParameter
 */
@Suppress("SyntheticAccessor")
class AccountModule(
    private val moduleParameter: AccountModuleParameter
) {

    /**
     * Each Koin module is created on first use and later calls reuse it; clearModules clears the
     * modules and resets the account info and credit fields so they are built and loaded again.
     */
    private var accountInfoModule: AccountInfoKoinModule? = null
    private var invoiceFeature: InvoiceFragmentFactory? = null
    private var invoicesModule: InvoicesKoinModule? = null
    private var creditModule: CreditKoinModule? = null
    private var paymentModule: PaymentKoinModule? = null
    private var accountInfoView: AccountInfoCallbacks? = null

    /**
     * Account Credit analytics
     */
    private val analyticsTracker: CreditAnalytics? =
        ManagerTracker.getTracker(Trackers.SEGMENT)?.let { CreditAnalytics(it) }

    /**
     * Creates the listener that is shared between the divergent modules callback.
     */
    private fun createAccountInfoListener(): AccountInfoEventsListener =
        object : AccountInfoEventsListener {
            override fun onAccountInfoSupportSectionLinkClicked() {
                moduleParameter.accountInfoEvent?.onAccountInfoSupportSectionLinkClicked()
            }

            override fun onAccountInfoSupportTicketClicked() {
                moduleParameter.accountInfoEvent?.onAccountInfoSupportTicketClicked()
            }
        }

    private fun createInvoiceListener(): InvoiceListListener =
        object : InvoiceListListener {
            override fun onBack() {
                moduleParameter.invoiceSelectionEvent?.onBackRequested()
            }

            override fun onTargetUriLoaded(invoiceTargetUri: InvoiceTargetUri) {
                moduleParameter.invoiceSelectionEvent?.onTargetUriPaymentRequested(invoiceTargetUri)
            }

            override fun onPaymentRequested() {
                moduleParameter.invoiceSelectionEvent?.onPaymentMethodRequested()
            }

            override fun onInvoiceClicked(item: Invoice) {
                moduleParameter.invoiceSelectionEvent?.onInvoiceClicked(item)
            }

            override fun onInvoicesSelected(selectedCount: Int) {
                moduleParameter.invoiceSelectionEvent?.onInvoicesSelected(selectedCount)
            }

            override fun onUpdateEmailRequested() {
                moduleParameter.invoiceSelectionEvent?.onUpdateEmailRequested()
            }
        }

    /**
     * The factory is created lazily and cached, so all no-invoices and container fragments come
     * from one instance.
     */
    private fun getInvoiceFeature(): InvoiceFragmentFactory {
        invoiceFeature?.let {
            return it
        }

        val invoiceFeatureInstance =
            InvoiceFragmentFactory(moduleParameter.httpInterceptors, moduleParameter.networkInterceptors)
        invoiceFeature = invoiceFeatureInstance
        return invoiceFeatureInstance
    }

    private fun createPaymentListener(): PaymentActionListener = object : PaymentActionListener {

        override fun onCloseClicked() {
            moduleParameter.invoiceSelectionEvent?.onBackRequested()
        }

        override fun onExternalPaymentRequested(parameters: ExternalPaymentParameters) {
            moduleParameter.bankPaymentEvent?.onExternalPaymentRequested(parameters)
        }

        // The payment is turned into an Invoice so the host gets the same onInvoiceClicked event
        // as for a list item.
        override fun onPaymentClicked(payment: Payment) {
            moduleParameter.invoiceSelectionEvent?.onInvoiceClicked(
                Invoice(
                    accountId = payment.accountId,
                    poNumber = payment.poNumber,
                    orderId = payment.orderId,
                    invoiceId = payment.invoiceId,
                    date = payment.date,
                    discount = payment.discount,
                    dueDate = payment.dueDate,
                    itemsQuantity = payment.itemsQuantity,
                    tax = payment.tax,
                    subTotal = payment.subTotal,
                    total = payment.total,
                    items = payment.items.orEmpty().map {
                        InvoiceDetail(
                            quantity = it.quantity,
                            sku = it.sku,
                            freeGood = it.freeGood,
                            price = it.price,
                            discount = it.discount,
                            subTotal = it.subTotal,
                            total = it.total,
                            tax = it.tax,
                            locale = it.locale
                        )
                    },
                    status = payment.status,
                    paymentType = payment.paymentType,
                    channel = payment.channel,
                    deleted = payment.deleted,
                    interestAmount = payment.interestAmount,
                    paymentTerm = payment.paymentTerm,
                    fileAvailable = payment.fileAvailable,
                    orderDate = payment.orderDate,
                    createdDate = payment.createdDate,
                    updatedDate = payment.updatedDate,
                    locale = payment.locale,
                    datePattern = payment.datePattern
                )
            )
        }

        override fun onPixGenerated(pix: Pix) {
            moduleParameter.invoiceSelectionEvent?.onPixRequested(pix)
        }

        override fun onPaymentDetailsClicked(payment: Payment) {
            moduleParameter.invoiceSelectionEvent?.onInstantPaymentRequested(payment)
        }
    }

    /**
     * The module is built and loaded only once; later calls do nothing.
     */
    private fun loadAccountInfoModule() {
        if (accountInfoModule == null) {
            accountInfoModule = AccountInfoKoinModule(
                AccountInfoConfiguration(
                    createAccountInfoListener()
                )
            )
            accountInfoModule?.load()
        }
    }

    private fun loadCreditModule(creditConfig: CreditFeatureConfig) {
        if (creditModule == null) {
            creditModule = CreditKoinModule(
                moduleParameter.httpInterceptors,
                moduleParameter.networkInterceptors,
                creditConfig.baseURL,
                creditConfig.configuration,
                analyticsTracker
            )
            creditModule?.load()
        }
    }

    /**
     * Loads the payment module, which is started together with the invoices feature
     * whenever the payment feature is enabled.
     */
    private fun loadPaymentModule(
        paymentFeatureRemoteConfig: PaymentFeatureRemoteConfig,
        instantPaymentFeatureRemoteConfig: InstantPaymentRemoteConfig?
    ) {
        // The configuration is built only on first use, but load runs on every call, after the
        // null check.
        if (paymentModule == null) {
            paymentModule = PaymentKoinModule(
                PaymentFeatureConfiguration(
                    paymentFeatureRemoteConfig.baseURL,
                    moduleParameter.httpInterceptors,
                    moduleParameter.networkInterceptors,
                    paymentFeatureRemoteConfig.enabled,
                    paymentFeatureRemoteConfig.unpaidFlow,
                    ManagerTracker.getTracker(Trackers.SEGMENT)?.let { PaymentAnalytics(it) },
                    ManagerTracker.getTracker(Trackers.SEGMENT)?.let { PixPaymentAnalytics(it) },
                    moduleParameter.accountId,
                    moduleParameter.accountName,
                    paymentFeatureRemoteConfig.locale,
                    paymentFeatureRemoteConfig.endpoints,
                    moduleParameter.clientIdAndSecretMap,
                    moduleParameter.supportPhone,
                    createPaymentListener(),
                    paymentFeatureRemoteConfig.onlinePaymentEnabled,
                    paymentFeatureRemoteConfig.dueDateEnable,
                    paymentFeatureRemoteConfig.unpaidFilter.split(",").toMutableList(),
                    paymentFeatureRemoteConfig.paidFilter.split(",").toMutableList(),
                    moduleParameter.datePattern,
                    instantPaymentFeatureRemoteConfig?.instantPaymentFeatureEndPoints,
                    instantPaymentFeatureRemoteConfig?.instantPaymentConfiguration,
                    instantPaymentFeatureRemoteConfig?.isEnabled,
                    moduleParameter.deliveryCenterId
                )
            )
        }
        // The error is logged only if the module is still null here.
        paymentModule?.load() ?: SDKLogs.instance.error(
            "AccountModule",
            Throwable("Error loadInvoiceUnpaidKoinModule: paymentKoinModule is null when trying to call load method.")
        )
    }

    /**
     * Upcoming invoices is a part of the invoices feature and should be start
     * whenever the invoices are enable.
     */
    private fun loadInvoicesModule(invoiceFeatureRemoteConfig: InvoiceFeatureRemoteConfig) {
        // As with payments, the module is built once and load is called on every request for the
        // invoice content.
        if (invoicesModule == null) {
            invoicesModule = InvoicesKoinModule(
                InvoiceFeatureConfiguration(
                    invoiceFeatureRemoteConfig.baseURL,
                    createInvoiceListener(),
                    moduleParameter.httpInterceptors,
                    moduleParameter.networkInterceptors,
                    moduleParameter.accountId,
                    moduleParameter.accountName,
                    ManagerTracker.getTracker(Trackers.SEGMENT)?.let { InvoiceAnalytics(it) },
                    invoiceFeatureRemoteConfig.locale,
                    invoiceFeatureRemoteConfig.endpoints,
                    moduleParameter.supportPhone,
                    moduleParameter.datePattern,
                    moduleParameter.deliveryCenterId,
                    invoiceFeatureRemoteConfig.dueDateEnabled,
                    invoiceFeatureRemoteConfig.unpaidFilter.split(",").toMutableList(),
                    invoiceFeatureRemoteConfig.paidFilter.split(",").toMutableList(),
                    invoiceFeatureRemoteConfig.unpaidFlow,
                    invoiceFeatureRemoteConfig.hasPayAllEnabled,
                    invoiceFeatureRemoteConfig.paymentOption,
                    invoiceFeatureRemoteConfig.paymentCode,
                    invoiceFeatureRemoteConfig.paymentType.split(",").toMutableList(),
                    invoiceFeatureRemoteConfig.hasAlertMessageWellsFargosEnabled,
                    invoiceFeatureRemoteConfig.hasExportInvoice
                )
            )
        }
        invoicesModule?.load() ?: SDKLogs.instance.error(
            "AccountModule",
            Throwable("Error loadInvoicesKoinModule: invoicesKoinModule is null when trying to call load method.")
        )
    }

    /**
     * @return The current logged in user id.
     */
    fun getUserId(): String = moduleParameter.accountId

    /**
     * Account information Fragment for internal navigation.
     *
     * When the feature is enabled, this will return the fragment that needs to be
     * placed on the container.
     * When the feature is super-positioned (or disabled), this will return the No Account View.
     *
     * @return AccountInfo fragment or No Account View.
     */
    fun getAccountInfoFragment(): Fragment {
        // When account info is disabled, the no-invoices fragment is shown in its place.
        return if (moduleParameter.accountModuleFeaturesState.accountInfoFeatureEnabled) {
            loadAccountInfoModule()
            AccountInfoFragment().apply {
                // The fragment is kept so that notifications and value updates can reach it later.
                accountInfoView = this
            }
        } else {
            getInvoiceFeature().createNoInvoicesFragment()
        }
    }

    /**
     * Account credit information Fragment.
     *
     * When the feature is enabled, this will return the fragment that needs to be
     * placed on the container.
     * When the feature is super-positioned (or disabled), this will return the No Account View.
     *
     * @return AccountCredit fragment or No Account View.
     */
    fun getCreditFragment(): Fragment {
        // If the feature is disabled or empty
        // we return no invoice fragment
        moduleParameter.accountModuleFeaturesState.creditFeatureRemoteRemoteConfig?.let {
            // A missing credit config and a disabled one both give the no-invoices fragment.
            return if (it.isEnabled) {
                loadCreditModule(it)

                AccountCreditFragment()
            } else {
                // Show no invoices if is disabled
                getInvoiceFeature().createNoInvoicesFragment()
            }
        }
        // Show no invoices if is disabled
        return getInvoiceFeature().createNoInvoicesFragment()
    }

    /**
     * Payment selection Fragment.
     *
     * When the feature is enabled, this will return the fragment that needs to be
     * placed on the container.
     * @param[payment] Payment details
     *
     * @return PaymentSelectionFragment fragment or No Account View.
     */
    fun getPaymentSelectionFragment(payment: Payment): Fragment {
        // The instant payment config decides whether PaymentSelectionFragment is shown, and the
        // payment config is passed along even when it is null.
        moduleParameter.accountModuleFeaturesState.instantPaymentRemoteConfig?.let {
            if (it.isEnabled) {
                return PaymentSelectionFragment.newInstance(
                    payment,
                    moduleParameter.accountModuleFeaturesState.paymentFeatureRemoteConfig
                )
            }
        }
        return getInvoiceFeature().createNoInvoicesFragment()
    }

    /**
     * Invoice content information Fragment.
     *
     * It checks the feature [invoiceFeature] is enabled for the requester client
     *
     * @return [InvoiceFragment] when all conditions are true;
     * otherwise, it will return the no-invoices fragment
     */
    fun getInvoiceContentFragment(): Fragment {
        val invoiceFeatureRemoteConfig = moduleParameter.accountModuleFeaturesState.invoiceFeatureRemoteConfig
        return if (invoiceFeatureRemoteConfig != null) {
            // Show invoice if is enabled
            if (invoiceFeatureRemoteConfig.enabled) {
                // The invoices module is loaded before the payment module, and payment is only
                // loaded while invoices are enabled.
                loadInvoicesModule(invoiceFeatureRemoteConfig)
                val paymentFeatureRemoteConfig =
                    moduleParameter.accountModuleFeaturesState.paymentFeatureRemoteConfig
                // A missing payment config is logged, but the invoice container is still shown
                // without the payment module.
                if (paymentFeatureRemoteConfig != null) {
                    if (paymentFeatureRemoteConfig.enabled) {
                        // Start invoice unpaid feature
                        loadPaymentModule(
                            paymentFeatureRemoteConfig,
                            moduleParameter.accountModuleFeaturesState.instantPaymentRemoteConfig
                        )
                    }
                } else {
                    SDKLogs.instance.verbose(
                        "AccountModule",
                        Throwable("Error getInvoiceContentFragment: paymentFeatureRemoteConfig is null when trying to call loadInvoiceUnpaidKoinModule method.")
                    )
                }
                getInvoiceFeature().createContainerFragment()
            } else {
                // Show no invoices if is disabled
                getInvoiceFeature().createNoInvoicesFragment()
            }
        } else {
            SDKLogs.instance.verbose(
                "AccountModule",
                Throwable("Error getInvoiceContentFragment: invoiceFeatureRemoteConfig is null when trying to call loadInvoicesKoinModule method.")
            )
            // Show no invoices if is disabled
            getInvoiceFeature().createNoInvoicesFragment()
        }
    }

    /**
     * Invoice detail fragment.
     *
     * Validate if the invoiceView has to be injected to the fragment without considering the enabled
     * feature check
     *
     * @param invoiceView value to be observed by the fragment view
     *
     * @return [InvoiceDetailFragment] with the invoice value inside
     */
    fun getInvoiceDetailFragment(invoiceView: Invoice): Fragment =
        InvoiceDetailFragment.newInstance(invoiceView)

    /**
     * Payment method fragment.
     *
     * Validate if the paymentType has to be injected to the fragment without considering the enabled
     * feature check
     *
     * @param paymentType value to be observed by the fragment view
     *
     * @return [PaymentMethodFragment] with the payment type value inside
     */
    fun getPaymentMethodFragment(paymentType: String?): Fragment =
        PaymentMethodFragment.newInstance(paymentType)

    /**
     * Pix Payment Fragment
     *
     * Validate if the uri has to be injected to the fragment without considering the enabled
     * feature check
     *
     * @param pix value to be observed by the fragment view
     *
     * @return PixFragment fragment or No Account View.
     */
    fun getPixFragment(pix: Pix): Fragment {
        // Without an enabled instant payment config, the no-invoices fragment is shown instead of
        // Pix.
        moduleParameter.accountModuleFeaturesState.instantPaymentRemoteConfig?.let {
            if (it.isEnabled) {
                return PixFragment.newInstance(pix)
            }
        }
        return getInvoiceFeature().createNoInvoicesFragment()
    }

    /**
     * @return `true` when the credit feature is enabled; otherwise, `false`.
     */
    fun hasCredit(): Boolean =
        moduleParameter.accountModuleFeaturesState.creditFeatureRemoteRemoteConfig != null &&
            moduleParameter.accountModuleFeaturesState.creditFeatureRemoteRemoteConfig.isEnabled

    /**
     * @return `true` when the invoice feature is enabled; otherwise, `false`.
     */
    fun hasInvoiceFeature(): Boolean =
        moduleParameter.accountModuleFeaturesState.invoiceFeatureRemoteConfig?.enabled ?: false

    /**
     * The module keep a reference to the [AccountInfoCallbacks] through the life cycle.
     *
     * @see AccountInfoCallbacks
     * @see AccountInfoFragment
     */
    fun showAccountInfoNotification(message: String?) {
        // Nothing happens until getAccountInfoFragment has created the fragment.
        accountInfoView?.showAccountInfoNotification(message)
    }

    /**
     * The module keeps a reference to the analyticsTracker for child modules,
     * the flush is called from outside whenever it needs to send the events being kept
     * in the memory.
     *
     * @see CreditAnalytics
     */
    fun flushEvents() {
        // Flushing sends the menu interaction event and the account viewed event, and sends
        // nothing when no Segment tracker exists.
        analyticsTracker?.trackMenuInteraction()
        analyticsTracker?.trackMyAccountViewed()
    }

    /**
     * Clear all open modules.
     *
     * This function is meant to be called when an user closes an instance of the
     * container.
     */
    fun clearModules() {
        // Koin definitions are cleared through the module types, so this affects loaded modules
        // regardless of which instance created them.
        AccountInfoKoinModule.unload()
        CreditKoinModule.unload()
        InvoicesKoinModule.unload()
        PaymentKoinModule.unload()
        accountInfoModule = null
        creditModule = null
    }

    /**
     * Whenever the map is updated on the integration side, it might be a time where the
     * feature needs to update it's on the user-interface.
     */
    fun notifyValuesUpdated() {
        // Nothing happens until getAccountInfoFragment has created the fragment.
        accountInfoView?.onValuesUpdated()
    }

    /**
     * Allows listening for account info events happening.
     * @see [AccountInfoEventsListener]
     */
    interface AccountInfoSupportListener {

        /**
         * Notifies when the user clicks on a link on the Support Section on the AccountView.
         */
        fun onAccountInfoSupportSectionLinkClicked()

        /**
         * Notifies when the user clicks on the ticket op key on the SupportSection on the AccountYiew.
         */
        fun onAccountInfoSupportTicketClicked()
    }

    /**
     * Allows listening for invoice events happening; the host (My Account) implements it.
     * @see [InvoiceListListener]
     */
    interface InvoiceEvents {

        /** The pay-all or payment-option page is requested, without a target URI. */
        fun onPaymentMethodRequested()

        /** The invoice screens ask to go back. */
        fun onBackRequested()

        /**
         * Notifies when the user clicks in an invoice to see details.
         *
         * @see [InvoiceDetailFragment]
         */
        fun onInvoiceClicked(invoice: Invoice)

        /** The number of invoices selected in the list changed. */
        fun onInvoicesSelected(selectedCount: Int)

        /** Pay-all needs an e-mail address that the account lacks. */
        fun onUpdateEmailRequested()

        /** The payment page's URI for pay-all or one invoice was loaded. */
        fun onTargetUriPaymentRequested(targetUri: InvoiceTargetUri)

        /**
         * The user asked to pay one invoice by instant payment (Pix or bank slip).
         * @see [PaymentSelectionFragment]
         */
        fun onInstantPaymentRequested(payment: Payment)

        /**
         * A Pix code was generated and is to be shown.
         * @see [PixFragment]
         */
        fun onPixRequested(pix: Pix)
    }

    /**
     * Payment events for the host: the external bank payment and the payment-method page.
     */
    interface PaymentListener {
        fun onExternalPaymentRequested(params: ExternalPaymentParameters)

        fun onPaymentMethodRequested()
    }
}
