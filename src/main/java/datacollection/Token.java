/*
 * Wraps a single token string as a value object whose equality, hash and text form all depend on
 * that string alone.
 */
package datacollection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Token {
    public String token;

    @Override
    public boolean equals(Object obj) {
        // Only Token instances, subclasses included, can compare equal; a null argument gives
        // false.
        if (!(obj instanceof Token)) {
            return false;
        }
        Token other = (Token) obj;
        // Equality looks only at token, through Objects.equal. hashCode must stay consistent with
        // this.
        return com.google.android.gms.common.internal.Objects.equal(this.token, other.token);
    }

    public Token(final String token) {
        this.token = token;
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array, so a null token gives 31 and equal tokens always give equal
        // hashes.
        return Arrays.hashCode(new Object[]{this.token});
    }

    @Override
    public String toString() {
        Objects.requireNonNull(this, "null reference");
        List<String> fields = new ArrayList<>();
        String value = this.token;
        Objects.requireNonNull("token", "null reference");
        // The builder is sized exactly for "token=" plus the value; a null value prints as "null".
        fields.add(new StringBuilder(String.valueOf("token").length() + 1 + String.valueOf(value).length()).append("token").append("=").append(value).toString());
        // Example: token "abc" yields Token{token=abc}; a subclass shows its own simple name
        // instead.
        StringBuilder builder = new StringBuilder(100).append(getClass().getSimpleName()).append('{');
        int size = fields.size();
        for (int i = 0; i < size; i++) {
            builder.append(fields.get(i));
            // The separator goes only between fields, never after the last one.
            if (i < size - 1) {
                builder.append(", ");
            }
        }
        return builder.append('}').toString();
    }
}
