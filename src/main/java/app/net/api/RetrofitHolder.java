/*
 * Holds one Retrofit instance; volatile makes a reassignment visible to other threads.
 */
package app.net.api;

import retrofit2.Retrofit;

public final class RetrofitHolder {

    public volatile Retrofit retrofit;
}
