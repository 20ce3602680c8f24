// Stand-in for Cloud Firestore (firebase-firestore is not served): one database per process, kept
// in memory. It starts from the "firestore" documents of the seed file firebase-seed.json (next to
// these stand-ins in stubs/), stores writes, answers queries and tells snapshot listeners, on the
// main thread, about every change.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public class FirebaseFirestore {
    static final String SEED = "/firebase-seed.json";
    private static FirebaseFirestore instance;

    /** Document data by document path ("courses/UNAM/exams/MATE"), in path order. */
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();

    private FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
            instance.loadSeed();
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    public WriteBatch batch() {
        return new WriteBatch(this);
    }

    /** Runs the function on a new batch and commits it. */
    public Task<Void> runBatch(WriteBatch.Function function) {
        WriteBatch batch = batch();
        function.apply(batch);
        return batch.commit();
    }

    public FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    /**
     * Stores the settings at any time, and they change nothing, whereas Firestore throws
     * IllegalStateException once the instance has already been used.
     */
    public void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        this.settings = settings;
    }

    synchronized DocumentSnapshot read(DocumentReference reference) {
        return new DocumentSnapshot(reference, Values.copy(documents.get(reference.getPath())));
    }

    synchronized QuerySnapshot run(Query query) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = query.path + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) break;
            if (path.indexOf('/', prefix.length()) < 0 && query.matches(entry.getValue())) {
                result.add(new DocumentSnapshot(new DocumentReference(this, path), Values.copy(entry.getValue())));
            }
        }
        Collections.sort(result, query.order());
        if (query.limit >= 0 && result.size() > query.limit) {
            result = new ArrayList<>(result.subList(0, (int) query.limit));
        }
        return new QuerySnapshot(result);
    }

    /** Applies every write or none: an update of a missing document fails the whole commit. */
    Task<Void> commit(List<WriteBatch.Write> writes) {
        synchronized (this) {
            Map<String, Map<String, Object>> changed = new LinkedHashMap<>();
            for (WriteBatch.Write write : writes) {
                String path = write.reference.getPath();
                Map<String, Object> current = changed.containsKey(path)
                        ? changed.get(path) : documents.get(path);
                if (write.kind == WriteBatch.Kind.UPDATE && current == null) {
                    return Tasks.forException(
                            new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
                }
                Map<String, Object> next;
                if (write.kind == WriteBatch.Kind.SET) {
                    next = apply(new LinkedHashMap<String, Object>(), write.data, false);
                } else {
                    // For an update, a key such as "a.b" is stored as one top-level field, whereas
                    // Firestore's update reads dotted keys as paths into nested maps.
                    next = apply(Values.copy(current == null ? new LinkedHashMap<String, Object>() : current),
                            write.data, write.kind == WriteBatch.Kind.MERGE);
                }
                changed.put(path, next);
            }
            documents.putAll(changed);
            notifyListeners(changed.keySet());
        }
        return Tasks.forResult(null);
    }

    /** Writes the fields of data into target; a merge goes into nested maps, other writes replace. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> apply(Map<String, Object> target, Map<String, Object> data, boolean merge) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            Object value = entry.getValue();
            Object previous = target.get(entry.getKey());
            if (value instanceof FieldValue) {
                target.put(entry.getKey(), ((FieldValue) value).resolve(previous));
            } else if (value instanceof Map) {
                Map<String, Object> base = merge && previous instanceof Map
                        ? (Map<String, Object>) previous : new LinkedHashMap<String, Object>();
                target.put(entry.getKey(), apply(base, (Map<String, Object>) value, merge));
            } else {
                target.put(entry.getKey(), Values.copy(value));
            }
        }
        return target;
    }

    ListenerRegistration listen(DocumentReference reference, EventListener<DocumentSnapshot> listener) {
        return register(new Registration(reference, null, listener));
    }

    ListenerRegistration listen(Query query, EventListener<QuerySnapshot> listener) {
        return register(new Registration(null, query, listener));
    }

    private synchronized ListenerRegistration register(final Registration registration) {
        registrations.add(registration);
        registration.post();
        return new ListenerRegistration() {
            @Override
            public void remove() {
                synchronized (FirebaseFirestore.this) {
                    registration.active = false;
                    registrations.remove(registration);
                }
            }
        };
    }

    private void notifyListeners(Set<String> changedPaths) {
        Set<String> collections = new HashSet<>();
        for (String path : changedPaths) {
            collections.add(path.substring(0, path.lastIndexOf('/')));
        }
        // A query listener is posted a new snapshot after any write to a document directly in its
        // collection, even one that leaves its results unchanged, whereas Firestore raises no
        // event when a query's results stay the same.
        for (Registration registration : registrations) {
            if (registration.document != null ? changedPaths.contains(registration.document.getPath())
                    : collections.contains(registration.query.path)) {
                registration.post();
            }
        }
    }

    /** One snapshot listener; each event carries the data as it was when the change was made. */
    private final class Registration {
        final DocumentReference document;
        final Query query;
        final EventListener<?> listener;
        volatile boolean active = true;

        Registration(DocumentReference document, Query query, EventListener<?> listener) {
            this.document = document;
            this.query = query;
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        void post() {
            final Object snapshot = document != null ? read(document) : run(query);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (active) ((EventListener<Object>) listener).onEvent(snapshot, null);
                }
            });
        }
    }

    private void loadSeed() {
        InputStream stream = FirebaseFirestore.class.getResourceAsStream(SEED);
        if (stream == null) return;
        try {
            JSONObject seed = new JSONObject(readText(stream)).optJSONObject("firestore");
            if (seed == null) return;
            for (Iterator<String> paths = seed.keys(); paths.hasNext(); ) {
                String path = paths.next();
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) fromJson(seed.getJSONObject(path));
                documents.put(path, data);
            }
        } catch (IOException | JSONException | ParseException e) {
            throw new IllegalStateException("Unreadable seed " + SEED, e);
        }
    }

    static String readText(InputStream stream) throws IOException {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Seed values: JSON as is, numbers as Long/Double, and {"$timestamp": "2025-08-01T00:00:00Z"}. */
    private static Object fromJson(Object json) throws JSONException, ParseException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            if (object.length() == 1 && object.has("$timestamp")) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                return new Timestamp(format.parse(object.getString("$timestamp")));
            }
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
