/*
 * Bundles many unrelated callbacks into one class: the int in a picks which body runs, and b, c
 * and d carry that body's three arguments, cast back to their real types on each call. The bodies
 * set up camera surface and GL renderer futures, apply preview transformation updates and clean up
 * preview observers, start message attachment uploads, handle channel-member and user-search
 * results, and run an SQLite event store. The store code saves events, reads them back and builds
 * dropped-event metrics. execute() stores an event by running a new kind-12 instance inside the
 * store's transaction and only then schedules work for its transport context. An instance must
 * carry the kind that the calling interface method expects, since several methods switch on a and
 * the rest cast fields unchecked.
 */
package androidx.camera.core.impl;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Size;
import android.widget.Toast;

import androidx.camera.view.PreviewView;

import app.net.api.ErrorCallback;
import app.AppContextHolder;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKChannelMember;
import com.cyrovio.imsdk.entity.WKMsg;
import com.cyrovio.imsdk.interfaces.IUploadAttacResultListener;
import com.cyrovio.imsdk.manager.BaseManager;
import com.cyrovio.imsdk.manager.ConnectionManager;
import com.cyrovio.imsdk.manager.MsgManager;
import com.cyrovio.imsdk.msgmodel.WKMediaMessageContent;
import com.cyrovio.uikit.search.SearchUserEntity;
import encoding.Encoding;
import futures.FutureListener;
import gldual.DualGlProcessor;
import glrender.GlProcessor;
import logging.RoomSettingsIcon;
import media.UploadResultCallback;
import metrics.ClientMetrics;
import metrics.DroppedCount;
import metrics.GlobalMetrics;
import metrics.SourceMetrics;
import metrics.StorageMetrics;
import metrics.TimeWindow;
import ui.numpad.PwdDialogData;
import persistence.EventStore;
import persistence.StoreConfig;
import persistence.StoreFunction;
import persistence.StoredEvent;
import preview.PreviewImplementation;
import preview.ViewImplementation;
import priority.PriorityMapping;
import app.request.RequestTask;
import sync.SyncAction;
import transport.EncodedPayload;
import transport.Event;
import transport.EventBuilder;
import transport.TransportContext;
import upload.FileUploader;
import upload.UploadUrlListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

public final class j0_2 implements androidx.concurrent.futures.k_2, BaseManager.ICheckThreadBack, androidx.camera.core.c2_2, ErrorCallback, UploadUrlListener, SyncAction, PwdDialogData, StoreFunction {
    // selects which of the merged callback bodies runs
    public final int a;
    /**
     * Callback arguments whose types depend on a; the kind-1 and kind-2 constructors put an empty
     * map in d.
     */
    public final Object b;
    public final Object c;
    public final Object d;

