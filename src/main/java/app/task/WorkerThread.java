/*
 * Runs one background task chosen by id, taking its input from a single Object field that run
 * casts to the type that task needs. Id 0 pings a URL built from query parameters, id 1 reads from
 * a connection and reports failures to it, id 2 invokes a Function0, and any other id shows a long
 * toast using a CrashHandler's context. The named constructor always uses id 1. The other accepts
 * any id.
 */
package app.task;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.xiaomi.push.f2_2;
import com.xiaomi.push.w1_2;
import com.xiaomi.push.z1_2;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.chat.util.CrashHandler;
import kotlin.jvm.functions.Function0;

public final class WorkerThread extends Thread {

    // Selects which task run() performs.
    public final int id;
    /**
     * Must match the id: a HashMap<String, String> for 0, a z1_2 for 1, a Function0 for 2 and a
     * CrashHandler otherwise; any other type makes run throw ClassCastException.
     */
    public final Object ref_to_not_recycle;


    public WorkerThread(z1_2 connection, String name) {
        super(name);
        this.id = 1;
        this.ref_to_not_recycle = connection;
    }

    public WorkerThread(Object obj, int id) {
        this.id = id;
        this.ref_to_not_recycle = obj;
    }

    @Override
    public final void run() {

        switch (id) {
            case 0: {
                // Sends a ping with the given query parameters.
                HashMap<String, String> params = (HashMap<String, String>) ref_to_not_recycle;
                Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps")
                        .buildUpon();
                // Each map entry becomes one query parameter appended after the fixed id
                // parameter, and the builder encodes each key and value.
                for (String key : params.keySet()) {
                    builder.appendQueryParameter(key, params.get(key));
                }
                String url = builder.build().toString();
                try {
                    HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        // getResponseCode sends the request and blocks until the status is read;
                        // any code outside 200 to 299 is only logged.
                        int responseCode = urlConnection.getResponseCode();
                        if (responseCode < 200 || responseCode >= 300) {
                            Log.w("HttpUrlPinger",
                                    "Received non-success response code " + responseCode + " from pinging URL: " + url);
                        }
                    } finally {
                        // Runs even when reading the response throws, so the connection is
                        // released on every path.
                        urlConnection.disconnect();
                    }
                } catch (IndexOutOfBoundsException ex) {
                    Log.w("HttpUrlPinger", "Error while parsing ping URL: " + url + ". " + ex.getMessage(), ex);
                } catch (IOException | RuntimeException ex) {
                    Log.w("HttpUrlPinger", "Error while pinging URL: " + url + ". " + ex.getMessage(), ex);
                }

                return;
            }


            case 1: {
                z1_2 connection = (z1_2) ref_to_not_recycle;

                try {
                    w1_2 reader = connection.u;
                    try {
                        reader.d();
                    } catch (IOException ex) {
                        // When reader.g is set, the IOException is dropped. Otherwise it reaches
                        // the outer catch, which passes an f2_2 built from the connection, 9 and
                        // the exception to connection.r.
                        if (!reader.g) {
                            throw ex;
                        }
                    }
                } catch (Exception ex) {
                    connection.r.k(new f2_2(connection, 9, ex));
                }
                break;
            }

            case 2: {
                Function0 lambda = (Function0) ref_to_not_recycle;
                lambda.invoke();
                break;
            }

            default:
                // A looper must be prepared before Toast can be used on this thread. Looper.loop
                // then blocks the thread until the looper quits.
                Looper.prepare();
                Toast.makeText((Context) ((CrashHandler) ref_to_not_recycle).contextRef.get(), "很抱歉,程序出现异常,即将退出.", Toast.LENGTH_LONG).show();
                Looper.loop();
        }

    }

}
