/*
 * Lets the hosting screen decide how to resolve a WebView SSL error.
 */
package com.dranero.android.accessmanagement.iam.ui.externalRegister

import android.webkit.SslErrorHandler

interface ExternalWebViewCallback {
    fun showDialog(handler: SslErrorHandler)
}
