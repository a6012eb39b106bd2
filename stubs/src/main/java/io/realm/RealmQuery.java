// Replacement for Realm's RealmQuery (see RealmStore: the in-memory Realm replacement). Conditions
// name a field or a dotted path through links and lists (a list matches when any element does); they
// are joined by AND unless or() stands between them, and not()/beginGroup()/endGroup() work as in
// Realm. Numbers compare by value whatever their boxed type.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private enum Op { OR, NOT, BEGIN, END }

    final RealmStore store;
    private final Supplier<List<E>> source;
    private final List<Object> terms = new ArrayList<>();
    private String[] sortFields = new String[0];
    private Sort[] sortOrders = new Sort[0];
    private String distinctField;
    private long limit = -1;
    private int position;

    RealmQuery(RealmStore store, Supplier<List<E>> source) {
        this.store = store;
        this.source = source;
    }

    private RealmQuery<E> copy() {
        RealmQuery<E> copy = new RealmQuery<>(store, source);
        copy.terms.addAll(terms);
        copy.sortFields = sortFields;
        copy.sortOrders = sortOrders;
        copy.distinctField = distinctField;
        copy.limit = limit;
        return copy;
    }

    // ---- conditions

    private RealmQuery<E> condition(String field, Predicate<Object> test) {
        terms.add((Predicate<Object>) object -> {
            for (Object value : RealmStore.values(object, field, false)) {
                if (test.test(value)) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    private RealmQuery<E> equal(String field, Object value) {
        return condition(field, v -> same(v, value));
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Double value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Float value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return equal(field, value);
    }

    public RealmQuery<E> equalTo(String field, Date value) {
        return equal(field, value);
    }

    public RealmQuery<E> notEqualTo(String field, String value) {
        return condition(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Integer value) {
        return condition(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Long value) {
        return condition(field, v -> !same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Boolean value) {
        return condition(field, v -> !same(v, value));
    }

    private RealmQuery<E> anyOf(String field, Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return condition(field, v -> Arrays.stream(values).anyMatch(value -> same(v, value)));
    }

    public RealmQuery<E> in(String field, String[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> in(String field, Integer[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        return anyOf(field, values);
    }

    public RealmQuery<E> contains(String field, String value) {
        // Realm throws IllegalArgumentException when contains, beginsWith or endsWith names a
        // field that is not a String. Here these conditions accept any field and simply match no
        // value that is not a String.
        return condition(field, v -> v instanceof String && ((String) v).contains(value));
    }

    public RealmQuery<E> beginsWith(String field, String value) {
        return condition(field, v -> v instanceof String && ((String) v).startsWith(value));
    }

    public RealmQuery<E> endsWith(String field, String value) {
        return condition(field, v -> v instanceof String && ((String) v).endsWith(value));
    }

    private RealmQuery<E> ordered(String field, Object value, Predicate<Integer> test) {
        return condition(field, v -> v != null && test.test(compare(v, value)));
    }

    public RealmQuery<E> greaterThan(String field, long value) {
        return ordered(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String field, double value) {
        return ordered(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThan(String field, Date value) {
        return ordered(field, value, c -> c > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, long value) {
        return ordered(field, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, double value) {
        return ordered(field, value, c -> c >= 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String field, Date value) {
        return ordered(field, value, c -> c >= 0);
    }

    public RealmQuery<E> lessThan(String field, long value) {
        return ordered(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String field, double value) {
        return ordered(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThan(String field, Date value) {
        return ordered(field, value, c -> c < 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, long value) {
        return ordered(field, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, double value) {
        return ordered(field, value, c -> c <= 0);
    }

    public RealmQuery<E> lessThanOrEqualTo(String field, Date value) {
        return ordered(field, value, c -> c <= 0);
    }

    /**
     * Realm throws IllegalArgumentException for isNull on a field that cannot hold null, such as a
     * primitive. This stub accepts such a field, and it never matches unless a null link lies on
     * the path before it.
     */
    public RealmQuery<E> isNull(String field) {
        return condition(field, Objects::isNull);
    }

    public RealmQuery<E> isNotNull(String field) {
        return condition(field, Objects::nonNull);
    }

    /**
     * Realm throws IllegalArgumentException when isEmpty or isNotEmpty names a field that is not a
     * String, byte array or RealmList. Here any other non-null value counts as not empty, so
     * isNotEmpty matches it and isEmpty does not.
     */
    private RealmQuery<E> emptiness(String field, boolean empty) {
        terms.add((Predicate<Object>) object -> {
            for (Object v : RealmStore.values(object, field, true)) {
                boolean isEmpty = (v instanceof String && ((String) v).isEmpty())
                        || (v instanceof List && ((List<?>) v).isEmpty())
                        || (v instanceof byte[] && ((byte[]) v).length == 0);
                if (v != null && isEmpty == empty) {
                    return true;
                }
            }
            return false;
        });
        return this;
    }

    public RealmQuery<E> isEmpty(String field) {
        return emptiness(field, true);
    }

    public RealmQuery<E> isNotEmpty(String field) {
        return emptiness(field, false);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        terms.add(Op.OR);
        return this;
    }

    public RealmQuery<E> not() {
        terms.add(Op.NOT);
        return this;
    }

    public RealmQuery<E> beginGroup() {
        terms.add(Op.BEGIN);
        return this;
    }

    public RealmQuery<E> endGroup() {
        terms.add(Op.END);
        return this;
    }

    // ---- order, distinct, limit

    public RealmQuery<E> sort(String field) {
        return sort(new String[] {field}, new Sort[] {Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String field, Sort sortOrder) {
        return sort(new String[] {field}, new Sort[] {sortOrder});
    }

    public RealmQuery<E> sort(String field1, Sort sortOrder1, String field2, Sort sortOrder2) {
        return sort(new String[] {field1, field2}, new Sort[] {sortOrder1, sortOrder2});
    }

    public RealmQuery<E> sort(String[] fields, Sort[] sortOrders) {
        if (fields.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        this.sortFields = fields.clone();
        this.sortOrders = sortOrders.clone();
        return this;
    }

    public RealmQuery<E> distinct(String field) {
        distinctField = field;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        if (limit < 1) {
            throw new IllegalArgumentException("Only positive numbers above 0 are allowed. Yours was: " + limit);
        }
        this.limit = limit;
        return this;
    }

    // ---- finders

    public RealmResults<E> findAll() {
        return new RealmResults<>(copy());
    }

    /**
     * Realm runs this query on a background thread and throws IllegalStateException on a thread
     * without a Looper. Here it gives the same results as findAll, with nothing left to load, and
     * works on any thread.
     */
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        List<E> rows = evaluate();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    /**
     * Realm throws IllegalArgumentException when sum, max, min or average name a field that is not
     * numeric. These helpers skip every value that is not a Number, so such a field gives 0 from
     * sum and average and null from max and min.
     */
    public Number sum(String field) {
        return RealmResults.sum(evaluate(), field);
    }

    public Number max(String field) {
        return RealmResults.extreme(evaluate(), field, 1);
    }

    public Number min(String field) {
        return RealmResults.extreme(evaluate(), field, -1);
    }

    public double average(String field) {
        return RealmResults.average(evaluate(), field);
    }

    RealmQuery<E> sorted(String[] fields, Sort[] orders) {
        return copy().sort(fields, orders);
    }

    // ---- evaluation

    List<E> evaluate() {
        Predicate<Object> filter = compile();
        List<E> rows = new ArrayList<>();
        Set<Object> seen = new HashSet<>();
        for (E object : source.get()) {
            if (object instanceof RealmObject && !((RealmObject) object).isValid()) {
                continue;
            }
            if (filter.test(object) && (distinctField == null
                    || seen.add(key(RealmStore.values(object, distinctField, false))))) {
                rows.add(object);
            }
        }
        if (sortFields.length > 0) {
            Comparator<E> order = null;
            for (int i = 0; i < sortFields.length; i++) {
                String field = sortFields[i];
                Comparator<E> byField = (a, b) -> compareNullsFirst(first(a, field), first(b, field));
                if (sortOrders[i] == Sort.DESCENDING) {
                    byField = byField.reversed();
                }
                order = order == null ? byField : order.thenComparing(byField);
            }
            rows.sort(order);
        }
        if (limit > 0 && rows.size() > limit) {
            return new ArrayList<>(rows.subList(0, (int) limit));
        }
        return rows;
    }

    private synchronized Predicate<Object> compile() {
        position = 0;
        if (terms.isEmpty()) {
            return object -> true;
        }
        Predicate<Object> predicate = parseOr();
        if (position != terms.size()) {
            throw new IllegalStateException("Malformed query: unmatched endGroup()");
        }
        return predicate;
    }

    private Predicate<Object> parseOr() {
        Predicate<Object> left = parseAnd();
        while (position < terms.size() && terms.get(position) == Op.OR) {
            position++;
            left = left.or(parseAnd());
        }
        return left;
    }

    private Predicate<Object> parseAnd() {
        Predicate<Object> left = parseUnary();
        while (position < terms.size() && terms.get(position) != Op.OR && terms.get(position) != Op.END) {
            left = left.and(parseUnary());
        }
        return left;
    }

    @SuppressWarnings("unchecked")
    private Predicate<Object> parseUnary() {
        if (position >= terms.size()) {
            throw new IllegalStateException("Malformed query: a condition is missing");
        }
        Object term = terms.get(position++);
        if (term == Op.NOT) {
            return parseUnary().negate();
        }
        if (term == Op.BEGIN) {
            Predicate<Object> group = parseOr();
            if (position >= terms.size() || terms.get(position) != Op.END) {
                throw new IllegalStateException("Malformed query: unmatched beginGroup()");
            }
            position++;
            return group;
        }
        if (term instanceof Op) {
            throw new IllegalStateException("Malformed query: " + term + " where a condition is expected");
        }
        return (Predicate<Object>) term;
    }

    // ---- values

    private static Object first(Object object, String field) {
        List<Object> values = RealmStore.values(object, field, false);
        return values.isEmpty() ? null : values.get(0);
    }

    private static Object key(List<Object> values) {
        Object value = values.isEmpty() ? null : values.get(0);
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Date) {
            return ((Date) value).getTime();
        }
        return value;
    }

    static boolean same(Object a, Object b) {
        if (a == null || b == null) {
            return a == b;
        }
        if (a instanceof Number && b instanceof Number || a instanceof Date && b instanceof Date) {
            return compare(a, b) == 0;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    private static boolean integral(Object n) {
        return n instanceof Integer || n instanceof Long || n instanceof Short || n instanceof Byte;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return integral(a) && integral(b)
                    ? Long.compare(((Number) a).longValue(), ((Number) b).longValue())
                    : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable) a).compareTo(b);
    }

    private static int compareNullsFirst(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return compare(a, b);
    }
}
