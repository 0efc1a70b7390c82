// Stands in for the app's backend: the HTTP API under /v1/ and the IM socket, on loopback only, with
// all state in memory. Run: java -cp <classes>:<gson.jar> server.StubServer [httpPort [imPort]]
// (0 or nothing = a free port). Set the app's api_base_url preference to apiBaseUrl().
package server;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** Starts and stops the stand-in backend; tests run it in-process and read the SMS codes it "sends". */
public final class StubServer {
    private final Store store;
    private final Payments payments;
    private final LiveRooms live;
    private final KeyPair rsa;
    private final HttpApi http;
    private final ImServer im;
    private final Friends friends;
    private final Map<String, String> smsByPhone = new HashMap<>();
    private volatile String lastSmsCode;
    private volatile boolean quiet;

    private StubServer(int httpPort, int imPort) throws IOException {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            rsa = g.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        store = new Store(this);
        friends = new Friends(this, store);
        payments = new Payments(store);
        live = new LiveRooms(this, store);
        im = new ImServer(this, store, imPort);
        try {
            http = new HttpApi(this, store, httpPort);
        } catch (IOException e) {
            im.stop();
            throw e;
        }
    }

    /** Starts both servers on 127.0.0.1; port 0 picks a free one. */
    public static StubServer start(int httpPort, int imPort) throws IOException {
        return new StubServer(httpPort, imPort);
    }

    /** Starts both servers on free loopback ports. */
    public static StubServer start() throws IOException {
        return new StubServer(0, 0);
    }

    public void stop() {
        http.stop();
        im.stop();
        log("stopped");
    }

    public int httpPort() {
        return http.port();
    }

    public int imPort() {
        return im.port();
    }

    /** The value for the app's api_base_url preference (the app adds "/v1/"). */
    public String apiBaseUrl() {
        return "http://127.0.0.1:" + httpPort();
    }

    /** The last SMS verification code printed, or null. */
    public String lastSmsCode() {
        return lastSmsCode;
    }

    /** The last code sent to [zonePhone] ("0086" + number), or null. */
    public synchronized String lastSmsCode(String zonePhone) {
        return smsByPhone.get(zonePhone);
    }

    /** Turns the request log off (SMS codes are still printed). */
    public StubServer quiet(boolean quiet) {
        this.quiet = quiet;
        return this;
    }

    public Store store() {
        return store;
    }

    /** The contacts part (friends, requests, blacklist, ...). */
    Friends friends() {
        return friends;
    }

    /** The payment service: wallets, payment passwords, transfers, red packets. */
    public Payments payments() {
        return payments;
    }

    /** The live rooms: the lobby's rooms, who is in each room, bans and mutes. */
    public LiveRooms live() {
        return live;
    }

    public ImServer im() {
        return im;
    }

    /** Offers a release as the newest (GET common/appversion). */
    public void publishRelease(String version, String notes, String downloadUrl, boolean forced) {
        http.publishRelease(version, notes, downloadUrl, forced);
    }

    /** Sends a CMD message to [uid] over the IM socket (now, or at its next connect). */
    public void sendCmd(String uid, String cmd, JsonObject param) {
        im.cmd(uid, cmd, param);
    }

    /** The IM RSA public key as sent in connack: Base64 of the X.509 (SubjectPublicKeyInfo) encoding. */
    public String rsaPublicKey() {
        return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
    }

    /** Where a real backend would send an SMS: the code is printed in the server log. */
    synchronized void smsSent(String zonePhone, String code, String purpose) {
        smsByPhone.put(zonePhone, code);
        lastSmsCode = code;
        System.out.println("[server] SMS to " + zonePhone + " (" + purpose + "): code " + code);
        System.out.flush();
    }

    void log(String line) {
        if (!quiet) {
            System.out.println("[server] " + line);
            System.out.flush();
        }
    }

    public static void main(String[] args) throws Exception {
        int httpPort = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        int imPort = args.length > 1 ? Integer.parseInt(args[1]) : 0;
        StubServer s = start(httpPort, imPort);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("HTTP on 127.0.0.1:" + s.httpPort() + ", IM on 127.0.0.1:" + s.imPort());
        System.out.flush();
        Thread.currentThread().join();
    }
}
