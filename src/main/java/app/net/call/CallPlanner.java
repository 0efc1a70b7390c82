package app.net.call;

import cf.a_2;
import cf.z;

import app.net.call.q_2;

import java.security.NoSuchAlgorithmException;

import kotlin.collections.ArrayDeque;

public interface CallPlanner {
    boolean isCanceled();
    kotlin.collections.ArrayDeque routeSelection();
    a_2 address();
    boolean canReuse(z params);
    boolean matchesRequest(q_2 request);
    CallHandle nextCall() throws NoSuchAlgorithmException;
}
