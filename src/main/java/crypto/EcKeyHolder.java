package crypto;

import java.security.interfaces.ECPublicKey;

/**
 * The recipient's public key that the sender of a hybrid encryption derives its key with.
 */
public class EcKeyHolder {

    public final ECPublicKey recipientPublicKey;

    public EcKeyHolder(ECPublicKey recipientPublicKey) {
        this.recipientPublicKey = recipientPublicKey;
    }
}
