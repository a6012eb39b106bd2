// Replacement for Realm's RealmResults (see RealmStore: the in-memory Realm replacement): the objects
// a query found, kept live as Realm's are (the query runs again once objects were added to or
// deleted from the Realm); iterating works on a snapshot, so deleting while iterating is safe.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;
    private List<E> rows;
    private long seenVersion;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
    }

    private synchronized List<E> rows() {
        RealmStore store = query.store;
        if (rows == null || store == null || seenVersion != store.version) {
            seenVersion = store == null ? 0 : store.version;
            rows = query.evaluate();
        }
        return rows;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.unmodifiableList(new ArrayList<>(rows())).iterator();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(query.store, () -> new ArrayList<>(rows()));
    }

    public RealmResults<E> sort(String field) {
        return sort(new String[] {field}, new Sort[] {Sort.ASCENDING});
    }

    public RealmResults<E> sort(String field, Sort sortOrder) {
        return sort(new String[] {field}, new Sort[] {sortOrder});
    }

    public RealmResults<E> sort(String[] fields, Sort[] sortOrders) {
        return new RealmResults<>(query.sorted(fields, sortOrders));
    }

    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public E last() {
        List<E> rows = rows();
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(rows.size() - 1);
    }

    public boolean deleteAllFromRealm() {
        List<E> rows = new ArrayList<>(rows());
        if (query.store == null || rows.isEmpty()) {
            return false;
        }
        query.store.delete(rows);
        return true;
    }

    /**
     * Always true here. In Realm, a RealmResults becomes invalid once its Realm is closed.
     */
    public boolean isValid() {
        return true;
    }

    /**
     * Realm reports false for async results until their query has run. Nothing here loads
     * asynchronously, so this is always true.
     */
    public boolean isLoaded() {
        return true;
    }

    public boolean load() {
        return true;
    }

    public boolean isManaged() {
        return query.store != null;
    }

    public Number sum(String field) {
        return sum(rows(), field);
    }

    public Number max(String field) {
        return extreme(rows(), field, 1);
    }

    public Number min(String field) {
        return extreme(rows(), field, -1);
    }

    static Number sum(List<?> rows, String field) {
        long whole = 0;
        double real = 0;
        boolean integral = true;
        for (Object row : rows) {
            for (Object value : RealmStore.values(row, field, false)) {
                if (value instanceof Number) {
                    Number number = (Number) value;
                    integral &= !(number instanceof Double || number instanceof Float);
                    whole += number.longValue();
                    real += number.doubleValue();
                }
            }
        }
        return integral ? (Number) whole : (Number) real;
    }

    static Number extreme(List<?> rows, String field, int sign) {
        Number best = null;
        for (Object row : rows) {
            for (Object value : RealmStore.values(row, field, false)) {
                if (value instanceof Number && (best == null || RealmQuery.compare(value, best) * sign > 0)) {
                    best = (Number) value;
                }
            }
        }
        return best;
    }

    static double average(List<?> rows, String field) {
        double total = 0;
        int count = 0;
        for (Object row : rows) {
            for (Object value : RealmStore.values(row, field, false)) {
                if (value instanceof Number) {
                    total += ((Number) value).doubleValue();
                    count++;
                }
            }
        }
        return count == 0 ? 0 : total / count;
    }
}
