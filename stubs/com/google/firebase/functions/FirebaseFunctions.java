// Stand-in for Cloud Functions for Firebase (firebase-functions is not served). The app's
// callables are payments, so this is a billing stand-in that answers unpaid: processCardPayment
// declines the card, activatePurchase refuses the Play purchase, and generateOXXOPay hands out a
// reference that stays pending. Only a test may mark a payment paid (markPaidForTest); no app code
// can. A payment is named by the card token (the order's "tokenId" or "cardToken"), the Play
// purchase token ("purchaseToken" or "orderId") or the OXXO reference that generateOXXOPay gave.
// Like the server, it writes what the app then reads from the Firestore stand-in: the caller's
// OXXO reference at users/{uid}/oxxoReferences/{product id} (the product id is the sku in capitals,
// as the app reads it back from a Play purchase), and a paid order at users/{uid}/orders/{orderId}.
package com.google.firebase.functions;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class FirebaseFunctions {
    private static final long OXXO_VALIDITY_MILLIS = 3L * 24 * 60 * 60 * 1000;
    private static final Map<String, FirebaseFunctions> instances = new HashMap<>();
    private static final Set<String> paid = new HashSet<>();
    /** OXXO references handed out, by user and sku. */
    private static final Map<String, Map<String, Object>> oxxoReferences = new HashMap<>();
    private static final SecureRandom random = new SecureRandom();

    private final String region;

    private FirebaseFunctions(String region) {
        this.region = region;
    }

    public static FirebaseFunctions getInstance() {
        return getInstance("us-central1");
    }

    public static synchronized FirebaseFunctions getInstance(String region) {
        FirebaseFunctions functions = instances.get(region);
        if (functions == null) {
            functions = new FirebaseFunctions(region);
            instances.put(region, functions);
        }
        return functions;
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }

    /** For tests only: the payment named paymentId (card token, purchase token, OXXO reference) is paid. */
    @VisibleForTesting
    public static synchronized void markPaidForTest(String paymentId) {
        paid.add(paymentId);
    }

    Task<HttpsCallableResult> call(String name, Object data) {
        Map<?, ?> request = data instanceof Map ? (Map<?, ?>) data : new HashMap<>();
        synchronized (FirebaseFunctions.class) {
            switch (name) {
                case "processCardPayment":
                    return answer(isPaid(request, "tokenId", "cardToken")
                            ? success("orderId", writeOrder(request, newOrderId()))
                            : failure("La tarjeta fue rechazada."));
                case "activatePurchase":
                    return answer(isPaid(request, "purchaseToken", "orderId")
                            ? success("orderId", writeOrder(request, String.valueOf(request.get("orderId"))))
                            : failure("La compra no pudo ser verificada."));
                case "generateOXXOPay":
                    return answer(success(oxxoReference(request)));
                default:
                    return Tasks.forException(
                            new FirebaseException("NOT_FOUND: no function " + name + " in " + region));
            }
        }
    }

    private static boolean isPaid(Map<?, ?> request, String... keys) {
        for (String key : keys) {
            if (request.get(key) != null && paid.contains(String.valueOf(request.get(key)))) return true;
        }
        return false;
    }

    /** The caller's unexpired reference for this sku, or a new pending one. */
    private static Map<String, Object> oxxoReference(Map<?, ?> request) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        String key = (user == null ? "" : user.getUid()) + "/" + request.get("sku");
        Map<String, Object> reference = oxxoReferences.get(key);
        long now = System.currentTimeMillis();
        if (reference == null || (Long) reference.get("expiration") < now
                || !String.valueOf(reference.get("price")).equals(String.valueOf(request.get("productPrice")))) {
            StringBuilder number = new StringBuilder();
            for (int i = 0; i < 14; i++) number.append(random.nextInt(10));
            reference = new HashMap<>();
            reference.put("reference", number.toString());
            reference.put("sku", request.get("sku"));
            reference.put("price", request.get("productPrice"));
            reference.put("expiration", now + OXXO_VALIDITY_MILLIS);
            oxxoReferences.put(key, reference);
        }
        if (user != null && reference.get("sku") != null) {
            Map<String, Object> document = new HashMap<>(reference);
            document.put("expiration", new Date((Long) reference.get("expiration")));
            FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                    .collection("oxxoReferences")
                    .document(String.valueOf(reference.get("sku")).toUpperCase(Locale.ROOT))
                    .set(document);
        }
        HashMap<String, Object> answer = new HashMap<>(reference);
        answer.put("status", paid.contains(reference.get("reference")) ? "paid" : "pending");
        return answer;
    }

    /** Keeps the paid order where the confirmation screen reads it, dated now; gives its id back. */
    private static String writeOrder(Map<?, ?> request, String orderId) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Map<String, Object> order = new HashMap<>();
            for (Map.Entry<?, ?> entry : request.entrySet()) {
                order.put(String.valueOf(entry.getKey()), entry.getValue());
            }
            order.put("orderId", orderId);
            order.put("date", new Date());
            FirebaseFirestore.getInstance().collection("users").document(user.getUid())
                    .collection("orders").document(orderId).set(order);
        }
        return orderId;
    }

    private static String newOrderId() {
        return "ord_" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }

    private static Task<HttpsCallableResult> answer(HashMap<String, Object> data) {
        return Tasks.forResult(new HttpsCallableResult(data));
    }

    private static HashMap<String, Object> success(String key, Object value) {
        HashMap<String, Object> response = new HashMap<>();
        response.put(key, value);
        return success(response);
    }

    private static HashMap<String, Object> success(Map<String, Object> response) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("success", true);
        data.put("response", new HashMap<>(response));
        return data;
    }

    /** The shape the card screen reads: error.details[0].message. */
    private static HashMap<String, Object> failure(String message) {
        HashMap<String, Object> detail = new HashMap<>();
        detail.put("message", message);
        List<Object> details = new ArrayList<>();
        details.add(detail);
        HashMap<String, Object> error = new HashMap<>();
        error.put("details", details);
        HashMap<String, Object> data = new HashMap<>();
        data.put("success", false);
        data.put("error", error);
        return data;
    }
}
