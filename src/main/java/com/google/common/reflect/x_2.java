/*
 * Packs many unrelated roles into one class with three untyped slots (first, second, third) and a
 * kind tag. Each constructor fills the slots for one role, and each method casts the slots back to
 * the types that role stored, so a method works only on an instance built for it. Roles include a
 * Java type-variable value compared through equals, hashCode and toString; a proxy disc-cache file
 * that grows under a ".download" name and is renamed when complete; a Data Matrix reader that
 * strips alignment borders and then reads codewords while marking the modules it visits; a
 * three-frame camera buffer; pager snapping math; image-header probing over a ByteBuffer; and
 * extended FAB sizing. Static helpers copy, delete, size and create files and directories, and
 * save a video into the device gallery.
 */
package com.google.common.reflect;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Environment;
import android.os.Parcel;
import android.support.v4.media.session.d0_2;
import android.util.Log;
import android.view.Choreographer;
import android.view.ViewGroup;

import androidx.camera.camera2.internal.g0_2;
import androidx.camera.core.impl.CameraCaptureMetaData.AeState;
import androidx.camera.core.impl.CameraCaptureMetaData.AfState;
import androidx.camera.core.impl.CameraCaptureMetaData.AwbState;
import androidx.camera.core.impl.m0_2;
import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.font.b0_2;
import androidx.compose.ui.text.font.c0_2;

import app.AppContextHolder;

import bits.BitGrid;

import buffers.BufferHelpers;
import buffers.BufferInputStream;

import camera.CaptureInfo;

import capture.FrameCallback;

import cast.CastListener;

import castclient.CastClient;
import castclient.CastService;

import clock.TimeSource;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.danikula.videocache.ProxyCacheException;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.common.Feature;
import com.google.android.gms.internal.cast.w_2;
import com.google.android.gms.measurement.internal.k1_2;
import com.google.android.material.floatingactionbutton.ExtendedFabNames;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.common.collect.ImmutableList;
import com.google.zxing.FormatException;
import com.cyrovio.base.act.PlayVideoActivity;

import fetch.RequestHeaders;

import frames.FrameTicker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import headers.HeaderReader;

import imaging.HeaderTypes;

import app.jobs.TaggedHolder;

import media.PlaybackController;

import pagers.InfoIconHolder;

import remote.RegistrationData;
import remote.RemoteInvocation;

import app.request.Task;

import sizes.BaseSize;

import sizing.SizeSpec;

import tasks.CompletionListener;
import tasks.PendingResult;
import tasks.ResultSource;

import transport.TransportHub;

import upload.UploadWorker;

import uptime.UptimeSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Pair;

public class x_2 implements androidx.compose.foundation.gestures.snapping.e_2, androidx.compose.runtime.saveable.f, com.bumptech.glide.load.resource.bitmap.y_2, RemoteInvocation, CompletionListener, com.google.android.datatransport.runtime.dagger.internal.b_2, SizeSpec {
    /**
     * The meaning of each slot depends on the constructor used. For example, the disc-cache role
     * keeps an executor holder in first, the current File in second and its RandomAccessFile in
     * third. The Data Matrix role keeps the extracted grid in first and the grid of visited
     * modules in second.
     */
    public Object first;
    /**
     * Each constructor sets a role tag. Only equals, hashCode and toString branch on it, and only
     * kind 0 changes their behaviour.
     */
    public int kind;
    public Object second;
    public Object third;

    /**
     * Stores the slots exactly as given. Roles such as pager snapping, image-header probing, the
     * cast call, unsubscribe, onComplete and get are built this way, and their methods cast the
     * slots back. Arguments of the wrong type surface only as a ClassCastException when such a
     * method runs.
     */
    public x_2(Object obj, int i, Object obj1, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
    }

    /**
     * Type-variable role. first is the declaring GenericDeclaration, second the name and third an
     * immutable copy of the bounds, so later writes to typeArr don't reach this object. A null
     * declaration or name throws NullPointerException here.
     */
    public x_2(GenericDeclaration genericDeclaration, String str, Type[] typeArr) {
        this.kind = 0;
        z.b(typeArr, "bound for type variable");
        Objects.requireNonNull(genericDeclaration);
        this.first = genericDeclaration;
        Objects.requireNonNull(str);
        this.second = str;
        this.third = ImmutableList.copyOf(typeArr);
    }

    public x_2(TaggedHolder taggedHolder) {
        this.kind = 18;
        this.first = taggedHolder;
        // Choreographer.getInstance returns the instance of the calling thread and fails on a
        // thread without a Looper, so this role must be built on such a thread. The FrameTicker is
        // given this object before the constructor returns.
        this.second = Choreographer.getInstance();
        this.third = new FrameTicker(this);
    }

