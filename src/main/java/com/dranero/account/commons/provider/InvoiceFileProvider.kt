package com.dranero.account.commons.provider

import androidx.core.content.FileProvider

/**
 * Shares and opens the invoice and bank-slip files (authority PACKAGE.invoice_provider); its own
 * class because a manifest holds one provider per class and the app's file provider is another.
 */
class InvoiceFileProvider : FileProvider()
