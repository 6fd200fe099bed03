/*
 * Immutable record of a sign-in: all three fields are fixed at construction, and expiresAt stays
 * as the text it was given, unparsed.
 */
package auth;

/**
 * A stored sign-in: the account server's token, its expiry and whether the licence is active.
 */
public class Session {
    public final String token;
    public final String expiresAt;
    public final boolean licenseActive;

    public Session(String token, String expiresAt, boolean licenseActive) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.licenseActive = licenseActive;
    }
}
