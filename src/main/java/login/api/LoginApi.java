package login.api;

/**
 * The one LoginApiService the screens use.
 */
public final class LoginApi {
    public static final LoginApiService INSTANCE = new LoginApiService();

    private LoginApi() {
    }
}
