/*
 * Implements many unrelated callback interfaces in one class, holding an Object target and an int
 * type. Each interface method casts target to the one type it needs, so an instance only works for
 * the methods that match the target it was built with. execute and l also branch on type. The
 * roles include collecting jsoup node text, opening notification settings, reporting auth and
 * device results, forwarding media picks, returning a cropped image path, SQLite event-store
 * upkeep, inserting IME content, POSTing gzip bodies and discarding stray camera images.
 */
package account.presenter;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.camera.core.e1_2;
import androidx.camera.core.impl.j0_2;
import androidx.camera.core.impl.t0_2;
import androidx.camera.core.impl.ImageReaderProxy;
import androidx.compose.foundation.lazy.staggeredgrid.o_2;
import androidx.core.view.i1_2;

import app.chat.util.FileSaveCallback;
import app.chat.util.MessageListener;
import app.net.api.ErrorCallback;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.firebase.encoders.EncodingException;
import com.cyrovio.base.act.WKCropImageActivity;
import com.cyrovio.security.ui.device.DeviceManageComposeActivity;
import com.xiaomi.mipush.sdk.x_2;

import core.ContextProvider;

import device.DevicePresenter;
import device.DeviceView;

import listener.ConvUpdater;
import listener.StatusListener;

import media.MediaCallback;
import media.MediaHandler;
import media.MediaOptions;
import media.MediaSource;
import media.MediaTarget;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.Reference;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import kotlin.collections.EmptyList;

import q5.t_2;

import util.RomUtils;

public final class ResultDispatcher implements ErrorCallback, androidx.concurrent.futures.k_2, MediaCallback, MessageListener, o2.e_2, StatusListener, ConvUpdater, FileSaveCallback, t0_2, x5.a_2 {
    /**
     * Selects the branch in execute and l; the constructor taking o_2 fixes it at 4.
     */
    public final int type;
    /**
     * Each callback method casts this to its own expected type; a mismatch throws
     * ClassCastException on first use.
     */
    public final Object target;

    /**
     * Leaving a node adds nothing; all text is gathered in head.
     */
    @Override
    public void tail(int depth, org.jsoup.nodes.Node node) {
    }

    /**
     * Appends the raw text of text, data and comment nodes to the target StringBuilder in
     * traversal order, while elements add nothing. For <p>a<!--b--></p> the builder gains "ab".
     */
    @Override
    public void head(int depth, org.jsoup.nodes.Node node) {
        StringBuilder sb = (StringBuilder) this.target;
        if (node instanceof org.jsoup.nodes.TextNode) {
            sb.append(((org.jsoup.nodes.TextNode) node).getWholeText());
            return;
        }
        if (node instanceof org.jsoup.nodes.DataNode) {
            sb.append(((org.jsoup.nodes.DataNode) node).getWholeData());
            return;
        }
        if (node instanceof org.jsoup.nodes.Comment) {
            sb.append(((org.jsoup.nodes.Comment) node).getData());
        }
    }

