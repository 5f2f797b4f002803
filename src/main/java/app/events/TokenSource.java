package app.events;

/**
 * Supplies a token string and can be told to refresh it.
 */
public interface TokenSource {
    String getToken();

    void refreshToken();
}
