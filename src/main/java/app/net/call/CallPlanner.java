/*
 * Plans connection attempts for one okhttp3 Address: it decides whether a URL or request can reuse
 * it and gives the next call to try.
 */
package app.net.call;

import okhttp3.Address;
import okhttp3.HttpUrl;

import app.net.call.q_2;

import java.security.NoSuchAlgorithmException;

import kotlin.collections.ArrayDeque;

public interface CallPlanner {
    boolean isCanceled();
    kotlin.collections.ArrayDeque routeSelection();
    okhttp3.Address address();
    boolean canReuse(okhttp3.HttpUrl params);
    boolean matchesRequest(q_2 request);
    CallHandle nextCall() throws NoSuchAlgorithmException;
}
