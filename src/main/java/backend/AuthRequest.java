package backend;

/**
 * The request of the next sign-in step: the token of the previous response and two values of the
 * step.
 */
public class AuthRequest {

    public String token;
    public String primary;
    public String secondary;

    public void setPrimary(String primary) {
        this.primary = primary;
    }

    public void setSecondary(String secondary) {
        this.secondary = secondary;
    }
}
