// Stand-in for Firebase Realtime Database's Query (firebase-database is not served): the children
// of one location of the in-memory FirebaseDatabase, ordered by a child key and filtered on its
// value as chat and forum ask, read once or followed by value and child listeners.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final FirebaseDatabase database;
    final String path;
    private final String orderByChild;
    private final Object equalTo;
    private final boolean filtered;

    Query(FirebaseDatabase database, String path) {
        this(database, path, null, null, false);
    }

    private Query(FirebaseDatabase database, String path, String orderByChild, Object equalTo, boolean filtered) {
        this.database = database;
        this.path = path;
        this.orderByChild = orderByChild;
        this.equalTo = equalTo;
        this.filtered = filtered;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, path, equalTo, filtered);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderByChild, value, true);
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(new DataSnapshot(view()));
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.add(new Registration(listener));
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.add(new Registration(listener));
        return listener;
    }

    /** Stops every registration of this listener at this location. */
    public void removeEventListener(ValueEventListener listener) {
        database.remove(path, listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.remove(path, listener);
    }

    String key() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /** The value at this location as the query sees it: matching children in query order. */
    @SuppressWarnings("unchecked")
    private Object view() {
        Object value = database.read(path);
        if (orderByChild == null || !(value instanceof Map)) {
            return filtered && !(value instanceof Map) ? null : value;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
            if (!filtered || equalTo.equals(childValue(child))) children.add(child);
        }
        Collections.sort(children, (a, b) -> {
            int result = compare(childValue(a), childValue(b));
            // Ties fall back to plain string order of the keys here, while Firebase puts keys that
            // parse as 32-bit integers first, in numeric order.
            return result != 0 ? result : a.getKey().compareTo(b.getKey());
        });
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            result.put(child.getKey(), child.getValue());
        }
        return result.isEmpty() ? null : result;
    }

    private Object childValue(Map.Entry<String, Object> child) {
        // Only a direct child key is looked up here, while Firebase also accepts a nested path
        // such as a/b for orderByChild.
        return child.getValue() instanceof Map ? ((Map<?, ?>) child.getValue()).get(orderByChild) : null;
    }

    /** null, false, true, numbers, strings, then nodes. */
    private static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0 || a == null) return rank;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        return 4;
    }

    /** One listener on this query; it remembers what it last reported, to report only changes. */
    final class Registration {
        private final Object listener;
        volatile boolean active = true;
        private Object lastValue;
        private Map<String, Object> lastChildren = new LinkedHashMap<>();

        Registration(Object listener) {
            this.listener = listener;
        }

        String path() {
            return path;
        }

        Object listener() {
            return listener;
        }

        /** Called with the database locked; the events are delivered later on the main thread. */
        @SuppressWarnings("unchecked")
        void refresh(boolean first) {
            final Object value = view();
            if (listener instanceof ValueEventListener) {
                if (!first && equal(lastValue, value)) return;
                lastValue = value;
                final DataSnapshot snapshot = new DataSnapshot(FirebaseDatabase.copy(value));
                deliver(() -> ((ValueEventListener) listener).onDataChange(snapshot));
                return;
            }
            final ChildEventListener childListener = (ChildEventListener) listener;
            Map<String, Object> children = value instanceof Map
                    ? (Map<String, Object>) value : new LinkedHashMap<String, Object>();
            for (Map.Entry<String, Object> old : lastChildren.entrySet()) {
                if (!children.containsKey(old.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot(old.getValue());
                    deliver(() -> childListener.onChildRemoved(snapshot));
                }
            }
            String previous = null;
            // A child that only changes place in the order is never reported with onChildMoved
            // here, unlike Firebase.
            for (Map.Entry<String, Object> child : children.entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(FirebaseDatabase.copy(child.getValue()));
                final String previousName = previous;
                if (!lastChildren.containsKey(child.getKey())) {
                    deliver(() -> childListener.onChildAdded(snapshot, previousName));
                } else if (!equal(lastChildren.get(child.getKey()), child.getValue())) {
                    deliver(() -> childListener.onChildChanged(snapshot, previousName));
                }
                previous = child.getKey();
            }
            lastChildren = children;
        }

        private void deliver(final Runnable event) {
            database.post(() -> {
                if (active) event.run();
            });
        }

        private boolean equal(Object a, Object b) {
            return a == null ? b == null : a.equals(b);
        }
    }
}
