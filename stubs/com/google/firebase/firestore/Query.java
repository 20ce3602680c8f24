// Stand-in for Cloud Firestore's Query (firebase-firestore is not served): the filters, orders and
// limit that the app's queries use, run over one collection of the in-memory FirebaseFirestore.
// As in Firestore, ordering by a field leaves out the documents that lack it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String path;
    private final List<Filter> filters;
    private final List<Order> orders;
    final long limit;

    Query(FirebaseFirestore firestore, String path) {
        this(firestore, path, Collections.<Filter>emptyList(), Collections.<Order>emptyList(), -1);
    }

    private Query(FirebaseFirestore firestore, String path, List<Filter> filters, List<Order> orders, long limit) {
        this.firestore = firestore;
        this.path = path;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(new Filter(field, false, DocumentMapper.serialize(value, 0)));
    }

    public Query whereArrayContains(String field, Object value) {
        return where(new Filter(field, true, DocumentMapper.serialize(value, 0)));
    }

    public Query orderBy(String field) {
        return orderBy(field, Direction.ASCENDING);
    }

    public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.of(field.split("\\.")), direction);
    }

    public Query orderBy(FieldPath fieldPath, Direction direction) {
        List<Order> next = new ArrayList<>(orders);
        next.add(new Order(fieldPath.segments, direction == Direction.DESCENDING));
        return new Query(firestore, path, filters, next, limit);
    }

    /**
     * Any number is accepted: zero gives no documents and a negative one means no limit, whereas
     * Firestore throws IllegalArgumentException when the limit is not positive.
     */
    public Query limit(long limit) {
        return new Query(firestore, path, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.run(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listen(this, listener);
    }

    private Query where(Filter filter) {
        List<Filter> next = new ArrayList<>(filters);
        next.add(filter);
        return new Query(firestore, path, next, orders, limit);
    }

    boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            Object value = Values.field(data, filter.segments);
            boolean match = filter.arrayContains
                    ? value instanceof List && Values.contains((List<?>) value, filter.value)
                    : Values.has(data, filter.segments) && Values.equal(value, filter.value);
            if (!match) return false;
        }
        for (Order order : orders) {
            if (!Values.has(data, order.segments)) return false;
        }
        return true;
    }

    /** The query's orders, then the document id. */
    Comparator<DocumentSnapshot> order() {
        return (a, b) -> {
            for (Order order : orders) {
                int result = Values.compare(Values.field(a.data(), order.segments),
                        Values.field(b.data(), order.segments));
                if (result != 0) return order.descending ? -result : result;
            }
            // Ties go by ascending id even after a descending order, whereas Firestore breaks ties
            // by document name in the direction of the last orderBy.
            return a.getId().compareTo(b.getId());
        };
    }

    private static final class Filter {
        final List<String> segments;
        final boolean arrayContains;
        final Object value;

        Filter(String field, boolean arrayContains, Object value) {
            this.segments = Arrays.asList(field.split("\\."));
            this.arrayContains = arrayContains;
            this.value = value;
        }
    }

    private static final class Order {
        final List<String> segments;
        final boolean descending;

        Order(List<String> segments, boolean descending) {
            this.segments = segments;
            this.descending = descending;
        }
    }
}
