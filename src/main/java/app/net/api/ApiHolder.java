package app.net.api;

public abstract class ApiHolder {

    /**
     * One shared provider, created when the class loads.
     */
    public static final HttpClientProvider instance = new HttpClientProvider();

    /**
     * The app's one OkHttp client, the same object as instance.getHttpClient().
     */
    public static okhttp3.OkHttpClient okHttpClient() {
        return instance.getHttpClient();
    }
}
