// Stand-in for Firebase Realtime Database's WebSocket client error (firebase-database is not
// served): a failed connection or handshake.
package com.google.firebase.database.tubesock;

public class WebSocketException extends RuntimeException {

    public WebSocketException(String message) {
        super(message);
    }
}
