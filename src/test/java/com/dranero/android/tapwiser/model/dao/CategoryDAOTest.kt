/*
 * Writes categories from JSON through a DataSession into a Realm that is set up again before each
 * test, then reads them back through CategoryDAO by id, by a named field and by name. It also
 * checks that writing the same id again updates the row in place. Every write sits between
 * beginTransaction and commitTransaction.
 */
package com.dranero.android.tapwiser.model.dao

import com.dranero.android.tapwiser.common.DataSession
import com.dranero.android.tapwiser.model.Category
import com.dranero.android.tapwiser.util.transaction.RealmHelper
import io.realm.Realm
import io.realm.RealmConfiguration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CategoryDAOTest {

    @Before
    fun setUp() {
        // Order matters: Realm.init must run before a RealmConfiguration is built.
        RealmHelper.closeDefaultInstance()
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("default.realm").schemaVersion(1).build())
    }

    @Test
    fun categoriesStoredFromTheApiAreFoundByIdFieldAndNameAndUpdatedInPlace() {
        val session = DataSession()
        session.beginTransaction()
        // Two categories are stored, ids 10 and 20, each with its own name and type.
        session.createOrUpdateAllFromJson(Category::class.java, JSONArray()
            .put(JSONObject().put("categoryID", "10").put("name", "Beer").put("type", "catalog"))
            .put(JSONObject().put("categoryID", "20").put("name", "Deals").put("type", "discounts")))
        session.commitTransaction()

        assertEquals("Beer", CategoryDAO.find(session, "10").name)
        // A lookup by the field "type" with the value "discounts" finds category 20.
        assertEquals("20", CategoryDAO.find(session, "type", "discounts").categoryID)
        assertEquals("10", CategoryDAO.findByName(session, "Beer").categoryID)
        // An id that was never stored gives null instead of an error.
        assertNull(CategoryDAO.find(session, "30"))

        // The same id again replaces the stored category instead of adding one.
        session.beginTransaction()
        session.createOrUpdateObjectFromJson(Category::class.java, JSONObject().put("categoryID", "10").put("name", "Beers"))
        session.commitTransaction()
        // The count stays at 2, not 3: the row with id 10 was replaced, and its name is now Beers.
        assertEquals(2, session.findAll(Category::class.java).size)
        assertEquals("10", CategoryDAO.findByName(session, "Beers").categoryID)
    }
}