    /**
     * FAB sizing role, read by getWidth, getHeight, getOffsetX, getOffsetY and getLayoutParams.
     * third is the button whose settings are read, first is the fallback size and second holds the
     * view used for wrapped sizes.
     */
    public x_2(ExtendedFloatingActionButton extendedFloatingActionButton, BaseSize baseSize, TaggedHolder taggedHolder) {
        this.kind = 19;
        this.third = extendedFloatingActionButton;
        this.first = baseSize;
        this.second = taggedHolder;
    }

    public x_2(URL url, RequestHeaders requestHeaders, String str) {
        this.kind = 16;
        this.first = url;
        this.third = requestHeaders;
        this.second = str;
    }

    /**
     * Schedules a task on the session's executor to run 2000 ms later and keeps its future in
     * first. second starts as an AtomicBoolean set to false.
     */
    public x_2(androidx.camera.camera2.internal.f session) {
        this.kind = 2;
        this.third = session;
        this.second = new AtomicBoolean(false);
        this.first = ((g0_2) session.b).d.schedule(new androidx.camera.camera2.internal.c0_2(this, 1), 2000L, TimeUnit.MILLISECONDS);
    }

    /**
     * Playback role used by resetPlayback. first may be null, in which case resetPlayback does
     * nothing.
     */
    public x_2(PlaybackController playbackController, d0_2 session) {
        this.kind = 13;
        this.third = playbackController;
        this.first = session;
    }

    /**
     * Camera frame buffer. first is the deque of kept frames, never holding more than three after
     * onCapture, and second is the lock object that onCapture and popLast synchronize on.
     */
    public x_2(FrameCallback frameCallback) {
        this.kind = 1;
        this.second = new Object();
        this.first = new ArrayDeque(3);
        this.third = frameCallback;
    }

    public x_2(androidx.camera.core.concurrent.CameraCoordinator qrEncoder, RegistrationData registrationData, Feature[] featureArr, int i) {
        this.kind = 14;
        this.third = qrEncoder;
        this.first = registrationData;
        this.second = featureArr;
    }

    public x_2(CastDevice castDevice, CastListener castListener) {
        this.kind = 8;
        com.google.android.gms.common.internal.t_2.k(castDevice, "CastDevice parameter cannot be null");
        this.first = castDevice;
        this.second = castListener;
    }

    /**
     * Accepts only a grid with an even height from 8 to 144 and an even width that exactly matches
     * one of the 48 version sizes. Any other grid throws FormatException. On a match, the version
     * goes in third, the border-free data grid in first, and an empty grid of the same size in
     * second.
     */
    public x_2(BitGrid bitGrid) throws FormatException {
        this.kind = 12;
        int rows = bitGrid.height;
        if (rows >= 8 && rows <= 144 && (rows & 1) == 0) {
            int columns = bitGrid.width;
            com.google.zxing.datamatrix.decoder.e_2[] versions = com.google.zxing.datamatrix.decoder.e_2.h;
            if ((columns & 1) != 0) {
                throw FormatException.getFormatInstance();
            }
            // Linear scan of the version table. The first version with equal height (b) and width
            // (c) wins.
            for (int i = 0; i < 48; i++) {
                com.google.zxing.datamatrix.decoder.e_2 version = versions[i];
                if (version.b == rows && version.c == columns) {
                    this.third = version;
                    if (bitGrid.height != version.b) {
                        throw new IllegalArgumentException("Dimension of bitMatrix must match the version size");
                    }
                    // d and e are the height and width of one data region, so the symbol holds
                    // regionsDown by regionsAcross regions.
                    int regionRows = version.d;
                    int regionColumns = version.e;
                    int regionsDown = version.b / regionRows;
                    int regionsAcross = version.c / regionColumns;
                    // Copies the data regions without their alignment patterns into one matrix.
                    BitGrid extracted = new BitGrid(regionsAcross * regionColumns, regionsDown * regionRows);
                    for (int regionRow = 0; regionRow < regionsDown; regionRow++) {
                        int rowOffset = regionRow * regionRows;
                        for (int regionColumn = 0; regionColumn < regionsAcross; regionColumn++) {
                            int columnOffset = regionColumn * regionColumns;
                            for (int y = 0; y < regionRows; y++) {
                                // Each region in the source is framed by two extra rows and
                                // columns of alignment pattern, and the +1 skips the top one. For
                                // example, with regions 12 high, row y=0 of the second region is
                                // read from row 14+1=15 and written to row 12.
                                int readRow = ((regionRows + 2) * regionRow) + 1 + y;
                                int writeRow = rowOffset + y;
                                for (int x = 0; x < regionColumns; x++) {
                                    // Same skip across columns: source column
                                    // (regionColumns+2)*regionColumn+1+x maps to target column
                                    // columnOffset+x. Only set bits are copied, because the new
                                    // grid starts cleared.
                                    if (bitGrid.get(((regionColumns + 2) * regionColumn) + 1 + x, readRow)) {
                                        extracted.set(columnOffset + x, writeRow);
                                    }
                                }
                            }
                        }
                    }
                    this.first = extracted;
                    // Starts with every module unvisited. isBitSet marks each module it reads
                    // here.
                    this.second = new BitGrid(extracted.width, extracted.height);
                    return;
                }
            }
            throw FormatException.getFormatInstance();
        }
        throw FormatException.getFormatInstance();
    }

