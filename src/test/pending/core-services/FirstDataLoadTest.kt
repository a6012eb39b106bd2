package com.dranero.android.tapwiser.app.di

import com.dranero.android.tapwiser.app.AppTestSetup
import com.dranero.android.tapwiser.app.TapApplication
import com.dranero.android.tapwiser.app.data.DataLoader
import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.common.ItemRepository
import com.dranero.android.tapwiser.model.Account
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.services.accounts.AccountService2
import com.fuzz.android.network.DataRequestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The first data load through the services as the app component builds them, on the backend replacement. */
@RunWith(RobolectricTestRunner::class)
class FirstDataLoadTest : AppTestSetup() {

    @Test
    fun theSelectedAccountAndItsCatalogAreStored() {
        val component = TapApplication.getAppComponent() as DaggerAppComponent
        DataRequestManager.getConfiguration().put("custID", "0010000101").apply()
        val session = DataSession()

        component.get(AccountService2::class.java).selectAccount(ItemRepository(), session, "0010000101")
        waitFor { session.where(Account::class.java).equalTo("custID", "0010000101").findFirst() != null }
        var loaded: Boolean? = null
        component.get(DataLoader::class.java).load().subscribe({ loaded = it }, { loaded = false })
        waitFor { loaded != null }
        assertEquals(true, loaded)
        assertTrue(session.findAll(Category::class.java).isNotEmpty())
    }
}
