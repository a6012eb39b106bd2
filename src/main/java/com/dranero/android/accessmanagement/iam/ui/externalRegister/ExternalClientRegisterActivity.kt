/*
 * Shows the external client registration page from the IAM configs inside a WebView. onCreate sets
 * up the toolbar, obtains the ViewModel and hands it a callback for SSL errors. That callback
 * shows a dialog that cannot be dismissed, whose only button cancels the handler and goes back.
 * The ViewModel then publishes a WebView configuration, which the observer applies before loading
 * the URL, and each finished page's title replaces the toolbar title. Up navigation and a child
 * result of BUSINESS_REGISTER_CODE both finish with that same result code.
 */
package com.dranero.android.accessmanagement.iam.ui.externalRegister

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.webkit.SslErrorHandler
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.core.IAMConstants
import com.dranero.android.accessmanagement.iam.core.IdentityAccessManagement
import com.dranero.android.accessmanagement.iam.core.SupportInteractionActivity
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar

class ExternalClientRegisterActivity : SupportInteractionActivity() {

    private lateinit var vm: ExternalClientRegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_external_register)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // Left blank until webTitle delivers the loaded page's title.
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // ViewModelProvider scopes the ViewModel to this activity, so it outlives configuration
        // changes.
        vm = ViewModelProvider(this).get(ExternalClientRegisterViewModel::class.java)
        // Must run before initWebView, which reads the lateinit client built here.
        vm.initWebViewClient(
            object : ExternalWebViewCallback {
                override fun showDialog(handler: SslErrorHandler) {
                    val builder = AlertDialog.Builder(this@ExternalClientRegisterActivity)
                    builder.setMessage(R.string.iam_alert_error_ssl_cert_invalid)
                    builder.setCancelable(false)
                    builder.setNegativeButton(R.string.alerts_button_cancel) { dialog, which ->
                        handler.cancel()
                        onBackPressed()
                    }
                    val dialog = builder.create()
                    dialog.show()
                }
            }
        )
        vm.initWebView()

        loadObservers()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun loadObservers() {
        // Every emitted configuration reapplies the clients and settings and loads the URL again.
        vm.webViewConfiguration.observe(this) {
            val ExternalRegisterMethodWebView = findViewById<WebView>(R.id.ExternalRegisterMethodWebView)
            ExternalRegisterMethodWebView.webChromeClient = it.webChromeClient
            ExternalRegisterMethodWebView.webViewClient = it.webViewClient
            ExternalRegisterMethodWebView.settings.apply {
                javaScriptEnabled = it.javaScriptEnabled
                domStorageEnabled = it.domStorageEnabled
            }
            // The value is a percentage, so pages open at 180% zoom.
            ExternalRegisterMethodWebView.setInitialScale(180)

            ExternalRegisterMethodWebView.loadUrl(IdentityAccessManagement.getInstance().configs.externalClientRegistration?.externalUrl)
        }
        vm.webTitle.observe(this) {
            title = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Reports BUSINESS_REGISTER_CODE to the caller even when the user just navigates up.
            setResult(IAMConstants.BUSINESS_REGISTER_CODE)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Passes the registration result up the chain so every stacked screen closes.
        if (resultCode == IAMConstants.BUSINESS_REGISTER_CODE) {
            setResult(IAMConstants.BUSINESS_REGISTER_CODE)
            finish()
        }
    }

    companion object {
        fun getIntent(context: Context): Intent {
            return Intent(context, ExternalClientRegisterActivity::class.java)
        }
    }
}
