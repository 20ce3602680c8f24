package backend;

import org.json.JSONException;

/**
 * A backend request that is sent as JSON.
 */
public interface TokenProvider {

    String toJsonString() throws JSONException;
}