    /**
     * Argument order differs from field order: first goes to b, kind to a, second to c and third
     * to d, so new j0_2(store, 12, event, context) gives b=store, c=event, d=context as apply's
     * kind 12 expects.
     */
    public j0_2(Object first, int kind, Object second, Object third) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
    }

    /**
     * Fixes kind 1 so l initializes a GlProcessor; the DualGlProcessor constructor below does the
     * same with kind 2.
     */
    public j0_2(GlProcessor processor, androidx.camera.core.y_2 dynamicRange) {
        this.a = 1;
        Map map = Collections.EMPTY_MAP;
        this.b = processor;
        this.c = dynamicRange;
        this.d = map;
    }

    public j0_2(DualGlProcessor processor, androidx.camera.core.y_2 dynamicRange) {
        this.a = 2;
        Map map = Collections.EMPTY_MAP;
        this.b = processor;
        this.c = dynamicRange;
        this.d = map;
    }

    @Override
    public final void onMainThread() {
        // Kind 3 forwards to ConnectionManager.notifyRequestIp; every other kind starts an
        // attachment upload, so b, c and d must then hold a MsgManager, a WKMsg and an upload
        // listener.
        switch (this.a) {
            case 3:
                ConnectionManager.notifyRequestIp((ConnectionManager) this.b, (ConnectionManager.IRequestIP) this.c, (String) this.d);
                break;
            default:
                MsgManager.startAttachUpload((MsgManager) this.b, (WKMsg) this.c, (IUploadAttacResultListener) this.d);
                break;
        }
    }

    @Override
    public final Object l(androidx.concurrent.futures.j_2 completer) {
        // Each kind hands the completer to work registered elsewhere and returns a short label
        // string for the operation.
        switch (this.a) {
            case 0:
                com.google.common.util.concurrent.ListenableFuture future = (com.google.common.util.concurrent.ListenableFuture) this.b;
                java.util.concurrent.Executor executor = (java.util.concurrent.Executor) this.c;
                Collection surfaces = (Collection) this.d;
                androidx.camera.camera2.internal.compat.s cancelTask = new androidx.camera.camera2.internal.compat.s(future, 5);
                // When completer.c is non-null, an s task built from future is registered on it to
                // run on executor; when it is null this step is skipped.
                com.google.common.util.concurrent.ListenableFuture cancellation = completer.c;
                if (cancellation != null) {
                    cancellation.addListener(cancelTask, executor);
                }
                // The completer goes into a k0_2 that a FutureListener pairs with future, added to
                // run on executor once future finishes.
                k0_2 completion = new k0_2(completer, 0);
                future.addListener(new FutureListener(future, completion, 0), executor);
                // The label embeds the collection's string form; for an ArrayList of two surfaces
                // it reads surfaceList[[s1, s2]].
                return "surfaceList[" + surfaces + "]";
            // Both GL kinds pass the processor, the requested dynamic range and the completer to a
            // b_2 task through runSafely, with a k_2(0) as the second argument.
            case 1:
                GlProcessor processor = (GlProcessor) this.b;
                androidx.camera.core.y_2 dynamicRange = (androidx.camera.core.y_2) this.c;
                Map map = Collections.EMPTY_MAP;
                processor.runSafely(new androidx.camera.camera2.internal.compat.b_2(processor, dynamicRange, completer), new androidx.camera.camera2.internal.k_2(0));
                return "Init GlRenderer";
            // Every kind other than 0 and 1 reaches this branch, and b must then be a
            // DualGlProcessor.
            default:
                DualGlProcessor dualProcessor = (DualGlProcessor) this.b;
                androidx.camera.core.y_2 requestedRange = (androidx.camera.core.y_2) this.c;
                Map map2 = Collections.EMPTY_MAP;
                dualProcessor.runSafely(new androidx.camera.camera2.internal.compat.b_2(dualProcessor, requestedRange, completer), new androidx.camera.camera2.internal.k_2(0));
                return "Init GlRenderer";
        }
    }

    @Override
    public final void onUrlReady(String url) {
        // TextUtils.isEmpty is true for null and for an empty string, so either one reports a
        // failed upload for the content in b without calling the uploader; otherwise the file at
        // the content's localPath is uploaded to url, keyed by the message's clientSeq, and
        // UploadResultCallback reports to the same listener.
        if (TextUtils.isEmpty(url)) {
            ((IUploadAttacResultListener) this.d).onUploadResult(false, (WKMediaMessageContent) this.b);
        } else {
            FileUploader.INSTANCE.upload(url, ((WKMediaMessageContent) this.b).localPath, ((WKMsg) this.c).clientSeq, new UploadResultCallback((WKMediaMessageContent) this.b, (IUploadAttacResultListener) this.d));
        }
    }

    // 12: store one event, 13: read stored events, otherwise: collect dropped-event metrics
    @Override
    public final Object apply(Object obj) {
        long contextId;
        LogEventDropped.Reason reasonForNumber;
        Encoding encoding;
        int kind = this.a;
        switch (kind) {
            case 12:
                EventStore store = (EventStore) this.b;
                Event event = (Event) this.c;
                EncodedPayload payload = event.payload;
                String transportName = event.transportName;
                TransportContext transportContext = (TransportContext) this.d;
                SQLiteDatabase database = (SQLiteDatabase) obj;
                Integer zero = 0;
                long pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long databaseSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = store.config;
                // At or above maxSizeBytes nothing is written: one CACHE_FULL drop is recorded for
                // this transport name and -1 is returned in place of a row id.
                if (databaseSize >= config.maxSizeBytes) {
                    store.recordDroppedEvent(1L, LogEventDropped.Reason.CACHE_FULL, transportName);
                    return -1L;
                }
                // Reuses the row id of an existing transport context; otherwise inserts a new
                // context row with next_request_ms 0 and takes the id that insert returns.
                Long existingId = EventStore.getContextId(database, transportContext);
                if (existingId != null) {
                    contextId = existingId.longValue();
                } else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", transportContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.priority)));
                    contentValues.put("next_request_ms", zero);
                    byte[] extras = transportContext.extras;
                    if (extras != null) {
                        // Extras are stored as Base64 text with default flags; null extras leave
                        // the column out of the row.
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = database.insert("transport_contexts", null, contentValues);
                }
                int maxInlineBytes = config.maxInlineBytes;
                byte[] bytes = payload.bytes;
                // A payload exactly maxInlineBytes long still counts as inline.
                boolean inline = bytes.length <= maxInlineBytes;
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.timestampMs));
                eventValues.put("uptime_ms", Long.valueOf(event.uptimeMs));
                eventValues.put("payload_encoding", payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", zero);
                eventValues.put("inline", Boolean.valueOf(inline));
                // A non-inline event keeps an empty payload column, and its bytes are stored only
                // in event_payloads.
                eventValues.put("payload", inline ? bytes : new byte[0]);
                long insert = database.insert("events", null, eventValues);
                if (!inline) {
                    // payloads above the inline limit are split into ordered chunks
                    int chunkCount = (int) Math.ceil((double) bytes.length / maxInlineBytes);
                    for (int sequence = 1; sequence <= chunkCount; sequence++) {
                        // With 2500 bytes and maxInlineBytes 1000, chunkCount is ceil(2.5) = 3 and
                        // the loop writes bytes 0–999, 1000–1999 and 2000–2499 under sequence
                        // numbers 1, 2 and 3; Math.min keeps the last slice inside the array.
                        byte[] chunk = Arrays.copyOfRange(bytes, (sequence - 1) * maxInlineBytes, Math.min(sequence * maxInlineBytes, bytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(insert));
                        chunkValues.put("sequence_num", Integer.valueOf(sequence));
                        chunkValues.put("bytes", chunk);
                        database.insert("event_payloads", null, chunkValues);
                    }
                }
                // Each metadata entry becomes its own event_metadata row linked by the new event
                // id; an empty map writes none.
                Iterator metadataEntries = Collections.unmodifiableMap(event.metadata).entrySet().iterator();
                while (metadataEntries.hasNext()) {
                    Map.Entry entry = (Map.Entry) metadataEntries.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(insert));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    database.insert("event_metadata", null, metadataValues);
                }
                // The new events row id becomes the transaction's result for the caller.
                return Long.valueOf(insert);
            // Turns each cursor row into a StoredEvent appended to the list in c, all sharing the
            // context in d; results come back through that list and null is returned.
            case 13:
                EventStore eventStore = (EventStore) this.b;
                ArrayList events = (ArrayList) this.c;
                TransportContext eventContext = (TransportContext) this.d;
                Cursor cursor = (Cursor) obj;
                // Columns are read by position (0 id, 1 transport name, 2 timestamp, 3 uptime, 4
                // encoding name, 5 inline payload, 6 code, 7 inline flag), so the query feeding
                // this cursor must select them in that order.
                while (cursor.moveToNext()) {
                    long eventId = cursor.getLong(0);
                    int inlineFlag = cursor.getInt(7) != 0 ? 1 : 0;
                    EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap();
                    String string = cursor.getString(1);
                    // A null transport name aborts the read with NullPointerException, and rows
                    // read before it stay in the list.
                    if (string == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = string;
                    builder.timestampMs = cursor.getLong(2);
                    builder.uptimeMs = cursor.getLong(3);
                    if (inlineFlag != 0) {
                        String encodingName = cursor.getString(4);
                        // A null encoding name falls back to EventStore.DEFAULT_ENCODING in both
                        // branches.
                        if (encodingName == null) {
                            encoding = EventStore.DEFAULT_ENCODING;
                        } else {
                            encoding = new Encoding(encodingName);
                        }
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new EncodedPayload(encoding, blob);
                    } else {
                        String encodingName = cursor.getString(4);
                        if (encodingName == null) {
                            encoding = EventStore.DEFAULT_ENCODING;
                        } else {
                            encoding = new Encoding(encodingName);
                        }
                        // Chunks are fetched in sequence_num order so they join back in the order
                        // kind 12 wrote them; chunks of 1000, 1000 and 500 bytes give a 2500-byte
                        // array filled at offsets 0, 1000 and 2000.
                        Cursor query = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(eventId)}, null, null, "sequence_num");
                        byte[] joined;
                        try {
                            Cursor chunkCursor = query;
                            ArrayList chunks = new ArrayList();
                            int totalLength = 0;
                            while (chunkCursor.moveToNext()) {
                                byte[] chunk = chunkCursor.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            joined = new byte[totalLength];
                            int offset = 0;
                            for (int index = 0; index < chunks.size(); index++) {
                                byte[] part = (byte[]) chunks.get(index);
                                System.arraycopy(part, 0, joined, offset, part.length);
                                offset += part.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading a blob throws.
                            query.close();
                        }
                        builder.payload = new EncodedPayload(encoding, joined);
                    }
                    // A null code column leaves the builder's code unset.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    events.add(new StoredEvent(eventId, eventContext, builder.build()));
                }
                return null;
            // Groups rows of source, reason number and count into per-source DroppedCount lists,
            // then builds ClientMetrics from them plus a time window and storage figures.
            default:
                EventStore metricsStore = (EventStore) this.b;
                HashMap sourceDrops = (HashMap) this.c;
                com.xiaomi.mipush.sdk.x_2 metricsBuilder = (com.xiaomi.mipush.sdk.x_2) this.d;
                ArrayList sourceList = (ArrayList) metricsBuilder.b;
                Cursor dropCursor = (Cursor) obj;
                while (dropCursor.moveToNext()) {
                    String source = dropCursor.getString(0);
                    int reasonNumber = dropCursor.getInt(1);
                    LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
                    // The reason number is checked against seven known reasons in turn; a number
                    // matching none is logged as a warning and counted as REASON_UNKNOWN.
                    if (reasonNumber != reason.getNumber()) {
                        LogEventDropped.Reason messageTooOld = LogEventDropped.Reason.MESSAGE_TOO_OLD;
                        if (reasonNumber != messageTooOld.getNumber()) {
                            LogEventDropped.Reason cacheFull = LogEventDropped.Reason.CACHE_FULL;
                            if (reasonNumber != cacheFull.getNumber()) {
                                LogEventDropped.Reason payloadTooBig = LogEventDropped.Reason.PAYLOAD_TOO_BIG;
                                if (reasonNumber != payloadTooBig.getNumber()) {
                                    LogEventDropped.Reason maxRetriesReached = LogEventDropped.Reason.MAX_RETRIES_REACHED;
                                    if (reasonNumber != maxRetriesReached.getNumber()) {
                                        LogEventDropped.Reason invalidPayload = LogEventDropped.Reason.INVALID_PAYLOD;
                                        if (reasonNumber != invalidPayload.getNumber()) {
                                            LogEventDropped.Reason serverError = LogEventDropped.Reason.SERVER_ERROR;
                                            if (reasonNumber != serverError.getNumber()) {
                                                RoomSettingsIcon.warn("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", Integer.valueOf(reasonNumber));
                                                reasonForNumber = reason;
                                            } else {
                                                reasonForNumber = serverError;
                                            }
                                        } else {
                                            reasonForNumber = invalidPayload;
                                        }
                                    } else {
                                        reasonForNumber = maxRetriesReached;
                                    }
                                } else {
                                    reasonForNumber = payloadTooBig;
                                }
                            } else {
                                reasonForNumber = cacheFull;
                            }
                        } else {
                            reasonForNumber = messageTooOld;
                        }
                    } else {
                        reasonForNumber = reason;
                    }
                    long count = dropCursor.getLong(2);
                    // The first row for a source creates its list, and later rows for that source
                    // append to it, so repeated reasons stay as separate DroppedCount entries.
                    if (!sourceDrops.containsKey(source)) {
                        sourceDrops.put(source, new ArrayList());
                    }
                    ((List) sourceDrops.get(source)).add(new DroppedCount(count, reasonForNumber));
                }
                Iterator sourceEntries = sourceDrops.entrySet().iterator();
                // Sources come out in HashMap iteration order, so their order in the result is not
                // fixed.
                while (sourceEntries.hasNext()) {
                    Map.Entry sourceEntry = (Map.Entry) sourceEntries.next();
                    int defaultValue = SourceMetrics.DEFAULT_VALUE;
                    new ArrayList();
                    sourceList.add(new SourceMetrics((String) sourceEntry.getKey(), Collections.unmodifiableList((List) sourceEntry.getValue())));
                }
                long now = metricsStore.clock.getTime();
                // The time window comes from a separate transaction run with the current clock
                // time and is stored in the a field of the object in d, next to the source list in
                // its b field.
                metricsBuilder.a = (TimeWindow) metricsStore.runInTransaction(new androidx.media3.common.z(now));
                long storageBytes = metricsStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong() * metricsStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong();
                // Current storage uses the same page_size times page_count product as kind 12,
                // while the maximum is taken from StoreConfig.DEFAULT.
                long maxBytes = StoreConfig.DEFAULT.maxSizeBytes;
                GlobalMetrics globalMetrics = new GlobalMetrics(new StorageMetrics(storageBytes, maxBytes));
                metricsBuilder.c = globalMetrics;
                metricsBuilder.d = (String) metricsStore.nameSupplier.get();
                // The result reads back the window and name just stored on d, with the source list
                // wrapped as unmodifiable.
                return new ClientMetrics((TimeWindow) metricsBuilder.a, Collections.unmodifiableList(sourceList), globalMetrics, (String) metricsBuilder.d);
        }
    }

    @Override
    public final void b(androidx.camera.core.SurfaceRequest.TransformationInfo transformationInfo) {
        androidx.camera.view.d_2 listener = (androidx.camera.view.d_2) this.b;
        androidx.camera.core.SurfaceRequest request = (androidx.camera.core.SurfaceRequest) this.d;
        CameraInternal camera = (CameraInternal) this.c;
        PreviewView previewView = listener.a;
        androidx.camera.core.e1_2.a("PreviewView", "Preview transformation info updated. " + transformationInfo);
        // A lens-facing value of 0 sets the front-facing flag that goes into the transform.
        boolean frontFacing = camera.getCameraInfoInternal().getLensFacing() == 0;
        androidx.camera.view.c_2 transform = androidx.camera.view.PreviewViewNames.d(previewView);
        Size resolution = request.getResolution();
        androidx.camera.core.e1_2.a("PreviewTransform", "Transformation info set: " + transformationInfo + " " + resolution + " " + frontFacing);
        androidx.camera.core.SurfaceRequest.TransformationInfo info = transformationInfo;
        // The crop rect, rotation, target rotation, resolution, front flag, camera-transform flag
        // and sensor-to-buffer matrix are all copied onto the object from PreviewViewNames.d
        // before it is handed back to the view at the end.
        transform.b = info.getCropRect();
        transform.c = info.getRotationDegrees();
        int targetRotation = info.getTargetRotation();
        transform.e = targetRotation;
        transform.a = resolution;
        transform.f_2 = frontFacing;
        transform.g = info.hasCameraTransform();
        transform.d = info.getSensorToBufferTransform();
        // The flag given to PreviewViewNames.e is true when the target rotation is -1 or the
        // current implementation is a ViewImplementation; a null or any other implementation gives
        // false.
        if (targetRotation != -1) {
            PreviewImplementation implementation = androidx.camera.view.PreviewViewNames.b(previewView);
            if (implementation == null || !(implementation instanceof ViewImplementation)) {
                androidx.camera.view.PreviewViewNames.e(previewView, false);
            } else {
                androidx.camera.view.PreviewViewNames.e(previewView, true);
            }
        } else {
            androidx.camera.view.PreviewViewNames.e(previewView, true);
        }
        androidx.camera.view.PreviewViewNames.a(previewView, transform);
    }

    /**
     * Acts only on result code 200; any other code leaves all three states untouched.
     */
    public final void c(int resultCode, SearchUserEntity resultData) {
        androidx.compose.runtime.MutableState userState = (androidx.compose.runtime.MutableState) this.b;
        androidx.compose.runtime.MutableState statusState = (androidx.compose.runtime.MutableState) this.c;
        androidx.compose.runtime.MutableState loadedState = (androidx.compose.runtime.MutableState) this.d;
        boolean active = true;
        if (resultCode == 200) {
            // For an existing user whose channel from getChannel with the uid and 1 is followed
            // and not deleted, showApply is cleared before the entity is published.
            if (resultData != null && resultData.exist == 1 && resultData.data != null) {
                WKChannel channel = WKIM.getInstance().getChannelManager().getChannel(resultData.data.uid, (byte) 1);
                if (channel != null && channel.follow == 1 && channel.isDeleted == 0) {
                    resultData.showApply = false;
                }
            }
            userState.setValue(resultData);
            // The status state is true only for a non-null result with status 1, so status 0 or a
            // null result sets false; the loaded state is set true in every 200 case.
            if (resultData == null || resultData.status != 1) {
                active = false;
            }
            statusState.setValue(Boolean.valueOf(active));
            loadedState.setValue(Boolean.TRUE);
        }
    }

    public final void d() {
        androidx.camera.view.d_2 listener = (androidx.camera.view.d_2) this.b;
        Observable.Observer observer = (Observable.Observer) this.c;
        CameraInternal camera = (CameraInternal) this.d;
        AtomicReference activeObserver = androidx.camera.view.PreviewViewNames.g(listener.a);
        // Clears the view's active observer only while it is still this observer and sets IDLE on
        // success; once another observer is stored the loop ends without touching it.
        do {
            if (activeObserver.compareAndSet(observer, null)) {
                androidx.camera.view.PreviewViewNames.a(observer, PreviewView.StreamState.IDLE);
                break;
            }
        } while (activeObserver.get() == observer);
        // Any pending future tied to the observer is cancelled without interruption and its slot
        // cleared, then the observer is removed from the camera state.
        Future future = androidx.camera.view.PreviewViewNames.e(observer);
        if (future != null) {
            future.cancel(false);
            androidx.camera.view.PreviewViewNames.e(observer, null);
        }
        camera.getCameraState().removeObserver(observer);
    }

    @Override
    public final void notifyError(int code, String message) {
        String channelId = (String) this.b;
        WKChannelMember member = (WKChannelMember) this.c;
        androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) this.d;
        // Code 200 or an empty message counts as success: updateMemberStatus is called for this
        // channel and member uid, and the counter goes up by one, for example from 3 to 4.
        if (code == 200 || TextUtils.isEmpty(message)) {
            WKIM.getInstance().getChannelMembersManager().updateMemberStatus(channelId, (byte) 2, member.memberUID, 0);
            counter.setIntValue(counter.getIntValue() + 1);
            return;
        }
        // Any other case shows the message as a short toast (duration 0) at the top (gravity 48),
        // offset 400 pixels down.
        Toast toast = Toast.makeText(AppContextHolder.INSTANCE.getContext(), message, 0);
        toast.setGravity(48, 0, 400);
        toast.show();
    }

    @Override
    public final Object execute() {
        RequestTask requestTask = (RequestTask) this.b;
        TransportContext transportContext = (TransportContext) this.c;
        Event event = (Event) this.d;
        EventStore eventStore = (EventStore) requestTask.repository;
        Priority priority = transportContext.priority;
        String name = event.transportName;
        String destination = transportContext.backendName;
        String logTag = RoomSettingsIcon.tagFor("SQLiteEventStore");
        // The debug line is built only when the tag is loggable at level 3, Log.DEBUG.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + name + " for destination " + destination);
        }
        ((Long) eventStore.runInTransaction(new j0_2(eventStore, 12, event, transportContext))).longValue();
        // Runs after the kind-12 insert transaction returns; that transaction's id, including -1
        // for a full store, is discarded.
        requestTask.storage.schedule(transportContext, 1, false);
        return null;
    }
}
