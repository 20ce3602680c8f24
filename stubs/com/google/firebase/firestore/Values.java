// Stand-in for Cloud Firestore's value handling (firebase-firestore is not served): copies,
// compares and looks up the stored values (String, Long, Double, Boolean, Timestamp, List, Map).
package com.google.firebase.firestore;

import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Values {
    private Values() {
    }

    /** A deep copy, so that no reader or writer shares a list or map with the store. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                list.add(copy(item));
            }
            return (T) list;
        }
        return value;
    }

    /** The value at a dotted field path ("a.b"), or null when a segment is missing. */
    static Object field(Map<String, Object> data, List<String> segments) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map)) return null;
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }

    static boolean has(Map<String, Object> data, List<String> segments) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map) || !((Map<?, ?>) value).containsKey(segment)) return false;
            value = ((Map<?, ?>) value).get(segment);
        }
        return true;
    }

    static boolean equal(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            return compare(a, b) == 0;
        }
        if (a instanceof List && b instanceof List) {
            List<?> x = (List<?>) a;
            List<?> y = (List<?>) b;
            if (x.size() != y.size()) return false;
            for (int i = 0; i < x.size(); i++) {
                if (!equal(x.get(i), y.get(i))) return false;
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    static boolean contains(List<?> list, Object element) {
        for (Object item : list) {
            if (equal(item, element)) return true;
        }
        return false;
    }

    /** Orders values: null, booleans, numbers, timestamps, strings, then anything else by text. */
    static int compare(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) return rank;
        if (a instanceof Boolean) return Boolean.compare((Boolean) a, (Boolean) b);
        if (a instanceof Long && b instanceof Long) return Long.compare((Long) a, (Long) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof Timestamp) return ((Timestamp) a).compareTo((Timestamp) b);
        if (a == null) return 0;
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof Timestamp) return 3;
        if (value instanceof String) return 4;
        return 5;
    }
}
