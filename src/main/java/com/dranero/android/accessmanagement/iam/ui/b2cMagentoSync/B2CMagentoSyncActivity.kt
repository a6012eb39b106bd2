/*
 * Runs a sync and reports back to whoever launched it. onCreate reads an accounts string and an id
 * from the launching intent, passes them to B2CMagentoSyncViewModel and then watches its LiveData.
 * The caller's Callbacks is not carried in the intent but kept in a companion field that getIntent
 * sets, so getIntent must be called before the activity starts. The callback is reported once,
 * then cleared, when the view model signals that the sync has finished.
 */
package com.dranero.android.accessmanagement.iam.ui.b2cMagentoSync

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dranero.android.accessmanagement.iam.Callbacks
import com.dranero.android.accessmanagement.iam.R
import com.dranero.android.accessmanagement.iam.core.SupportInteractionActivity
import com.dranero.android.sdk.log.SDKLogs

class B2CMagentoSyncActivity : SupportInteractionActivity() {
    private lateinit var vm: B2CMagentoSyncViewModel

    private fun setupObservers() {
        vm.error.observe(this, {
            it?.message?.let { errorString ->
                SDKLogs.e("IdentityAccessManagement", errorString, it)
            }
        })
        // The view model posts true after both successful and failed requests, so the callback
        // receives true either way. Clearing it afterwards stops a second report from reaching the
        // same caller.
        vm.syncFinished.observe(this, {
            if (it) {
                callback?.onResult(true)
                callback = null
                finish()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_b2_c_magento_sync)

        // These defaults apply when the intent carries no extras: an empty list literal for the
        // accounts and an empty id, which the view model then appends to the endpoint.
        var accountsToSync = "[]"
        var b2cId = ""

        if (intent != null && intent.extras != null) {
            accountsToSync = intent.getStringExtra(ARGUMENT_ACCOUNTS_TO_SYNC) ?: "[]"
            b2cId = intent.getStringExtra(ARGUMENT_B2C_ID) ?: ""
        }

        vm = ViewModelProvider(this).get(B2CMagentoSyncViewModel::class.java)
        setupObservers()
        vm.sync(accountsToSync, b2cId)
    }

    companion object {

        private const val ARGUMENT_ACCOUNTS_TO_SYNC = "ARGUMENT_ACCOUNTS_TO_SYNC"
        private const val ARGUMENT_B2C_ID = "ARGUMENT_B2C_ID"
        private var callback: Callbacks? = null

        fun getIntent(
            context: Context,
            accountsToSync: String,
            b2cId: String,
            callbacks: Callbacks
        ) = Intent(context, B2CMagentoSyncActivity::class.java).also {
            it.putExtra(ARGUMENT_ACCOUNTS_TO_SYNC, accountsToSync)
            it.putExtra(ARGUMENT_B2C_ID, b2cId)
            callback = callbacks
        }
    }
}
