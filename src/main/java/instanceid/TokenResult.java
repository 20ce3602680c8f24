/*
 * A fixed InstanceIdResult: getId and getToken return the id and token given to the constructor
 * unchanged, with no validation.
 */
package instanceid;

import com.google.firebase.iid.InstanceIdResult;

public class TokenResult implements InstanceIdResult {

    public final String id;
    public final String token;

    public TokenResult(String id, String token) {
        this.id = id;
        this.token = token;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getToken() {
        return token;
    }
}
