package backend;

/**
 * Encrypts the payload of a hybrid encryption with the key its sender derives.
 */
public interface EncryptionHelper {
}
