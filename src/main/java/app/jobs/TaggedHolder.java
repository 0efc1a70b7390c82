/*
 * Pairs an int type with a single Object value, so one class can play many roles; each interface
 * method casts value to the class it expects, so only the methods matching how an instance was
 * built can be used. Constructors choose value by type or by argument: a latch, set, deque, hash
 * map, options bundle, thread pool, provider client, camera quirk data, or a nested holder over a
 * Galois field. The type also steers finalize and toString. The larger pieces are Reed-Solomon
 * correction (correctErrors extracts codewords and calls decode on the nested field holder), a
 * media-picker handler that sends videos, GIFs or images to a chat, voice-recording panel
 * callbacks, and a 16:9 cover crop.
 */
package app.jobs;

import android.content.ComponentName;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.CaptureSessionOnClosedNotCalledQuirk;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Quirks;

import app.camera.DefaultRanges;
import app.camera.ProfileRanges;
import app.capture.CaptureOptionKeys;
import app.channel.ResultListener;
import chatview.ChatView;
import app.cover.BitmapListener;
import app.cover.CoverLoader;
import app.display.DisplayOptions;
import app.fab.LayoutSpec;
import app.fab.PaddingSpec;
import app.fab.SizeSpec;
import app.fonts.QueryWrapper;
import app.image.ResultCallback;
import app.image.SelectedMedia;
import app.picker.PickerSession;
import app.pool.PoolEntry;
import app.callbacks.IntCallback;
import app.record.RecordPanel;
import app.reedsolomon.GaloisField;
import app.reedsolomon.GaloisPoly;
import app.sort.ConstantsHolder;
import app.task.TaskListener;
import app.threads.WorkerFactory;
import app.transport.TransportDefaults;
import app.util.CharTable;
import app.voice.RecordListener;
import app.voice.VoiceRecorderManager;
import app.zoom.ZoomController;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.v8_2;
import com.google.zxing.ChecksumException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.cyrovio.base.glide.ChooseResultModel;
import com.cyrovio.base.msg.model.WKGifContent;
import com.cyrovio.imsdk.WKIM;
import com.cyrovio.imsdk.entity.WKChannel;
import com.cyrovio.imsdk.entity.WKSendOptions;
import com.cyrovio.imsdk.msgmodel.WKImageContent;
import com.cyrovio.imsdk.msgmodel.WKTextContent;
import com.cyrovio.imsdk.msgmodel.WKVideoContent;
import com.cyrovio.imsdk.msgmodel.WKVoiceContent;
import com.cyrovio.uikit.chat.ChatDetailActivity;
import com.cyrovio.uikit.view.voice.LineWaveVoiceView;
import com.xiaomi.push.c2_2;
import com.xiaomi.push.k2_2;
import com.xiaomi.push.service.XMPushService;
import com.xiaomi.push.v1_2;
import com.xiaomi.push.v3;