    /**
     * target must be a Context. Only which == 1 does anything; other values return without effect.
     */
    @Override
    public void onClick(int which) {
        Context context = (Context) this.target;
        if (which == 1) {
            // On the ROM that RomUtils matches, any exception from building or starting the intent
            // is printed and swallowed. The general path below has no such guard.
            if (RomUtils.isRom("EMUI")) {
                try {
                    Intent intent = new Intent();
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK, set only on this intent, which is used
                    // for the pre-26 path.
                    intent.addFlags(268435456);
                    // From API 26 the channel settings screen for the message channel is opened.
                    // Older versions fall through to the app-level screen, using legacy
                    // app_package and app_uid extras.
                    if (Build.VERSION.SDK_INT >= 26) {
                        Intent channelIntent = new Intent("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                        channelIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        channelIntent.putExtra("android.provider.extra.CHANNEL_ID", "wk_new_msg_notification");
                        context.startActivity(channelIntent);
                        Log.e("跳转的类型", "-->1");
                        return;
                    }
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("app_package", context.getPackageName());
                    intent.putExtra("app_uid", context.getApplicationInfo().uid);
                    context.startActivity(intent);
                    Log.e("跳转的类型", "-->2");
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            // Same channel/app split as above, but this intent carries both the uid extra and the
            // package extra whichever action is chosen.
            Intent intent2 = new Intent();
            if (Build.VERSION.SDK_INT >= 26) {
                intent2.setAction("android.settings.CHANNEL_NOTIFICATION_SETTINGS");
                intent2.putExtra("android.provider.extra.CHANNEL_ID", "wk_new_msg_notification");
            } else {
                intent2.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            }
            intent2.putExtra("app_uid", context.getApplicationInfo().uid);
            intent2.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
            context.startActivity(intent2);
        }
    }

    /**
     * target must be a MemberPickerFactory whose viewRef holds an AuthView. If the view has been
     * cleared, the result is dropped. Code 200 reports success, and any other code hides loading
     * and shows msg.
     */
    @Override
    public void notifyError(int code, String msg) {
        if (((MemberPickerFactory) this.target).viewRef.get() != null) {
            if (code == 200) {
                ((AuthView) ((MemberPickerFactory) this.target).viewRef.get()).onAuthSuccess();
                return;
            }
            ((AuthView) ((MemberPickerFactory) this.target).viewRef.get()).hideLoading();
            Toast toast = Toast.makeText(ContextProvider.instance.getContext(), msg, Toast.LENGTH_SHORT);
            // Gravity 48 is Gravity.TOP, so the toast appears near the top with a y offset of 400.
            toast.setGravity(48, 0, 400);
            toast.show();
        }
    }

    /**
     * target must be a MediaHandler; the selection goes to its delegate unchanged.
     */
    @Override
    public void onMediaSelected(MediaSource source, MediaTarget mediaTarget, Collection collection) {
        ((MediaHandler) this.target).delegate.onMediaSelected(source, mediaTarget, collection);
    }

    /**
     * target must be the crop activity. It returns the saved path under the extra "path" with
     * result code -1 (RESULT_OK), then finishes.
     */
    @Override
    public void onSaved(String path) {
        WKCropImageActivity activity = (WKCropImageActivity) this.target;
        Intent intent = new Intent();
        intent.putExtra("path", path);
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Runs one SQLite job chosen by type. 16 reads dropped-event counts, 17 purges old events, and
     * 18 clears drop counts and stamps the upload time. Any other type hands each context that has
     * events to a handler. Every job commits only if setTransactionSuccessful is reached before
     * endTransaction in finally.
     */
    @Override
    public Object execute() {
        switch (this.type) {
            case 16:
                w5.g_2 metricsStore = (w5.g_2) ((w5.c_2) this.target);
                int defaultMetrics = s5.a_2.e;
                x_2 metricsBuilder = new x_2();
                metricsBuilder.a = null;
                metricsBuilder.b = new ArrayList();
                metricsBuilder.c = null;
                metricsBuilder.d = "";
                HashMap hashMap = new HashMap();
                SQLiteDatabase metricsDb = metricsStore.a();
                metricsDb.beginTransaction();
                s5.a_2 metrics;
                try {
                    // The cursor over dropped-event rows and a j0_2 built from the store, hashMap
                    // and the fresh builder go to w5.g_2.l. Its result, cast to s5.a_2, is what
                    // this case returns.
                    metrics = (s5.a_2) w5.g_2.l(metricsDb.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new j0_2(metricsStore, 14, hashMap, metricsBuilder));
                    metricsDb.setTransactionSuccessful();
                } finally {
                    metricsDb.endTransaction();
                }
                return metrics;
            case 17:
                w5.g_2 eventStore = (w5.g_2) ((w5.d_2) this.target);
                // cutoff is the current reading of eventStore.b minus eventStore.d.d. For example,
                // 1,000,000 minus 600,000 gives 400,000, so rows with timestamp_ms below 400,000
                // count as too old.
                long cutoff = eventStore.b.b() - eventStore.d.d;
                SQLiteDatabase eventsDb = eventStore.a();
                eventsDb.beginTransaction();
                int deleted;
                try {
                    String[] args = {String.valueOf(cutoff)};
                    // Old rows are tallied per transport_name as MESSAGE_TOO_OLD drops before
                    // being deleted. The tally and the delete share the same bound cutoff inside
                    // one transaction, so they cover the same rows.
                    Cursor cursor = eventsDb.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args);
                    try {
                        while (cursor.moveToNext()) {
                            int count = cursor.getInt(0);
                            String transportName = cursor.getString(1);
                            eventStore.f(count, LogEventDropped.Reason.MESSAGE_TOO_OLD, transportName);
                        }
                    } finally {
                        // Closed in finally so the cursor is released even if recording a drop
                        // throws.
                        cursor.close();
                    }
                    // The deleted row count becomes the Integer this case returns.
                    deleted = eventsDb.delete("events", "timestamp_ms < ?", args);
                    eventsDb.setTransactionSuccessful();
                } finally {
                    eventsDb.endTransaction();
                }
                return Integer.valueOf(deleted);
            case 18:
                w5.g_2 uploadStore = (w5.g_2) ((v5.e_2) this.target).i;
                SQLiteDatabase uploadDb = uploadStore.a();
                uploadDb.beginTransaction();
                try {
                    // Clearing the drop table and recording the upload time share one transaction,
                    // so either both apply or neither does.
                    uploadDb.compileStatement("DELETE FROM log_event_dropped").execute();
                    uploadDb.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + uploadStore.b.b()).execute();
                    uploadDb.setTransactionSuccessful();
                    return null;
                } finally {
                    uploadDb.endTransaction();
                }
            default:
                // target must be an f. Its b field supplies the event store, and its c field
                // receives each context found.
                com.xiaomi.mipush.sdk.f task = (com.xiaomi.mipush.sdk.f) this.target;
                SQLiteDatabase contextsDb = ((w5.g_2) ((w5.d_2) task.b)).a();
                contextsDb.beginTransaction();
                List list;
                try {
                    // The join keeps only contexts referenced by at least one event row, and
                    // distinct removes the duplicates that several events would produce.
                    list = (List) w5.g_2.l(contextsDb.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new r.c_2(2));
                    contextsDb.setTransactionSuccessful();
                } finally {
                    contextsDb.endTransaction();
                }
                // Each context is handed to c.u with 1 and false only after the transaction has
                // ended.
                for (t_2 transportContext : (List<t_2>) list) {
                    ((top.zibin.luban.io.a_2) task.c).u(transportContext, 1, false);
                }
                return null;
        }
    }

    /**
     * target must be an AppCompatEditText. IME content is wrapped in a ClipData and offered to the
     * view. The method returns true only when i1_2.k returns null.
     */
    @Override
    public boolean d(e4.q_2 inputContentInfo, int flags, Bundle bundle) {
        AppCompatEditText editText = (AppCompatEditText) this.target;
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 25+ with bit 1 of flags set, permission is requested through e() first; if that
        // throws, the content is refused with false.
        if (sdkInt >= 25 && (flags & 1) != 0) {
            try {
                ((o2.g_2) inputContentInfo.b).e();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            Parcelable parcelable = (Parcelable) ((o2.g_2) inputContentInfo.b).a();
            // The caller's bundle is copied rather than changed before the content info is added;
            // a null bundle becomes a new one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable);
        }
        o2.g_2 content = (o2.g_2) inputContentInfo.b;
        ClipData clipData = new ClipData(content.getDescription(), new ClipData.Item(content.b()));
        androidx.core.view.g_2 builder;
        // API 31+ uses the zc.c_2 builder and older versions fill an h_2 directly. Both get source
        // value 2 and then receive the same extras.
        if (sdkInt >= 31) {
            builder = new zc.c_2(clipData, 2);
        } else {
            androidx.core.view.h_2 compatBuilder = new androidx.core.view.h_2();
            builder = compatBuilder;
            compatBuilder.b = clipData;
            compatBuilder.c = 2;
        }
        builder.c(content.j());
        builder.setExtras(bundle);
        return i1_2.k(editText, builder.build()) == null;
    }

    /**
     * target must be a DevicePresenter. On 200 the list goes into the activity's devices state,
     * with null replaced by an empty list. Otherwise loading is hidden and msg shown. A cleared
     * view drops the result in both cases.
     */
    public void showList(int code, String msg, List list) {
        Reference viewRef = ((DevicePresenter) this.target).viewRef;
        if (code == 200) {
            if (viewRef.get() != null) {
                ((DeviceManageComposeActivity) viewRef.get()).devices.setValue(list == null ? EmptyList.INSTANCE : list);
            }
            return;
        }
        DeviceView view = (DeviceView) viewRef.get();
        if (view != null) {
            view.hideLoading();
            view.showError(msg);
        }
    }

    /**
     * POSTs request.third, encoded and gzip-compressed, to the URL in request.first. It adds
     * request.second as an API key header when non-null. It returns a result of status code,
     * optional redirect URL and a long taken from the parsed body.
     */
    public androidx.camera.core.impl.x_2 postRequest(com.google.common.reflect.x_2 request) throws IOException {
        o5.b_2 backend = (o5.b_2) this.target;
        URL url = (URL) request.first;
        String tag = p6.a_2.r("CctTransportBackend");
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url));
        }
        HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
        // Connect timeout is fixed at 30,000 ms, while the read timeout comes from backend.g.
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here; 301, 302 and 307 are returned below with their Location
        // URL instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = (String) request.second;
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Failures while opening or writing are mapped to codes rather than thrown.
        // ConnectException and UnknownHostException give 500, and EncodingException or any other
        // IOException gives 400. The two subclasses must be caught before IOException to get 500.
        try {
            OutputStream outputStream = httpURLConnection.getOutputStream();
            try {
                // The gzip stream is closed before the raw stream so the compressed data is
                // complete. On any failure each stream is still closed, with close errors added as
                // suppressed.
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(outputStream);
                try {
                    backend.a.encode((p5.j_2) request.third, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                } catch (Throwable encodeError) {
                    try {
                        gZIPOutputStream.close();
                    } catch (Throwable closeError) {
                        encodeError.addSuppressed(closeError);
                    }
                    throw encodeError;
                }
                gZIPOutputStream.close();
            } catch (Throwable writeError) {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        writeError.addSuppressed(closeError);
                    }
                }
                throw writeError;
            }
            if (outputStream != null) {
                outputStream.close();
            }
        } catch (ConnectException e) {
            p6.a_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new androidx.camera.core.impl.x_2(500, null, 0L);
        } catch (UnknownHostException e) {
            p6.a_2.h("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new androidx.camera.core.impl.x_2(500, null, 0L);
        } catch (EncodingException e) {
            p6.a_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new androidx.camera.core.impl.x_2(400, null, 0L);
        } catch (IOException e) {
            p6.a_2.h("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new androidx.camera.core.impl.x_2(400, null, 0L);
        }
        int responseCode = httpURLConnection.getResponseCode();
        Integer valueOf = Integer.valueOf(responseCode);
        String statusTag = p6.a_2.r("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", valueOf));
        }
        p6.a_2.g("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        p6.a_2.g("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // A redirect status returns the Location header as a URL; a missing header makes new URL
        // throw.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new androidx.camera.core.impl.x_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        } else if (responseCode != 200) {
            return new androidx.camera.core.impl.x_2(responseCode, null, 0L);
        } else {
            InputStream inputStream = httpURLConnection.getInputStream();
            try {
                // The body is gunzipped only when the response declares Content-Encoding gzip;
                // otherwise it is read as is.
                InputStream gZIPInputStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream;
                try {
                    // p5.o_2.a parses the body, and its a field becomes the long in the result.
                    androidx.camera.core.impl.x_2 response = new androidx.camera.core.impl.x_2(responseCode, null, p5.o_2.a(new BufferedReader(new InputStreamReader(gZIPInputStream))).a);
                    // Streams are closed inner first. The error path below closes each one too,
                    // attaching close failures as suppressed before rethrowing.
                    if (gZIPInputStream != null) {
                        gZIPInputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                    return response;
                } catch (Throwable readError) {
                    if (gZIPInputStream != null) {
                        try {
                            gZIPInputStream.close();
                        } catch (Throwable closeError) {
                            readError.addSuppressed(closeError);
                        }
                    }
                    throw readError;
                }
            } catch (Throwable streamError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }
                throw streamError;
            }
        }
    }

    // Throws any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable escapes unchanged. The RuntimeException return
        // type only lets callers write throw rethrow(x).
        throw (T) thrown;
    }

    /**
     * type only matters to execute and l; every other method relies on target alone.
     */
    public ResultDispatcher(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    /**
     * Stores state as target with type 4.
     */
    public ResultDispatcher(o_2 state, MediaOptions mediaoptions) {
        this.type = 4;
        this.target = state;
    }

    /**
     * Gives the completer to the target and returns a debug label. Type 1 stores
     * completer.completer in the g0.m_2's k reference, and any other type stores the whole
     * completer in an o_2's c field.
     */
    @Override
    public Object l(androidx.concurrent.futures.j_2 completer) {
        switch (this.type) {
            case 1:
                ((g0.m_2) this.target).k.set(completer.completer);
                return "textureViewImpl_waitForNextFrame";
            default:
                androidx.camera.camera2.internal.o_2 listener = (androidx.camera.camera2.internal.o_2) this.target;
                listener.c = completer;
                return "RequestCompleteListener[" + listener + "]";
        }
    }

    /**
     * Drains an image nobody asked for. If the reader yields one, it is logged as discarded and
     * closed.
     */
    @Override
    public void c(ImageReaderProxy imageReader) {
        try {
            // An IllegalStateException from acquiring is ignored. Any other throwable is rethrown
            // unchanged through rethrow.
            try {
                AutoCloseable image = imageReader.acquireLatestImage();
                if (image != null) {
                    androidx.camera.core.c_2.j();
                    e1_2.g("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: " + image);
                    image.close();
                }
            } catch (IllegalStateException e) {
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }
}
