// Stand-in for com.xiaomi.push.e0_2, the Xiaomi MiPush SDK's host manager (the vendor SDK is not
// served here): b() the process's one; a = host lists by domain; a(domain, useCached) the list of a
// domain (with the domain itself as its only host when none is known); l() drops lists that are
// empty. Built for a service (context, device identifiers, region, app id; h = the context),
// d(hosts, domain, server, fromCache) asks the host service over HTTP for a domain's hosts; there
// is no host service from this host, so on it the query fails with an IOException.
package com.xiaomi.push;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

public class e0_2 {
    private static final e0_2 instance = new e0_2();

    public final HashMap<String, c0_2> a = new HashMap<>();

    /** The context host queries run in (the last service a host manager was built for). */
    public static Context h;

    private final n_2 device;
    private final String region;
    private final String appId;
    /** The host service's last answer by domain. */
    private final HashMap<String, String> answers = new HashMap<>();

    private e0_2() {
        this.device = null;
        this.region = null;
        this.appId = null;
    }

    public e0_2(Context context, n_2 device, String region, String appId) {
        h = context;
        this.device = device;
        this.region = region;
        this.appId = appId;
    }

    public static e0_2 b() {
        return instance;
    }

    public c0_2 a(String domain, boolean useCached) {
        synchronized (a) {
            c0_2 list = a.get(domain);
            if (list == null) {
                list = new c0_2(domain);
                list.g(new g0_2(domain, 0));
                a.put(domain, list);
            }
            return list;
        }
    }

    public void l() {
        synchronized (a) {
            a.values().removeIf(list -> list.c.isEmpty());
        }
    }

    /**
     * The host service's answer for domain: asked at server first (when given), then at each of
     * hosts in turn; the first answer is kept, and with fromCache a kept answer is given without
     * asking. An IOException (the last host's) when no host answers.
     */
    public String d(ArrayList<String> hosts, String domain, String server, boolean fromCache) throws IOException {
        synchronized (answers) {
            String kept = answers.get(domain);
            if (fromCache && kept != null) {
                return kept;
            }
        }
        ArrayList<String> servers = new ArrayList<>();
        if (!TextUtils.isEmpty(server)) {
            servers.add(server);
        }
        if (hosts != null) {
            servers.addAll(hosts);
        }
        IOException failure = new IOException("no host to ask for " + domain);
        for (String host : servers) {
            Uri.Builder url = Uri.parse("http://" + host + "/gslb/").buildUpon().appendQueryParameter("list", domain);
            if (region != null) {
                url.appendQueryParameter("region", region);
            }
            if (appId != null) {
                url.appendQueryParameter("appid", appId);
            }
            if (device != null && device.a() && device.b() != null) {
                url.appendQueryParameter("oaid", device.b());
            }
            try {
                String answer = s.e(h, new URL(url.build().toString()));
                synchronized (answers) {
                    answers.put(domain, answer);
                }
                return answer;
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
