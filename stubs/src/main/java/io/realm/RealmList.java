// Replacement for Realm's RealmList (see RealmStore: the in-memory Realm replacement). An unmanaged
// list is a plain list; a list of a managed object is managed: adding an object stores it in the
// Realm (by primary key when it has one), and changes need a write transaction.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends AbstractList<E> {

    final ArrayList<E> items = new ArrayList<>();
    transient RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        items.addAll(Arrays.asList(objects));
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void add(int index, E element) {
        if (store != null) {
            store.checkInTransaction();
            element = (E) store.adopt(element);
            store.version++;
        }
        items.add(index, element);
        modCount++;
    }

    @Override
    @SuppressWarnings("unchecked")
    public E set(int index, E element) {
        if (store != null) {
            store.checkInTransaction();
            element = (E) store.adopt(element);
            store.version++;
        }
        return items.set(index, element);
    }

    @Override
    public E remove(int index) {
        if (store != null) {
            store.checkInTransaction();
            store.version++;
        }
        modCount++;
        return items.remove(index);
    }

    public boolean isManaged() {
        return store != null;
    }

    public boolean isValid() {
        return true;
    }

    public E first() {
        if (items.isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return items.get(0);
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(store, () -> new ArrayList<>(items));
    }

    /** Deletes the list's objects from the Realm (which also empties the list). */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        if (items.isEmpty()) {
            return false;
        }
        store.delete(new ArrayList<>(items));
        return true;
    }
}