    /**
     * Disc-cache role. An existing file counts as complete and is opened read-only. Otherwise the
     * data goes to "<name>.download", opened read-write, and ensureCacheAvailable later renames
     * it. An IOException from opening is wrapped in ProxyCacheException.
     */
    public x_2(File file, m0_2 executorHolder) throws ProxyCacheException {
        this.kind = 20;
        try {
            this.first = executorHolder;
            com.bumptech.glide.f.s(file.getParentFile());
            boolean exists = file.exists();
            this.second = exists ? file : new File(file.getParentFile(), file.getName() + ".download");
            this.third = new RandomAccessFile((File) this.second, exists ? "r" : "rw");
        } catch (IOException e) {
            throw new ProxyCacheException("Error using file " + file + " as disc cache", e);
        }
    }

    /**
     * One node of a chain walked by isReady. first is used both as a font family here and as a
     * State there, and third captures the value the constructor sees, so isReady can detect a
     * later change.
     */
    public x_2(c0_2 fontFamily, x_2 next) {
        this.kind = 5;
        this.first = fontFamily;
        this.second = next;
        this.third = ((b0_2) fontFamily).a;
    }

    /**
     * Does nothing if the source doesn't exist. The destination is truncated and overwritten in 1
     * KB chunks. Errors are only printed, so a caller sees no failure and may be left with a
     * partial copy. saveVideo compares lengths for that reason.
     */
    public static void copyFile(String str, String str2) {
        if (new File(str).exists()) {
            try (FileInputStream fileInputStream = new FileInputStream(str);
                 FileOutputStream fileOutputStream = new FileOutputStream(str2)) {
                byte[] bArr = new byte[1024];
                while (true) {
                    int read = fileInputStream.read(bArr);
                    if (-1 == read) {
                        break;
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                fileOutputStream.flush();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Deletes children before their directory, because File.delete fails on a non-empty directory.
     * listFiles returns null on an I/O error, and then only the directory delete is tried. The
     * results of delete are ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File child : listFiles) {
                    deleteRecursively(child);
                }
            }
            file.delete();
        }
    }

    public static ContentValues buildVideoValues(PlayVideoActivity playVideoActivity, File file, long j) {
        ContentValues contentValues = new ContentValues();
        // The relative_path column exists only from API 29, so older devices get no DCIM
        // subfolder. j, in milliseconds, fills all three date columns; the added and modified
        // columns take it in seconds.
        if (Build.VERSION.SDK_INT >= 29) {
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + File.separator + playVideoActivity.getPackageName());
        }
        contentValues.put("title", file.getName());
        contentValues.put("_display_name", file.getName());
        contentValues.put("mime_type", "video/mp4");
        contentValues.put("datetaken", Long.valueOf(j));
        contentValues.put("date_modified", Long.valueOf(j / 1000L));
        contentValues.put("date_added", Long.valueOf(j / 1000L));
        // file.length() is 0 for a missing file, so the size column then reads 0.
        contentValues.put("_size", Long.valueOf(file.length()));
        return contentValues;
    }

