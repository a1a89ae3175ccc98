package security;

/**
 * The session an approval was validated in: its token, and whether a token still belongs to the
 * running session.
 */
public interface TokenValidator {
    String getToken();

    boolean isValid(String token);
}
