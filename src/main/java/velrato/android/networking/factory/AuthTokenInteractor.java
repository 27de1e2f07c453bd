package velrato.android.networking.factory;

/**
 * Reads and stores the access and refresh tokens of the signed-in user.
 */
public interface AuthTokenInteractor {

    String getAccessToken();

    void setAccessToken(String accessToken);

    String getRefreshToken();

    void setRefreshToken(String refreshToken);
}
