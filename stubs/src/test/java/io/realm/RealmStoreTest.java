/*
 * Opens a default Realm under Robolectric and exercises copying into it, grouped and sorted
 * queries, primary-key updates, deletes that unlink references, cancelled transactions, and async
 * transactions whose callbacks arrive once the main looper is pumped.
 */
package io.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RealmStoreTest {

    public static class Product extends RealmObject {
        @PrimaryKey
        private String sku;
        private String category;
        private double price;
        private Integer stock;

        public Product() {
        }

        Product(String sku, String category, double price, Integer stock) {
            this.sku = sku;
            this.category = category;
            this.price = price;
            this.stock = stock;
        }
    }

    public static class Line extends RealmObject {
        private Product product;
        private int quantity;

        public Line() {
        }

        Line(Product product, int quantity) {
            this.product = product;
            this.quantity = quantity;
        }
    }

    public static class Cart extends RealmObject {
        @PrimaryKey
        private long id;
        private RealmList<Line> lines = new RealmList<>();
    }

    private Realm realm;

    @Before
    public void open() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("test.realm").schemaVersion(1).build());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void close() {
        realm.close();
    }

    private List<String> skus(List<Product> products) {
        return Arrays.asList(products.stream().map(p -> p.sku).toArray(String[]::new));
    }

    @Test
    public void storesQueriesUpdatesByPrimaryKeyAndDeletes() {
        Cart unmanaged = new Cart();
        unmanaged.id = 1;
        unmanaged.lines.add(new Line(new Product("B1", "beer", 2.5, 10), 3));
        realm.executeTransaction(r -> {
            r.copyToRealmOrUpdate(unmanaged);
            r.copyToRealmOrUpdate(Arrays.asList(new Product("B2", "beer", 1.0, null),
                    new Product("B3", "beer", 4.0, 0), new Product("W1", "water", 0.5, 7)));
        });

        RealmResults<Product> beers = realm.where(Product.class).equalTo("category", "beer")
                .beginGroup().isNull("stock").or().greaterThan("stock", 0).endGroup()
                .sort("price", Sort.DESCENDING).findAll();
        assertEquals(Arrays.asList("B1", "B2"), skus(beers));
        assertEquals(4, realm.where(Product.class).count());
        assertEquals("B1", realm.where(Cart.class).equalTo("lines.product.sku", "B1").findFirst().lines.get(0).product.sku);

        // Same key: the stored product is updated in place, and the live results follow.
        Product storedB1 = realm.where(Product.class).equalTo("sku", "B1").findFirst();
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(new Product("B1", "beer", 0.9, 5)));
        assertEquals(4, realm.where(Product.class).count());
        assertEquals(0.9, storedB1.price, 0);
        assertEquals(Arrays.asList("B2", "B1"), skus(beers));
        assertThrows(RealmPrimaryKeyConstraintException.class,
                () -> realm.executeTransaction(r -> r.copyToRealm(new Product("B2", "beer", 1, 1))));

        // Deleting unlinks the product from the line that pointed at it; the results shrink.
        realm.executeTransaction(r -> storedB1.deleteFromRealm());
        assertFalse(storedB1.isValid());
        assertEquals(Arrays.asList("B2"), skus(beers));
        assertNull(realm.where(Cart.class).findFirst().lines.get(0).product);

        realm.executeTransaction(r -> r.delete(Product.class));
        assertEquals(0, realm.where(Product.class).count());
        assertThrows(IllegalStateException.class, () -> realm.copyToRealm(new Product("X", "beer", 1, 1)));
    }

    @Test
    public void managedListsStoreWhatIsAddedAndCancelRestoresTheTransaction() {
        realm.executeTransaction(r -> r.createObject(Cart.class, 7L));
        Cart cart = realm.where(Cart.class).equalTo("id", 7).findFirst();
        realm.executeTransaction(r -> cart.lines.add(new Line(new Product("P", "beer", 3, 1), 2)));
        Line line = cart.lines.get(0);
        assertTrue(line.isManaged());
        assertEquals(1, realm.where(Line.class).count());

        // Copies from the Realm are detached.
        Cart copy = realm.copyFromRealm(cart);
        copy.lines.get(0).quantity = 99;
        assertFalse(copy.isManaged());
        assertEquals(2, line.quantity);

        realm.beginTransaction();
        line.quantity = 5;
        realm.delete(Product.class);
        Line added = realm.copyToRealm(new Line(null, 1));
        realm.cancelTransaction();

        assertEquals(2, line.quantity);
        assertEquals("P", line.product.sku);
        assertEquals(1, realm.where(Product.class).count());
        assertFalse(added.isValid());
        assertFalse(realm.isInTransaction());
    }

    @Test
    public void asyncTransactionsReportOnTheCallingThreadAndRollBackOnError() throws Exception {
        AtomicReference<String> outcome = new AtomicReference<>();
        realm.executeTransactionAsync(r -> r.copyToRealm(new Product("A", "beer", 1, 1)),
                () -> outcome.set("ok"), e -> outcome.set("error"));
        awaitOutcome(outcome);
        assertEquals("ok", outcome.get());
        // This stub returns query results as instances of the model class itself, whereas Realm
        // returns generated proxy subclasses, so getClass() there would not be Product.class.
        assertSame(Product.class, realm.where(Product.class).findFirst().getClass());

        outcome.set(null);
        realm.executeTransactionAsync(r -> {
            r.copyToRealm(new Product("C", "beer", 1, 1));
            throw new IllegalStateException("boom");
        }, () -> outcome.set("ok"), e -> outcome.set(e.getMessage()));
        awaitOutcome(outcome);
        assertEquals("boom", outcome.get());
        assertEquals(1, realm.where(Product.class).count());
    }

    private static void awaitOutcome(AtomicReference<String> outcome) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (outcome.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
