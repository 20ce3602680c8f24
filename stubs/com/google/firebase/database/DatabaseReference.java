// Stand-in for Firebase Realtime Database (firebase-database is not served): a path into the
// in-memory database of FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseReference extends Query {
    private static final String KEY_CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** The last segment of the path; null at the root. */
    public String getKey() {
        return key();
    }

    /** A child at a new key; keys of later pushes sort after those of earlier ones. */
    public DatabaseReference push() {
        return child(nextPushKey());
    }

    public Task<Void> setValue(Object value) {
        Map<String, Object> write = new LinkedHashMap<>();
        write.put(path, value);
        database.write(write);
        return Tasks.forResult(null);
    }

    private static synchronized String nextPushKey() {
        long now = System.currentTimeMillis();
        pushCounter = now == lastPushTime ? pushCounter + 1 : 0;
        lastPushTime = now;
        StringBuilder key = new StringBuilder("-");
        for (int shift = 9; shift >= 0; shift--) {
            key.append(KEY_CHARACTERS.charAt((int) ((now / pow(36, shift)) % 36)));
        }
        for (int shift = 3; shift >= 0; shift--) {
            key.append(KEY_CHARACTERS.charAt((int) ((pushCounter / pow(36, shift)) % 36)));
        }
        return key.toString();
    }

    private static long pow(int base, int exponent) {
        long result = 1;
        for (int i = 0; i < exponent; i++) result *= base;
        return result;
    }
}
