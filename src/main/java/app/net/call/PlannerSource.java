/*
 * Exposes a request and a CallPlanner to whoever needs both.
 */
package app.net.call;

import app.net.call.q_2;

public interface PlannerSource {
    q_2 request();

    CallPlanner planner();
}