import java.io.FileInputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.Timer;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaggedHolder implements c2_2, BitmapListener, SizeSpec, PaddingSpec, LayoutSpec, TaskListener, ResultCallback, androidx.camera.core.z, RecordListener, com.google.android.datatransport.runtime.dagger.internal.b_2, QueryWrapper, ResultListener {
    /**
     * Chooses the role this holder plays; it is set once in every constructor.
     */
    public final int type;

    /**
     * The role's payload; its runtime class depends on the type and constructor, and methods cast
     * it without checking.
     */
    public Object value;

    /**
     * Stores only the type; the flag is ignored and value stays null until it is assigned from
     * outside.
     */
    public TaggedHolder(int type, boolean flag) {
        this.type = type;
    }

    /**
     * Returns a type 19 holder wrapping ProfileRanges when the device is on API 33 or later and
     * reports dynamic range profiles; on older APIs, or when the profiles are null, it returns the
     * shared DefaultRanges instance.
     */
    public static TaggedHolder fromCharacteristics(androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        TaggedHolder holder = null;
        if (sdkInt >= 33) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                // This precondition repeats the outer API test, so it holds whenever this line is
                // reached.
                androidx.core.util.f.f(sdkInt >= 33, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");
                holder = new TaggedHolder(new ProfileRanges(dynamicRangeProfiles), 19);
            }
        }
        return holder == null ? DefaultRanges.INSTANCE : holder;
    }

    @Override
    public void a(v1_2 packet) {
        // value is the XMPushService here; the incoming packet is passed to the service's k() as a
        // PacketJob of kind 0.
        XMPushService xMPushService = (XMPushService) this.value;
        xMPushService.k(new PacketJob(xMPushService, packet, 0));
    }

    /**
     * For latch holders (type 4 builds a latch of count 1), cancel, failure and success each count
     * down the same latch, so the first outcome releases waiters and later calls have no further
     * effect.
     */
    @Override
    public void onCanceled() {
        ((CountDownLatch) this.value).countDown();
    }

    /**
     * value is the provider client from the Context and Uri constructor; null is a no-op. A client
     * that is AutoCloseable is closed, otherwise it is released, and any Throwable, checked or
     * not, is rethrown unchecked.
     */
    @Override
    public void close() {
        try {
            ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
            if (contentProviderClient != null) {
                if (contentProviderClient instanceof AutoCloseable) {
                    ((AutoCloseable) contentProviderClient).close();
                } else if (contentProviderClient instanceof ExecutorService) {
                    v8_2.y((ExecutorService) contentProviderClient);
                } else {
                    contentProviderClient.release();
                }
            }
        } catch (Throwable th) {
            // rethrow's generic cast lets a checked exception escape a method that declares none.
            throw rethrow(th);
        }
    }

    @Override
    public void d(k2_2 intent) {
        // The received k2_2 is passed to the held service's k() as an IntentJob.
        XMPushService xMPushService = (XMPushService) this.value;
        xMPushService.k(new IntentJob(xMPushService, intent));
    }

    @Override
    public int getEndPadding() {
        // End padding of the extended FAB held in value; getWidth adds the same amount.
        return com.google.android.material.floatingactionbutton.ExtendedFabNames.x((ExtendedFloatingActionButton) this.value);
    }

    /**
     * value is a PickerSession whose host is the chat. A selection of exactly one video is sent as
     * video content; any other selection is sent item by item in order, with videos as video
     * content and other files as GIF or image content.
     */
    @Override
    public void onResult2(ArrayList list) {
        ChatView chatView = (ChatView) ((PickerSession) this.value).host;
        if (list.size() == 1 && ((SelectedMedia) list.get(0)).result == ChooseResultModel.video) {
            WKVideoContent videoContent = new WKVideoContent();
            // The cover path comes from ChannelManager2 for the video file, and the local path is
            // the file itself.
            videoContent.coverLocalPath = ChannelManager2.coverPath(((SelectedMedia) list.get(0)).path);
            videoContent.localPath = ((SelectedMedia) list.get(0)).path;
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(((SelectedMedia) list.get(0)).path);
                // The extracted metadata string is parsed as a long and integer-divided by 1000,
                // e.g. 12345 becomes 12; a null or non-numeric value throws, and the finally block
                // still releases the retriever.
                videoContent.second = Long.valueOf(retriever.extractMetadata(9)).longValue() / 1000;
            } finally {
                try {
                    // Release errors are printed and swallowed so they cannot hide an exception
                    // from the try block or stop the send.
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            videoContent.size = com.google.common.reflect.x_2.v(((SelectedMedia) list.get(0)).path);
            ((ChatDetailActivity) chatView).sendMessage(videoContent);
            return;
        }
        int size = list.size();
        // Items are handled independently, so a mixed selection sends one message per file in
        // selection order.
        for (int index = 0; index < size; index++) {
            String path = ((SelectedMedia) list.get(index)).path;
            if (((SelectedMedia) list.get(index)).result == ChooseResultModel.video) {
                WKVideoContent videoContent = new WKVideoContent();
                videoContent.coverLocalPath = ChannelManager2.coverPath(path);
                videoContent.localPath = path;
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(path);
                    videoContent.second = Long.valueOf(retriever.extractMetadata(9)).longValue() / 1000;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                videoContent.size = com.google.common.reflect.x_2.v(path);
                ((ChatDetailActivity) chatView).sendMessage(videoContent);
            } else {
                // A GIF file starts with "GIF8" and ends with the ';' trailer byte
                boolean gif = false;
                int[] header = new int[5];
                try (FileInputStream stream = new FileInputStream(path)) {
                    header[0] = stream.read();
                    header[1] = stream.read();
                    header[2] = stream.read();
                    header[3] = stream.read();
                    // After the four header reads, skipping available() minus one bytes lands on
                    // the final byte; read() returns -1 at end of file, so a file shorter than
                    // five bytes cannot match.
                    stream.skip(stream.available() - 1);
                    header[4] = stream.read();
                    stream.close();
                    gif = header[0] == 71 && header[1] == 73 && header[2] == 70 && header[3] == 56 && header[4] == 59;
                } catch (Exception e) {
                    // Any I/O failure leaves gif false, so the file falls through to plain image
                    // content.
                    e.printStackTrace();
                }
                // A detected GIF is sent as GIF content only when the is_register_sticker value is
                // a Boolean, whatever that Boolean holds; otherwise it is sent as an image.
                if (gif && ConstantsHolder.lock.getValue(null, "is_register_sticker") instanceof Boolean) {
                    WKGifContent gifContent = new WKGifContent();
                    gifContent.format = "gif";
                    gifContent.localPath = path;
                    // Width and height come from decoding the file as a bitmap; if decoding fails
                    // they keep the content's defaults and the GIF is still sent.
                    Bitmap decodeFile = BitmapFactory.decodeFile(path);
                    if (decodeFile != null) {
                        gifContent.height = decodeFile.getHeight();
                        gifContent.width = decodeFile.getWidth();
                    }
                    ((ChatDetailActivity) chatView).sendMessage(gifContent);
                    // Skips the image send below, so each GIF is sent exactly once.
                    continue;
                }
                ((ChatDetailActivity) chatView).sendMessage(new WKImageContent(path));
            }
        }
    }

    /**
     * For type 1 holders, garbage collection of the holder marks the Waiter in value as released
     * and wakes one thread waiting on it, under the Waiter's monitor; super.finalize runs on every
     * path.
     */
    @Override
    public void finalize() throws Throwable {
        switch (this.type) {
            case 1:
                try {
                    synchronized (((Waiter) this.value)) {
                        Waiter waiter = (Waiter) this.value;
                        waiter.released = true;
                        waiter.notify();
                    }
                    return;
                } finally {
                    super.finalize();
                }
            default:
                super.finalize();
                return;
        }
    }

    @Override
    public void onFailure(Exception exc) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public Object get() {
        // Each call builds a new v3 from the context inside the c_2 held in value, with a fresh
        // IntCallback(29) and TransportDefaults; nothing is cached.
        return new v3((Context) ((com.google.android.datatransport.runtime.dagger.internal.c_2) this.value).a, 17, new IntCallback(29), new TransportDefaults());
    }

    @Override
    public int getHeight() {
        // Uses the FAB's measured height, so the result is only meaningful after a measure pass.
        return ((ExtendedFloatingActionButton) this.value).getMeasuredHeight();
    }

    @Override
    public int getWidth() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.value;
        // Width is the start padding, plus the measured width minus twice the collapsed padding,
        // plus the end padding; e.g. start 16, measured 56, collapsed 16, end 20 gives 16 + 24 +
        // 20 = 60.
        return com.google.android.material.floatingactionbutton.ExtendedFabNames.w(extendedFloatingActionButton) + (extendedFloatingActionButton.getMeasuredWidth() - (com.google.android.material.floatingactionbutton.ExtendedFabNames.getCollapsedPadding(extendedFloatingActionButton) * 2)) + com.google.android.material.floatingactionbutton.ExtendedFabNames.x(extendedFloatingActionButton);
    }

    /**
     * Pulls a block of dataCount + ecCount bytes starting at offset, corrects it with decode on
     * the nested holder in value (type 29 builds it over GaloisField.CODE_FIELD), then writes the
     * corrected data bytes back in place and returns the number of corrections. interleave 0 uses
     * every byte; 1 or 2 use only the even or odd positions, which halves the codeword count.
     */
    public int correctErrors(byte[] bytes, int offset, int dataCount, int ecCount, int interleave) throws ChecksumException {
        int total = dataCount + ecCount;
        int step = interleave == 0 ? 1 : 2;
        int[] codewords = new int[total / step];
        for (int index = 0; index < total; index++) {
            // With interleave 2 and total 10, indices 1, 3, 5, 7 and 9 fill codewords 0 to 4
            // through index / 2; interleave 1 picks the even indices in the same way.
            if (interleave == 0 || index % 2 == interleave - 1) {
                codewords[index / step] = bytes[index + offset] & 255;
            }
        }
        try {
            // The EC count is divided by the same step, so decode gets the error-correction count
            // of the interleaved half.
            int corrected = ((TaggedHolder) this.value).decode(ecCount / step, codewords);
            // Only data positions are copied back; the corrected EC codewords are discarded.
            for (int index = 0; index < dataCount; index++) {
                if (interleave == 0 || index % 2 == interleave - 1) {
                    bytes[index + offset] = (byte) codewords[index / step];
                }
            }
            return corrected;
        } catch (ReedSolomonException unused) {
            // An uncorrectable block is reported as a ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
    }

    // Reed-Solomon decoding over the field held in value; corrects received in place
    public int decode(int ecCount, int[] received) throws ReedSolomonException {
        int[] coefficients = received;
        GaloisField field = (GaloisField) this.value;
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }
        int length = received.length;
        // Leading zero coefficients are dropped for evaluation, e.g. {0, 0, 5, 7} becomes {5, 7},
        // and all zeros become {0}; received keeps its full length, so the error positions
        // computed below still index the whole word.
        if (length > 1 && received[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == length) {
                coefficients = new int[]{0};
            } else {
                coefficients = new int[length - firstNonZero];
                System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.length);
            }
        }
        int[] syndromes = new int[ecCount];
        boolean noError = true;
        // Syndrome i is the word evaluated at expTable[generatorBase + i] by Horner's rule, with
        // coefficients[0] as the highest power. At 0 only the constant term remains, and at 1
        // every power is 1, so the sum is the XOR of all coefficients, because addition in GF(2^m)
        // is XOR.
        for (int index = 0; index < ecCount; index++) {
            int point = field.expTable[field.generatorBase + index];
            int evaluation;
            if (point == 0) {
                evaluation = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                evaluation = 0;
                for (int coefficient : coefficients) {
                    GaloisField shared = GaloisField.SHARED;
                    evaluation ^= coefficient;
                }
            } else {
                evaluation = coefficients[0];
                for (int position = 1; position < coefficients.length; position++) {
                    evaluation = field.multiply(point, evaluation) ^ coefficients[position];
                }
            }
            // Syndromes are stored in reverse, so the first one lands in the last slot.
            syndromes[(ecCount - 1) - index] = evaluation;
            if (evaluation != 0) {
                noError = false;
            }
        }
        // All-zero syndromes mean the word is already a codeword; 0 is returned and received is
        // left untouched.
        if (noError) {
            return 0;
        }
        // The extended Euclidean algorithm runs on x^ecCount and the syndrome polynomial, with the
        // higher-degree one taken as the dividend.
        GaloisPoly dividend = new GaloisPoly(field, syndromes);
        GaloisPoly divisor = field.buildMonomial(ecCount, 1);
        GaloisPoly zero = field.zero;
        if (divisor.degree() >= dividend.degree()) {
            GaloisPoly swap = divisor;
            divisor = dividend;
            dividend = swap;
        }
        GaloisPoly term = field.one;
        GaloisPoly previousTerm = zero;
        // Loops until the remainder's degree is below ecCount / 2, e.g. with ecCount 4 it stops
        // once the remainder has degree 1 or less; term carries the coefficient that becomes the
        // error locator.
        while (divisor.degree() * 2 >= ecCount) {
            if (divisor.isZero()) {
                throw new ReedSolomonException("r_{i-1} was zero");
            }
            int inverseLead = field.inverse(divisor.getCoefficient(divisor.degree()));
            GaloisPoly quotient = zero;
            // Long division: each pass cancels the dividend's leading term with a shifted, scaled
            // copy of the divisor and adds that monomial to the quotient.
            while (dividend.degree() >= divisor.degree() && !dividend.isZero()) {
                int degreeDiff = dividend.degree() - divisor.degree();
                int scale = field.multiply(dividend.getCoefficient(dividend.degree()), inverseLead);
                quotient = quotient.addOrSubtract(field.buildMonomial(degreeDiff, scale));
                dividend = dividend.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale));
            }
            // nextTerm is quotient times term plus previousTerm; in characteristic 2, adding and
            // subtracting are the same operation.
            GaloisPoly nextTerm = quotient.multiply(term).addOrSubtract(previousTerm);
            if (dividend.degree() >= divisor.degree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial? r: " + dividend + ", rLast: " + divisor);
            }
            // Rotates so that the old divisor becomes the next dividend and the new remainder
            // becomes the next divisor.
            GaloisPoly swap = dividend;
            dividend = divisor;
            divisor = swap;
            previousTerm = term;
            term = nextTerm;
        }
        // Locator and evaluator are both divided by the locator's constant term so that it becomes
        // 1; a zero constant cannot be normalised, so the word is rejected.
        int sigmaAtZero = term.getCoefficient(0);
        if (sigmaAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }
        int inverse = field.inverse(sigmaAtZero);
        GaloisPoly[] locatorAndEvaluator = {term.scale(inverse), divisor.scale(inverse)};
        GaloisPoly locator = locatorAndEvaluator[0];
        GaloisPoly evaluator = locatorAndEvaluator[1];
        // The locator's degree is the number of errors. A single error is read directly from the x
        // coefficient; more errors are found by trying every nonzero field element as a root and
        // storing the inverse of each root.
        int errorCount = locator.degree();
        int[] locations;
        if (errorCount == 1) {
            locations = new int[]{locator.getCoefficient(1)};
        } else {
            locations = new int[errorCount];
            int found = 0;
            for (int candidate = 1; candidate < field.size && found < errorCount; candidate++) {
                if (locator.evaluateAt(candidate) == 0) {
                    locations[found] = field.inverse(candidate);
                    found++;
                }
            }
            // Fewer roots than the degree means there are too many errors to correct.
            if (found != errorCount) {
                throw new ReedSolomonException("Error locator degree does not match number of roots");
            }
        }
        int count = locations.length;
        int[] magnitudes = new int[count];
        // Forney's formula: each magnitude is the evaluator at the inverse location divided by the
        // product of (1 - X_j / X_i) over the other errors; in GF(2^m), 1 - p is p with its low
        // bit flipped, which the lowBit expression computes.
        for (int index = 0; index < count; index++) {
            int inverseLocation = field.inverse(locations[index]);
            int denominator = 1;
            for (int other = 0; other < count; other++) {
                if (index != other) {
                    int product = field.multiply(locations[other], inverseLocation);
                    int lowBit = product & 1;
                    denominator = field.multiply(denominator, lowBit == 0 ? product | 1 : product & (-2));
                }
            }
            magnitudes[index] = field.multiply(evaluator.evaluateAt(inverseLocation), field.inverse(denominator));
            // A nonzero generator base adds one more factor of the inverse location to each
            // magnitude.
            if (field.generatorBase != 0) {
                magnitudes[index] = field.multiply(magnitudes[index], inverseLocation);
            }
        }
        for (int index = 0; index < locations.length; index++) {
            int lastIndex = received.length - 1;
            int location = locations[index];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            // Each location is a power of the generator; logTable gives that exponent, counted
            // back from the end of the word, e.g. length 26 and exponent 3 fix received[22].
            int errorPosition = lastIndex - field.logTable[location];
            // A location before the start of the word cannot be applied, so the word is rejected.
            if (errorPosition < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[errorPosition] = received[errorPosition] ^ magnitudes[index];
        }
        // The result is the number of codewords corrected.
        return locations.length;
    }

    /**
     * Queries the held provider client with the fixed selection "query = ?" bound to
     * selectionArgs; a null client, which is what acquire returns when no provider matches, or a
     * RemoteException yields null instead of an exception.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String[] selectionArgs) {
        ContentProviderClient contentProviderClient = (ContentProviderClient) this.value;
        if (contentProviderClient == null) {
            return null;
        }
        try {
            return contentProviderClient.query(uri, projection, "query = ?", selectionArgs, null, null);
        } catch (RemoteException e) {
            Log.w("FontsProvider", "Unable to query the content provider", e);
            return null;
        }
    }

    /**
     * Shows the wave view and the hint text, sets the text to the second entry of the shared label
     * array, and makes the LinearLayout invisible while it keeps its space.
     */
    public void onRecordStart() {
        androidx.camera.camera2.internal.r_2 state = RecordPanel.state;
        ((LineWaveVoiceView) state.i).setVisibility(0);
        ((TextView) state.g).setVisibility(0);
        ((TextView) state.g).setText(((String[]) state.b)[1]);
        ((LinearLayout) state.h).setVisibility(4);
    }

    /**
     * Fits the bitmap into a 16:9 canvas of the same width and centres it vertically, so a taller
     * source is cropped top and bottom and a shorter one gets empty bands; e.g. 1600 by 1200 gives
     * target height 900 and top -150, so source rows 150 to 1050 fill the output.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        Bitmap cropped;
        DisplayOptions options = CoverLoader.DEFAULT_OPTIONS;
        if (bitmap != null) {
            RectF rectF = new RectF();
            int width = bitmap.getWidth();
            float widthF = width;
            int height = bitmap.getHeight();
            // Adding 0.5 before the int cast rounds the height to the nearest pixel instead of
            // truncating it.
            int targetHeight = (int) ((widthF * 9.0f) / 16.0f + 0.5f);
            float top = (targetHeight - height) / 2.0f;
            rectF.set(0.0f, top, widthF, height + top);
            Bitmap.Config config = bitmap.getConfig();
            // getConfig can return null for some bitmaps, so ARGB_8888 is used as the fallback.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            cropped = Bitmap.createBitmap(width, targetHeight, config);
            new Canvas(cropped).drawBitmap(bitmap, (Rect) null, rectF, (Paint) null);
        } else {
            // A null input is passed on as null, so the loader still receives its callback.
            cropped = null;
        }
        ((CoverLoader) this.value).deliver(cropped, 0);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // Both dimensions are -2, which means wrap content.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Sends the text content held in value to each selected channel, with fresh send options per
     * channel that carry that channel's receipt flag.
     */
    @Override
    public void onResult(ArrayList list) {
        for (WKChannel channel : (ArrayList<WKChannel>) list) {
            WKSendOptions sendOptions = new WKSendOptions();
            sendOptions.setting.receipt = channel.receipt;
            WKIM.getInstance().getMsgManager().sendWithOptions((WKTextContent) this.value, channel, sendOptions);
        }
    }

    @Override
    public void onSuccess(Object result) {
        ((CountDownLatch) this.value).countDown();
    }

    @Override
    public int getStartPadding() {
        return com.google.android.material.floatingactionbutton.ExtendedFabNames.w((ExtendedFloatingActionButton) this.value);
    }

    /**
     * Cancels the record timer when there is one, restores the idle label (first entry) and hides
     * the wave view and the LinearLayout. Then, under the wave view's monitor, it stops recording,
     * clears amplitudes, refills the wave heights from defaultHeights and resets the countdown
     * text; postInvalidate allows the redraw request from any thread.
     */
    public void resetRecordView() {
        androidx.camera.camera2.internal.r_2 state = RecordPanel.state;
        Timer timer = (Timer) state.d;
        if (timer != null) {
            timer.cancel();
        }
        ((LineWaveVoiceView) state.i).setVisibility(4);
        ((TextView) state.g).setVisibility(0);
        ((LinearLayout) state.h).setVisibility(4);
        ((TextView) state.g).setText(((String[]) state.b)[0]);
        LineWaveVoiceView lineWaveVoiceView = (LineWaveVoiceView) state.i;
        // Holding the view's monitor makes the reset a single step for any code that also locks
        // the view.
        synchronized (lineWaveVoiceView) {
            lineWaveVoiceView.recording = false;
            lineWaveVoiceView.amplitudes.clear();
            LinkedList linkedList = lineWaveVoiceView.waveHeights;
            int[] defaults = lineWaveVoiceView.defaultHeights;
            linkedList.clear();
            for (int height : defaults) {
                linkedList.add(Integer.valueOf(height));
            }
            lineWaveVoiceView.timeText = " 倒计时 1:00 ";
            lineWaveVoiceView.postInvalidate();
        }
    }

    /**
     * Recordings shorter than 1000 ms skip the send and only reset the panel. Longer ones cancel
     * the timer and send the chat in value a voice message with the whole-second length, e.g. 2500
     * ms gives 2, the recorded path from state.e, and the waveform Base64-encoded without line
     * breaks.
     */
    public void onRecordStop() {
        androidx.camera.camera2.internal.r_2 state = RecordPanel.state;
        Log.e("录制的总时长：", "" + state.a);
        if (state.a >= 1000L) {
            ((Timer) state.d).cancel();
            int seconds = (int) state.a / 1000;
            if (seconds <= 0) {
                return;
            }
            WKVoiceContent voiceContent = new WKVoiceContent((String) state.e, seconds);
            voiceContent.waveform = Base64.encodeToString(VoiceRecorderManager.getInstance().getWaveform(), 2);
            ((ChatDetailActivity) (ChatView) this.value).sendMessage(voiceContent);
        }
        // Short recordings also reach this reset, so a discarded take leaves the panel idle.
        resetRecordView();
    }

    /**
     * Zooming in is applied only while the current scale is below maxScale, and zooming out
     * (factor below 1) is always applied; scaling is centred on the gesture focus, and applyMatrix
     * pushes the new matrix.
     */
    public void onScale(float factor, float focusX, float focusY) {
        ZoomController controller = (ZoomController) this.value;
        if (controller.getScale() < controller.maxScale || factor < 1.0f) {
            controller.matrix.postScale(factor, factor, focusX, focusY);
            controller.applyMatrix();
        }
    }

    /**
     * Clears the entry's key and data before queueing it on the held deque (type 12 builds an
     * empty ArrayDeque), so a pooled entry keeps no references; synchronizing on this holder
     * serialises concurrent recycles on the unsynchronized deque.
     */
    public synchronized void recycle(PoolEntry entry) {
        entry.key = null;
        entry.data = null;
        ((ArrayDeque) this.value).offer(entry);
    }

    @Override
    public String toString() {
        // Type 7 holders print their component name in short form; every other type uses Object's
        // default.
        switch (this.type) {
            case 7:
                return "ProviderMetadata{ componentName=" + ((ComponentName) this.value).flattenToShortString() + " }";
            default:
                return super.toString();
        }
    }

    /**
     * Maps the Camera2 key to its CameraX option and inserts the value at the given priority into
     * the held MutableOptionsBundle (type 17 builds an empty one).
     */
    public void setCaptureOption(CaptureRequest.Key key, Object optionValue, Config.OptionPriority priority) {
        androidx.camera.core.impl.Config.Option option = CaptureOptionKeys.forKey(key);
        ((androidx.camera.core.impl.MutableOptionsBundle) this.value).insertOption(option, priority, optionValue);
    }

    /**
     * General constructor; the caller must pass a value of the class that the type's methods cast
     * to.
     */
    public TaggedHolder(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Type 22 keeps the CaptureSessionOnClosedNotCalledQuirk, or null when it is absent; any other
     * type keeps the target AE FPS range from AeFpsRangeLegacyQuirk, or null when that quirk is
     * absent.
     */
    public TaggedHolder(Quirks quirks, int type) {
        this.type = type;
        switch (type) {
            case 22:
                this.value = (CaptureSessionOnClosedNotCalledQuirk) quirks.get(CaptureSessionOnClosedNotCalledQuirk.class);
                break;
            default:
                AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) quirks.get(AeFpsRangeLegacyQuirk.class);
                this.value = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.getTargetAeFpsRange();
                break;
        }
    }

    /**
     * Type 18 holder for the voice-record callbacks; value is the chat that receives the voice
     * messages.
     */
    public TaggedHolder(ChatView chatView) {
        this.type = 18;
        androidx.camera.camera2.internal.r_2 state = RecordPanel.state;
        this.value = chatView;
    }

    /**
     * The type decides the fresh value: 4 a latch of count 1, 6 an insertion-ordered set, 12 an
     * empty deque for recycle, 17 an empty options bundle, and 29 a nested type 20 holder over
     * CODE_FIELD for decode; any other type gets an empty HashMap.
     */
    public TaggedHolder(int type) {
        this.type = type;
        switch (type) {
            case 4:
                this.value = new CountDownLatch(1);
                break;
            case 6:
                this.value = new LinkedHashSet();
                break;
            case 12:
                char[] table = CharTable.TABLE;
                this.value = new ArrayDeque(0);
                break;
            case 17:
                this.value = androidx.camera.core.impl.MutableOptionsBundle.create();
                break;
            case 29:
                this.value = new TaggedHolder(GaloisField.CODE_FIELD, 20);
                break;
            default:
                this.value = new HashMap();
                break;
        }
    }

    /**
     * Type 9 acquires an unstable client for the provider that serves uri; value is null when none
     * is found, which query and close both handle, and close must be called to release the client.
     */
    public TaggedHolder(Context context, Uri uri) {
        this.type = 9;
        this.value = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Type 5 builds a pool with no core threads and no practical upper bound; the SynchronousQueue
     * hands each task straight to a thread, creating one when none is idle, and idle threads end
     * after 60 seconds.
     */
    public TaggedHolder(WorkerFactory threadFactory) {
        this.type = 5;
        this.value = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    @Override
    public androidx.camera.core.impl.y0_2 b() {
        throw null;
    }

    /**
     * The unchecked cast to T lets any Throwable be thrown without a throws clause; the
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
