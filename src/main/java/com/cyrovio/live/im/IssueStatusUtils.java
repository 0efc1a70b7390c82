/*
 * Turns a JSON array into a list of strings, and pairs seven issue status keys with their
 * bacc-prefixed forms once, when the class loads.
 */
package com.cyrovio.live.im;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.b0_2;

import org.json.JSONArray;

import kotlin.ranges.IntRange;
import kotlin.collections.IntIterator;

public abstract class IssueStatusUtils {
    public static final ArrayList parseStringArray(JSONArray jsonarray) {
        IntRange range = androidx.camera.core.impl.utils.e_2.L(0, jsonarray.length());
        // An IntRange is not a Collection, so collectionSizeOrDefault falls back to 10 as the
        // starting capacity, and the list grows past that as needed.
        ArrayList arraylist = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        do {
            if (!it.hasNext())
                return arraylist;
            // optString does not throw for a null entry, so each index adds one string, in array
            // order.
            arraylist.add(jsonarray.optString(it.nextInt()));
        }
        while (true);
    }

    public static final Object issueStatusMap;
    static {
        Pair pairs[] = new Pair[7];
        pairs[0] = new Pair("issue.opening", "bacc.issue.opening");
        pairs[1] = new Pair("issue.stopping", "bacc.issue.stopping");
        pairs[2] = new Pair("issue.checkout", "bacc.issue.checkout");
        pairs[3] = new Pair("issue.drawing", "bacc.issue.drawing");
        pairs[4] = new Pair("issue.finished", "bacc.issue.finished");
        pairs[5] = new Pair("issue.countdown", "bacc.issue.countdown");
        pairs[6] = new Pair("issue.terminated", "bacc.issue.terminated");
        // The result of b0_2.N is kept as a plain Object, so callers must cast it.
        issueStatusMap = b0_2.N(pairs);
    }


}
