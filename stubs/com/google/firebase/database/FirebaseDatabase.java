// Stand-in for Firebase Realtime Database (firebase-database is not served): one database per
// process, kept in memory as a tree of nodes. It starts from the "database" tree of the seed file
// firebase-seed.json (next to these stand-ins in stubs/), stores writes and tells value and child
// listeners, on the main thread, about every change under their location.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static final String SEED = "/firebase-seed.json";
    private static FirebaseDatabase instance;

    /** The root node: children in TreeMaps (key order), leaves String, Long, Double or Boolean. */
    private Object root = new TreeMap<String, Object>();
    private final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private FirebaseDatabase() {
    }

    /**
     * Needs no FirebaseApp, whereas the real getInstance throws IllegalStateException until the
     * default app is initialized; the data here is the seed plus this process's writes, not a
     * server's.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            instance.loadSeed();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String segment : segments(path)) {
            // A list is a leaf to path lookups, so a path into one of its items reads null,
            // whereas the real database stores arrays as children keyed 0, 1, 2 that a path can
            // reach.
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return copy(node);
    }

    /** Writes each value (null removes) at its path, then tells the listeners once. */
    synchronized void write(Map<String, Object> valuesByPath) {
        // Every write is stored, whereas the real database checks its security rules and may
        // refuse it.
        for (Map.Entry<String, Object> entry : valuesByPath.entrySet()) {
            root = put(root, segments(entry.getKey()), 0, resolve(NodeMapper.serialize(entry.getValue(), 0)));
        }
        for (Query.Registration registration : registrations) {
            for (String path : valuesByPath.keySet()) {
                if (related(registration.path(), path)) {
                    registration.refresh(false);
                    break;
                }
            }
        }
    }

    synchronized void add(Query.Registration registration) {
        registrations.add(registration);
        registration.refresh(true);
    }

    synchronized void remove(String path, Object listener) {
        for (Iterator<Query.Registration> it = registrations.iterator(); it.hasNext(); ) {
            Query.Registration registration = it.next();
            if (registration.path().equals(path) && registration.listener() == listener) {
                registration.active = false;
                it.remove();
            }
        }
    }

    void post(Runnable event) {
        mainHandler.post(event);
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }

    private static List<String> segments(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) segments.add(segment);
        }
        return segments;
    }

    /** The node with value put at segments[index..]; empty nodes are dropped, as the database keeps none. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> segments, int index, Object value) {
        if (index == segments.size()) return value;
        TreeMap<String, Object> children = node instanceof TreeMap
                ? (TreeMap<String, Object>) node : new TreeMap<String, Object>();
        String key = segments.get(index);
        Object child = put(children.get(key), segments, index + 1, value);
        if (child == null) {
            children.remove(key);
        } else {
            children.put(key, child);
        }
        return children.isEmpty() ? null : children;
    }

    /** Stored form: maps become TreeMaps, ServerValue.TIMESTAMP becomes the current time. */
    @SuppressWarnings("unchecked")
    private static Object resolve(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) value;
            // The timestamp placeholder takes this process's clock, whereas the real database
            // fills in the server's time.
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) return System.currentTimeMillis();
            TreeMap<String, Object> children = new TreeMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                Object child = resolve(entry.getValue());
                if (child != null) children.put(entry.getKey(), child);
            }
            return children.isEmpty() ? null : children;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) value) {
                list.add(resolve(item));
            }
            return list.isEmpty() ? null : list;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object node) {
        if (node instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
                map.put(entry.getKey(), copy(entry.getValue()));
            }
            return map;
        }
        if (node instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object item : (List<?>) node) {
                list.add(copy(item));
            }
            return list;
        }
        return node;
    }

    private void loadSeed() {
        InputStream stream = FirebaseDatabase.class.getResourceAsStream(SEED);
        if (stream == null) return;
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            String text = new String(out.toByteArray(), StandardCharsets.UTF_8);
            JSONObject seed = new JSONObject(text).optJSONObject("database");
            if (seed != null) root = resolve(fromJson(seed));
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Unreadable seed " + SEED, e);
        }
        if (root == null) root = new TreeMap<String, Object>();
    }

    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) return ((Number) json).longValue();
        if (json instanceof Number) return ((Number) json).doubleValue();
        return json == JSONObject.NULL ? null : json;
    }
}
