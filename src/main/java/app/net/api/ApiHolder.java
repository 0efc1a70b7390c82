package app.net.api;

public abstract class ApiHolder {

    /**
     * One shared provider, created when the class loads.
     */
    public static final HttpClientProvider instance = new HttpClientProvider();
}