    /**
     * Saves the video file at path into the gallery (DCIM/<package>) and says so in a toast; false
     * when the file is missing or can't be written. Below API 29 the file is copied into the
     * public DCIM folder and its path recorded; from 29 the media store takes its bytes.
     */
    public static boolean saveVideo(PlayVideoActivity activity, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return false;
        }
        long now = System.currentTimeMillis();
        ContentValues values = buildVideoValues(activity, file, now);
        android.content.ContentResolver resolver = activity.getContentResolver();
        try {
            // Before API 29 the app writes into the public DCIM folder itself and registers the
            // path. Otherwise the media store allocates the entry and the bytes are streamed into
            // it.
            if (Build.VERSION.SDK_INT < 29) {
                File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), activity.getPackageName());
                ensureDirectory(dir.getAbsolutePath());
                File target = new File(dir, file.getName());
                copyFile(file.getAbsolutePath(), target.getAbsolutePath());
                // copyFile swallows its own errors, so a length mismatch is the only sign of a
                // failed copy. The partial target is removed.
                if (target.length() != file.length()) {
                    target.delete();
                    return false;
                }
                // The _data column points the media store at the copied file, since no stream is
                // written on this path.
                values.put("_data", target.getAbsolutePath());
                resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
            } else {
                // insert returns null when the provider refuses the row, and nothing has been
                // written at that point.
                android.net.Uri uri = resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                if (uri == null) {
                    return false;
                }
                try (java.io.OutputStream out = resolver.openOutputStream(uri); java.io.InputStream in = new java.io.FileInputStream(file)) {
                    // A null stream means the new row can't take bytes. Deleting it keeps an empty
                    // entry out of the gallery.
                    if (out == null) {
                        resolver.delete(uri, null, null);
                        return false;
                    }
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } catch (Exception e) {
                    // Removes the half-written row, then rethrows to the outer catch, which logs
                    // and returns false.
                    resolver.delete(uri, null, null);
                    throw e;
                }
            }
        } catch (Exception e) {
            Log.e("saveVideo", "could not save " + path, e);
            return false;
        }
        // Reached only after a successful copy or stream, so the toast never shows on failure.
        android.widget.Toast.makeText(activity, activity.getString(com.cyrovio.droid.R.string.saved_album), android.widget.Toast.LENGTH_SHORT).show();
        return true;
    }

    /** The size of the file at path (fileSize, under the name callers use). */
    public static long v(String path) {
        return fileSize(path);
    }

    /** copyFile, under the name callers use. */
    public static void t(String src, String dst) {
        copyFile(src, dst);
    }

    /** ensureDirectory, under the name callers use. */
    public static void m(String dir) {
        ensureDirectory(dir);
    }

    /**
     * Returns at once if the path exists, even when it is a file. The result of mkdirs is ignored,
     * so callers can't tell whether the directory was made.
     */
    public static void ensureDirectory(String str) {
        File file = new File(str);
        if (file.exists()) {
            return;
        }
        try {
            file.mkdirs();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getExternalFilesDir can return null when shared storage is unavailable, and requireNonNull
     * then throws. The crash folder is created on each call if missing.
     */
    public static String getCrashDir() {
        File externalFilesDir = AppContextHolder.instance.getContext().getExternalFilesDir(null);
        Objects.requireNonNull(externalFilesDir);
        String path = externalFilesDir.getAbsolutePath() + "/wkCrash";
        ensureDirectory(path);
        return path;
    }

    /**
     * Type erasure turns the cast to T into no check, so a checked Throwable is rethrown without
     * being declared. The return type lets callers write "throw rethrow(th)" so the compiler sees
     * the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        com.google.android.gms.cast.r_2 castSession = (com.google.android.gms.cast.r_2) this.first;
        String str = (String) this.second;
        String str2 = (String) this.third;
        CastClient client = (CastClient) obj;
        ResultSource resultSource = (ResultSource) obj2;
        com.google.android.gms.common.internal.t_2.l(castSession.i(), "Not connected to device");
        CastService service = (CastService) client.r();
        Parcel parcel = service.a0();
        parcel.writeString(str);
        parcel.writeString(str2);
        int i = w_2.a;
        parcel.writeInt(0);
        service.f0(parcel, 14);
        synchronized (castSession.q) {
            if (castSession.n != null) {
                castSession.h(2477);
            }
            castSession.n = resultSource;
        }
    }

    /**
     * Seeks to the end before every write, because readAt moves the shared file pointer. Appends
     * are therefore always at the end whatever was read last. Only the first i bytes of bArr are
     * written, and a completed cache rejects appends.
     */
    public synchronized void appendBytes(int i, byte[] bArr) throws ProxyCacheException {
        try {
            if (isCompleted()) {
                throw new ProxyCacheException("Error append cache: cache file " + ((File) this.second) + " is completed!");
            }
            ((RandomAccessFile) this.third).seek(getLength());
            ((RandomAccessFile) this.third).write(bArr, 0, i);
        } catch (IOException e) {
            throw new ProxyCacheException(String.format("Error writing %d bytes to %s from buffer with size %d", Integer.valueOf(i), (RandomAccessFile) this.third, Integer.valueOf(bArr.length)), e);
        }
    }

    /**
     * Closes the file, then submits a task with the current file to the holder's executor. Callers
     * must not read or append afterwards until third is reopened.
     */
    public synchronized void close() throws ProxyCacheException {
        try {
            ((RandomAccessFile) this.third).close();
            m0_2 executorHolder = (m0_2) this.first;
            File file = (File) this.second;
            ((ExecutorService) executorHolder.a).submit(new k1_2(executorHolder, file, 3));
        } catch (IOException e) {
            throw new ProxyCacheException("Error closing file " + ((File) this.second), e);
        }
    }

    @Override
    public float j(float f, float f2) {
        androidx.compose.foundation.pager.q_2 pagerState = (androidx.compose.foundation.pager.q_2) this.first;
        int pageSize = pagerState.n();
        State layoutInfoState = pagerState.o;
        int pageSpan = ((androidx.compose.foundation.pager.m_2) layoutInfoState.getValue()).c + pageSize;
        if (pageSpan == 0) {
            return 0.0f;
        }
        int startPage = f < 0.0f ? pagerState.d + 1 : pagerState.d;
        int targetPage = ((int) (f2 / pageSpan)) + startPage;
        int pageCount = pagerState.m();
        int distance = 0;
        int clampedTarget = androidx.camera.core.impl.utils.e_2.g(targetPage, 0, pageCount);
        androidx.compose.foundation.pager.p_2 snapDistance = (androidx.compose.foundation.pager.p_2) this.third;
        pagerState.n();
        int spacing = ((androidx.compose.foundation.pager.m_2) layoutInfoState.getValue()).c;
        long start = startPage;
        snapDistance.getClass();
        long lower = start - 1L;
        long upper = start + 1L;
        // Allows a fling to move at most one page away from the start page.
        int offset = Math.abs((androidx.camera.core.impl.utils.e_2.g(androidx.camera.core.impl.utils.e_2.g(clampedTarget, (int) (lower < 0L ? 0L : lower), (int) (upper > 2147483647L ? 2147483647L : upper)), 0, pagerState.m()) - startPage) * pageSpan) - pageSpan;
        if (offset >= 0) {
            distance = offset;
        }
        if (distance == 0) {
            return distance;
        }
        return Math.signum(f) * distance;
    }

    @Override
    public Bitmap g(BitmapFactory.Options options) {
        ByteBuffer buffer = BufferHelpers.resetPosition((ByteBuffer) this.first);
        return com.bumptech.glide.load.resource.bitmap.r_2.c(new BufferInputStream(buffer), options, this);
    }

    @Override
    public boolean equals(Object obj) {
        switch (this.kind) {
            case 0: {
                GenericDeclaration genericDeclaration = (GenericDeclaration) this.first;
                String name = (String) this.second;
                boolean z = v_2.a;
                if (z) {
                    if (obj != null && Proxy.isProxyClass(obj.getClass()) && Proxy.getInvocationHandler(obj) instanceof y_2) {
                        x_2 other = ((y_2) Proxy.getInvocationHandler(obj)).a;
                        if (name.equals((String) other.second) && genericDeclaration.equals((GenericDeclaration) other.first) && ((ImmutableList) this.third).equals((ImmutableList) other.third)) {
                            return true;
                        }
                    }
                } else if (obj instanceof TypeVariable) {
                    TypeVariable typeVariable = (TypeVariable) obj;
                    if (name.equals(typeVariable.getName()) && genericDeclaration.equals(typeVariable.getGenericDeclaration())) {
                        return true;
                    }
                }
                return false;
            }
            default:
                return super.equals(obj);
        }
    }

    /**
     * Turns a finished download into the final file. It closes the writable handle and strips the
     * last 9 characters, the length of ".download", so "clip.mp4.download" becomes "clip.mp4". It
     * then reopens the file read-only and hands it to the executor task. Calling it again is a
     * no-op, because isCompleted then holds.
     */
    public synchronized void ensureCacheAvailable() throws ProxyCacheException {
        if (isCompleted()) {
            return;
        }
        close();
        File file = (File) this.second;
        String name = file.getName();
        File file2 = new File(file.getParentFile(), name.substring(0, name.length() - 9));
        if (!file.renameTo(file2)) {
            throw new ProxyCacheException("Error renaming file " + file + " to " + file2 + " for completion!");
        }
        this.second = file2;
        try {
            this.third = new RandomAccessFile((File) this.second, "r");
            m0_2 executorHolder = (m0_2) this.first;
            ((ExecutorService) executorHolder.a).submit(new k1_2(executorHolder, file2, 3));
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening " + ((File) this.second) + " as disc cache", e);
        }
    }

    /**
     * available() on a fresh FileInputStream gives the bytes remaining from position 0, which is
     * used here as the file size. A missing file or an IOException is logged and yields 0.
     */
    public static long readFileSize(File file) {
        try {
            if (file.exists()) {
                try (FileInputStream inputStream = new FileInputStream(file)) {
                    return inputStream.available();
                }
            }
            Log.e("文件不存在", "-->");
            return 0L;
        } catch (IOException e) {
            Log.e("读取文件错误", "-->" + e.getLocalizedMessage());
            return 0L;
        }
    }

    /**
     * Logs the size on every call. Any exception yields 0, the initial value of j.
     */
    public static long fileSize(String str) {
        File file = new File(str);
        long j = 0;
        try {
            j = readFileSize(file);
            Log.e("文件大小", "" + j);
            return j;
        } catch (Exception e) {
            Log.e("获取文件大小错误", "-->");
            return j;
        }
    }

    @Override
    public int getHeight() {
        int i = ExtendedFabNames.E((ExtendedFloatingActionButton) this.third);
        if (i == -1) {
            return ((BaseSize) this.first).getHeight();
        }
        return (i == 0 || i == -2) ? ((ExtendedFloatingActionButton) ((TaggedHolder) this.second).value).getMeasuredHeight() : i;
    }

    @Override
    public ImageType n() throws IOException {
        return HeaderTypes.getType((List) this.second, BufferHelpers.resetPosition((ByteBuffer) this.first));
    }

    /**
     * For an unfinished download this is the number of bytes cached so far, and appendBytes writes
     * at exactly this offset.
     */
    public synchronized long getLength() throws ProxyCacheException {
        try {
            return ((RandomAccessFile) this.third).length();
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading length of file " + ((File) this.second), e);
        }
    }

    @Override
    public int getOffsetX() {
        return ExtendedFabNames.x((ExtendedFloatingActionButton) this.third);
    }

    @Override
    public int getOffsetY() {
        return ExtendedFabNames.w((ExtendedFloatingActionButton) this.third);
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.third;
        int width = ExtendedFabNames.D(button);
        int height = ExtendedFabNames.E(button);
        return new ViewGroup.LayoutParams(width == 0 ? -2 : width, height != 0 ? height : -2);
    }

    @Override
    public int k() throws IOException {
        List list = (List) this.second;
        ByteBuffer buffer = BufferHelpers.resetPosition((ByteBuffer) this.first);
        com.bumptech.glide.load.engine.bitmap_recycle.f arrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.f) this.third;
        if (buffer == null) {
            return -1;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderReader reader = (HeaderReader) list.get(i);
            int orientation;
            try {
                orientation = reader.readOrientation(buffer, arrayPool);
            } finally {
                ((Buffer) buffer).position(0);
            }
            if (orientation != -1) {
                return orientation;
            }
        }
        return -1;
    }

    @Override
    public int getWidth() {
        int i = ExtendedFabNames.D((ExtendedFloatingActionButton) this.third);
        if (i == -1) {
            return ((BaseSize) this.first).getWidth();
        }
        return (i == 0 || i == -2) ? ((TaggedHolder) this.second).getWidth() : i;
    }

    @Override
    public int hashCode() {
        switch (this.kind) {
            case 0:
                return ((String) this.second).hashCode() ^ ((GenericDeclaration) this.first).hashCode();
            default:
                return super.hashCode();
        }
    }

    @Override
    public boolean h() throws IOException {
        List list = (List) this.second;
        ByteBuffer buffer = BufferHelpers.resetPosition((ByteBuffer) this.first);
        com.bumptech.glide.load.engine.bitmap_recycle.f arrayPool = (com.bumptech.glide.load.engine.bitmap_recycle.f) this.third;
        if (buffer == null) {
            return false;
        }
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HeaderReader reader = (HeaderReader) list.get(i);
            try {
                if (reader.hasAlpha(buffer, arrayPool)) {
                    return true;
                }
            } finally {
                ((Buffer) buffer).position(0);
            }
        }
        return false;
    }

    /**
     * Wraps coordinates that fall just outside the symbol, shifting the other axis as Data Matrix
     * placement requires. For example, with 10 rows, row -1 becomes 9 and column moves by
     * 4-((10+4)&7)=-2. Every read marks the module in second, then returns its bit from first.
     */
    public boolean isBitSet(int row, int column, int numRows, int numColumns) {
        // Wraps coordinates that fall outside the symbol around to the opposite edge.
        if (row < 0) {
            row += numRows;
            column += 4 - ((numRows + 4) & 7);
        }
        if (column < 0) {
            column += numColumns;
            row += 4 - ((numColumns + 4) & 7);
        }
        if (row >= numRows) {
            row -= numRows;
        }
        ((BitGrid) this.second).set(column, row);
        return ((BitGrid) this.first).get(column, row);
    }

    /**
     * Completion is decided only by the file name. A cache opened on an existing file, or one
     * renamed by ensureCacheAvailable, counts as complete.
     */
    public synchronized boolean isCompleted() {
        return !((File) this.second).getName().endsWith(".download");
    }

    /**
     * Returns true as soon as this node's state no longer holds, by identity, the value captured
     * at construction. If it still holds that value, the answer comes from the next node. An
     * unchanged value at the end of the chain gives false.
     */
    public boolean isReady() {
        if (((State) this.first).getValue() == this.third) {
            x_2 next = (x_2) this.second;
            if (next == null || !next.isReady()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Always asks for 8192 bytes at offset j, so bArr must hold at least 8192 or read throws. At
     * or past the end of the file the result is -1.
     */
    public synchronized int readAt(long j, byte[] bArr) throws ProxyCacheException {
        try {
            ((RandomAccessFile) this.third).seek(j);
            return ((RandomAccessFile) this.third).read(bArr, 0, 8192);
        } catch (IOException e) {
            throw new ProxyCacheException(String.format("Error reading %d bytes with offset %d from file[%d bytes] to buffer[%d bytes]", Integer.valueOf(8192), Long.valueOf(j), Long.valueOf(getLength()), Integer.valueOf(bArr.length)), e);
        }
    }

    /**
     * Reads the eight modules of one codeword, in an L shape of two cells from rows row-2 and
     * row-1 plus three from row-1 and row, ending at (row, column). The first module read becomes
     * the most significant bit. If only the last module is set, the code is 1; if only the first
     * is set, it is 128.
     */
    public int readModuleCode(int row, int column, int numRows, int numColumns) {
        int rowUp2 = row - 2;
        int columnLeft2 = column - 2;
        int code = 0;
        if (isBitSet(rowUp2, columnLeft2, numRows, numColumns)) {
            code = 1;
        }
        code <<= 1;
        int columnLeft1 = column - 1;
        if (isBitSet(rowUp2, columnLeft1, numRows, numColumns)) {
            code |= 1;
        }
        code <<= 1;
        int rowUp1 = row - 1;
        if (isBitSet(rowUp1, columnLeft2, numRows, numColumns)) {
            code |= 1;
        }
        code <<= 1;
        if (isBitSet(rowUp1, columnLeft1, numRows, numColumns)) {
            code |= 1;
        }
        code <<= 1;
        if (isBitSet(rowUp1, column, numRows, numColumns)) {
            code |= 1;
        }
        code <<= 1;
        if (isBitSet(row, columnLeft2, numRows, numColumns)) {
            code |= 1;
        }
        code <<= 1;
        if (isBitSet(row, columnLeft1, numRows, numColumns)) {
            code |= 1;
        }
        code <<= 1;
        return isBitSet(row, column, numRows, numColumns) ? code | 1 : code;
    }

    @Override
    public void i() {
    }

    /**
     * Switches the session back to local playback, using the legacy stream type from the
     * controller's audio config, and clears second. Without a session nothing changes.
     */
    public void resetPlayback() {
        d0_2 session = (d0_2) this.first;
        if (session != null) {
            int streamType = ((PlaybackController) this.third).audioConfig.streamType;
            android.support.v4.media.session.w_2 sessionImpl = session.a;
            AudioAttributes.Builder builder = new AudioAttributes.Builder();
            builder.setLegacyStreamType(streamType);
            sessionImpl.a.setPlaybackToLocal(builder.build());
            this.second = null;
        }
    }

    @Override
    public float d(float f) {
        androidx.compose.foundation.pager.q_2 pagerState = (androidx.compose.foundation.pager.q_2) this.first;
        androidx.compose.foundation.gestures.snapping.g_2 snapPosition = pagerState.l().o;
        List pages = pagerState.l().a;
        int size = pages.size();
        boolean offsetIsZero = false;
        float upperBound = Float.POSITIVE_INFINITY;
        float lowerBound = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < size; i++) {
            androidx.compose.foundation.pager.e_2 page = (androidx.compose.foundation.pager.e_2) pages.get(i);
            androidx.compose.foundation.pager.m_2 layoutInfo = pagerState.l();
            // The layout size is packed into one long. The main-axis length is its low 32 bits
            // when vertical and its high 32 bits otherwise.
            int layoutSize = (int) (layoutInfo.e == Orientation.Vertical ? layoutInfo.d() & 4294967295L : layoutInfo.d() >> 32);
            int spacingStart = -pagerState.l().f;
            int spacingEnd = pagerState.l().d;
            int itemSize = pagerState.l().b;
            float distance = ((float) page.m) - snapPosition.G(layoutSize, itemSize, spacingStart, spacingEnd, page.a, pagerState.m());
            if (distance <= 0.0f && distance > lowerBound) {
                lowerBound = distance;
            }
            if (distance >= 0.0f && distance < upperBound) {
                upperBound = distance;
            }
        }
        if (lowerBound == Float.NEGATIVE_INFINITY) {
            lowerBound = upperBound;
        }
        if (upperBound == Float.POSITIVE_INFINITY) {
            upperBound = lowerBound;
        }
        if (InfoIconHolder.pageOffsetFraction(pagerState) == 0.0f) {
            offsetIsZero = true;
        }
        // When c() is false, the upper bound becomes 0. If the pager also sits between pages and
        // scrolls forward, the lower bound becomes 0 as well.
        if (!pagerState.c()) {
            if (!offsetIsZero && InfoIconHolder.isScrollingForward(pagerState)) {
                lowerBound = 0.0f;
                upperBound = 0.0f;
            } else {
                upperBound = 0.0f;
            }
        }
        // When b() is false, the lower bound becomes 0. If the pager also sits between pages and
        // isn't scrolling forward, the upper bound becomes 0 as well.
        if (!pagerState.b()) {
            if (!offsetIsZero && !InfoIconHolder.isScrollingForward(pagerState)) {
                lowerBound = 0.0f;
                upperBound = 0.0f;
            } else {
                lowerBound = 0.0f;
            }
        }
        Pair pair = new Pair(Float.valueOf(lowerBound), Float.valueOf(upperBound));
        float floatValue = ((Number) pair.component1()).floatValue();
        float floatValue2 = ((Number) pair.component2()).floatValue();
        // The chooser must return one of the two bounds or 0, or an IllegalStateException follows.
        // An infinite result, which arises when no pages are visible, is turned into 0.
        float floatValue3 = ((Number) ((Function3) this.second).invoke(Float.valueOf(f), Float.valueOf(floatValue), Float.valueOf(floatValue2))).floatValue();
        if (floatValue3 != floatValue && floatValue3 != floatValue2 && floatValue3 != 0.0f) {
            throw new IllegalStateException(("Final Snapping Offset Should Be one of " + floatValue + ", " + floatValue2 + " or 0.0").toString());
        }
        if (floatValue3 == Float.POSITIVE_INFINITY || floatValue3 == Float.NEGATIVE_INFINITY) {
            return 0.0f;
        }
        return floatValue3;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                return (String) this.second;
            default:
                return super.toString();
        }
    }

    /**
     * Removes the list for this key, drops this callback from it, and puts the list back only if
     * entries remain. An emptied list doesn't linger in the registry.
     */
    public void unsubscribe() {
        androidx.compose.runtime.saveable.h_2 registry = (androidx.compose.runtime.saveable.h_2) this.first;
        String str = (String) this.second;
        List list = (List) registry.c.remove(str);
        if (list != null) {
            list.remove((Function0) this.third);
        }
        if (list == null || list.isEmpty()) {
            return;
        }
        registry.c.put(str, list);
    }

    @Override
    public void onComplete(PendingResult pendingResult) {
        com.google.android.gms.cloudmessaging.b_2 messagingClient = (com.google.android.gms.cloudmessaging.b_2) this.first;
        String str = (String) this.second;
        ScheduledFuture scheduledFuture = (ScheduledFuture) this.third;
        synchronized (messagingClient.a) {
            messagingClient.a.remove(str);
        }
        scheduledFuture.cancel(false);
    }

    /**
     * Keeps only frames whose focus is locked or passively focused and whose exposure and white
     * balance have converged. Other frames are closed at once. Kept frames go to the front, so the
     * back holds the oldest. At three frames, the oldest is removed under the lock and closed
     * after it.
     */
    public void onCapture(ImageProxy image) {
        try {
            ImageInfo imageInfo = image.getImageInfo();
            Object evicted = null;
            androidx.camera.core.impl.p_2 captureResult = imageInfo instanceof CaptureInfo ? ((CaptureInfo) imageInfo).captureResult : null;
            // Only frames with settled focus, exposure and white balance are kept.
            if (captureResult.c() != AfState.LOCKED_FOCUSED && captureResult.c() != AfState.PASSIVE_FOCUSED || (captureResult.e() != AeState.CONVERGED || captureResult.d() != AwbState.CONVERGED)) {
                ((FrameCallback) this.third).getClass();
                image.close();
                return;
            }
            synchronized (this.second) {
                if (((ArrayDeque) this.first).size() >= 3) {
                    evicted = popLast();
                }
                ((ArrayDeque) this.first).addFirst(image);
            }
            if (((FrameCallback) this.third) != null && evicted != null) {
                ((ImageProxy) evicted).close();
            }
        } catch (Throwable th) {
            // Any Throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(th);
        }
    }

    /**
     * Removes the oldest kept frame. An empty deque makes removeLast throw NoSuchElementException.
     */
    public Object popLast() {
        Object removeLast;
        synchronized (this.second) {
            removeLast = ((ArrayDeque) this.first).removeLast();
        }
        return removeLast;
    }

    @Override
    public Object get() {
        return new TransportHub(new TimeSource(29), new UptimeSource(), (Task) ((androidx.camera.lifecycle.d_2) this.first).get(), (UploadWorker) ((com.bumptech.glide.load.engine.m_2) this.second).get(), (com.xiaomi.mipush.sdk.f) ((com.xiaomi.mipush.sdk.x_2) this.third).get());
    }

    /**
     * Kind 15 stores the external files directory, an empty string and the folder name "wkIm". It
     * throws if the directory is unavailable. Any other kind leaves all three slots null.
     */
    public x_2(int i) {
        this.kind = i;
        switch (i) {
            case 15: {
                File externalFilesDir = AppContextHolder.instance.getContext().getExternalFilesDir(null);
                Objects.requireNonNull(externalFilesDir);
                this.first = externalFilesDir;
                this.second = "";
                this.third = "wkIm";
                return;
            }
            default:
                return;
        }
    }
}
