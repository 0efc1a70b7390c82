package app.net.call;

import java.io.IOException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.Timeout;

/**
 * A call of the app's HTTP client, as OkHttp 5's call object whose members the copied
 * ResponseDispatcher and CancelTimeout read: a = the client that made it (a = the client's
 * dispatcher of asynchronous calls), b = the original request (a = its URL), d = the call's
 * timeout, which cancels the call when it fires; f() the response through the client's
 * interceptors. The exchange itself runs on the client's own call (OkHttp 4.12, built here).
 */
public final class p_2 implements Call {

    public final Client a;
    public final Original b;
    public final CancelTimeout d;
    private final OkHttpClient client;
    private final Call exchange;
    private boolean executed;
    private volatile boolean canceled;

    public p_2(OkHttpClient client, Request request) {
        this.client = client;
        this.a = Client.of(client);
        this.b = new Original(request);
        this.exchange = client.newCall(request);
        this.d = new CancelTimeout(this);
        d.timeout(client.callTimeoutMillis(), TimeUnit.MILLISECONDS);
    }

    /** The call as the logs name it: "call to" the redacted URL, marked when canceled. */
    public static String a(p_2 call) {
        return (call.canceled ? "canceled " : "") + "call to " + call.b.a.h();
    }

    /** The response through the client's interceptors and the network. */
    public Response f() throws IOException {
        if (canceled) {
            throw new IOException("Canceled");
        }
        return exchange.execute();
    }

    @Override
    public Request request() {
        return b.request;
    }

    @Override
    public Response execute() throws IOException {
        markExecuted();
        d.h();
        try {
            return f();
        } finally {
            d.exit();
        }
    }

    @Override
    public void enqueue(Callback responseCallback) {
        markExecuted();
        a.a.enqueue(new ResponseDispatcher(this, responseCallback));
    }

    @Override
    public void cancel() {
        canceled = true;
        exchange.cancel();
    }

    @Override
    public synchronized boolean isExecuted() {
        return executed;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Timeout timeout() {
        return d;
    }

    @Override
    public Call clone() {
        return new p_2(client, b.request);
    }

    private synchronized void markExecuted() {
        if (executed) {
            throw new IllegalStateException("Already Executed");
        }
        executed = true;
    }

    /** The client side of the calls: a = the dispatcher of its asynchronous calls, one per client. */
    public static final class Client {
        private static final Map<OkHttpClient, Client> CLIENTS = new WeakHashMap<>();

        public final Dispatch a;

        private Client(OkHttpClient client) {
            this.a = new Dispatch(client.dispatcher().executorService());
        }

        static synchronized Client of(OkHttpClient client) {
            Client owner = CLIENTS.get(client);
            if (owner == null) {
                owner = new Client(client);
                CLIENTS.put(client, owner);
            }
            return owner;
        }
    }

    /**
     * Runs asynchronous calls on the client's executor and keeps those running; t(call) is told
     * when one is finished.
     */
    public static final class Dispatch {
        private final ExecutorService executor;
        private final Set<ResponseDispatcher> running = new HashSet<>();

        Dispatch(ExecutorService executor) {
            this.executor = executor;
        }

        void enqueue(ResponseDispatcher call) {
            synchronized (this) {
                running.add(call);
            }
            executor.execute(call);
        }

        /** A call is done: it is no longer running. */
        public void t(ResponseDispatcher call) {
            synchronized (this) {
                if (!running.remove(call)) {
                    throw new AssertionError("Call wasn't in-flight!");
                }
            }
        }

        /** The asynchronous calls running now. */
        public synchronized int runningCallsCount() {
            return running.size();
        }
    }

    /** The request a call was made with: a = its URL. */
    public static final class Original {
        public final Request request;
        public final Url a;

        Original(Request request) {
            this.request = request;
            this.a = new Url(request.url());
        }
    }

    /** A request's URL: h() its text with the user name, password, query and fragment left out. */
    public static final class Url {
        private final HttpUrl url;

        Url(HttpUrl url) {
            this.url = url;
        }

        public String h() {
            return url.redact();
        }
    }
}
