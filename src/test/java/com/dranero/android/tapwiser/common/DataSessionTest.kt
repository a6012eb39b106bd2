/*
 * Checks DataSession's transaction calls and RealmHelper's transaction helper against a Realm
 * opened fresh for each test. setUp closes the cached default instance before setting a new
 * default configuration, so later default instances use that configuration. Each test writes
 * OutputMessages rows and reads them back to see which writes were kept.
 */
package com.dranero.android.tapwiser.common

import com.dranero.android.tapwiser.model.OutputMessages
import com.dranero.android.tapwiser.util.transaction.RealmHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DataSessionTest {

    @Before
    fun setUp() {
        // Each test starts a new in-memory store; the instance cached from the last one is closed.
        RealmHelper.closeDefaultInstance()
        Realm.init(RuntimeEnvironment.getApplication())
        // The default configuration is named "default.realm" and uses schema version 1.
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("default.realm").schemaVersion(1).build())
    }

    /**
     * Builds a WARNING message with the given text, to be written by a test.
     */
    private fun message(text: String) = OutputMessages().apply {
        this.text = text
        type = OutputMessages.WARNING
    }

    @Test
    fun committedWritesStayAndCancelledOnesRollBack() {
        val session = DataSession()

        session.beginTransactionIfNeeded()
        session.insert(message("Out of stock"))
        // A nested caller joins the open transaction instead of failing.
        session.beginTransactionIfNeeded()
        // Two begin calls and one commit leave no transaction open, so the nested begin added no
        // second level.
        session.commitTransaction()
        assertFalse(session.isInTransaction)
        assertEquals(listOf("Out of stock"), session.findAll(OutputMessages::class.java).map { it.text })

        session.beginTransaction()
        session.clearTable(OutputMessages::class.java)
        session.cancelTransaction()
        // The clear ran inside the cancelled transaction, so the one row written above is still
        // there.
        assertEquals(1, session.findAll(OutputMessages::class.java).size)
        // Cancelling with nothing open does nothing.
        session.cancelTransaction()
    }

    @Test
    fun transactionHelperWritesThroughTheDefaultInstanceAndSkipsAnOpenTransaction() {
        RealmHelper.executeTransaction { realm -> realm.copyToRealm(message("Limited stock")) }
        val session = DataSession(RealmHelper.getDefaultInstance())
        assertEquals(1, session.where(OutputMessages::class.java).equalTo("text", "Limited stock").count())

        session.beginTransaction()
        // The helper runs while this session's transaction on the default instance is open; after
        // the commit no "skipped" row exists, so the helper wrote nothing.
        RealmHelper.executeTransaction { realm -> realm.copyToRealm(message("skipped")) }
        session.commitTransaction()
        assertEquals(0, session.where(OutputMessages::class.java).equalTo("text", "skipped").count())
    }
}
