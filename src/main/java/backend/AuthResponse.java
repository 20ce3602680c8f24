/*
 * Carries one sign-in step's token, which the next AuthRequest takes.
 */
package backend;

public class AuthResponse {

    public String token;
}
