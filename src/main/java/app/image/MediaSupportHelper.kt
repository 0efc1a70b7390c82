/*
 * Gathers unrelated helpers behind one class that implements many callback and policy interfaces.
 * Its instance methods are mostly thin: camcorder profile checks, pointing a MediaExtractor or
 * MediaMetadataRetriever at an asset's byte range, a disk cache that keeps nothing, and a selector
 * comparing local and remote version numbers. The companion holds the static side: a lazily
 * created shared instance, URL building with query parameters, a piecewise-linear curve lookup,
 * okhttp protocol encoding, span-aware deletion around the cursor, and Glide request options. No
 * state links these helpers apart from the shared-instance field.
 */
package app.image

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.RectF
import android.media.CamcorderProfile
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.text.Editable
import android.text.Selection
import androidx.fragment.app.f0_2
import buffer.DataBuffer
import cache.CacheKey
import cache.DiskCache
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.h0
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.d
import com.bumptech.glide.request.e
import com.bumptech.glide.request.i
import com.bumptech.glide.request.j
// x_2 here is the writer a disk cache is handed (Glide's DiskCache.Writer); the merged class of that
// name is not needed for the type.
import com.bumptech.glide.load.engine.cache.DiskCache.Writer as x_2
import com.cyrovio.base.ui.components.NormalClickableContent
import com.cyrovio.base.views.ViewListener
import com.cyrovio.droid.R
import com.xiaomi.push.g2_2
import com.xiaomi.push.q_2
import com.xiaomi.push.s
import digest.DigestUpdater
import factory.ObjectFactory
import fragments.FragmentListener
import input.TextInputConnection
import java.io.EOFException
import java.io.File
import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.security.MessageDigest
import java.util.Arrays
import kotlin.math.max
import kotlin.math.min
import okhttp3.Protocol
import profile.ProfileResult
import profile.ProfileSelector
import text.TextSpan
import versions.VersionPolicy
import versions.VersionSource

/**
 * The class has no fields, so both secondary constructors ignore their arguments and produce the
 * same object as the primary one.
 */
class MediaSupportHelper() : DiskCache,
    androidx.camera.camera2.internal.e_2,
    ProfileSelector,
    h0<Any>,
    ViewListener,
    g2_2,
    FragmentListener, DigestUpdater, VersionPolicy, ObjectFactory {

    constructor(type: NormalClickableContent.NormalClickableTypes, content: String) : this()

    constructor(rect: RectF) : this()

    /**
     * s reports whether the platform has a profile for this camera and quality. Call it before b,
     * which asks CamcorderProfile for the profile directly.
     */
    override fun s(cameraId: Int, quality: Int): Boolean {

        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun b(cameraId: Int, quality: Int): CamcorderProfile {
        return CamcorderProfile.get(cameraId, quality)
    }

    /**
     * Nothing is ever stored and get always returns null, so every lookup in this cache misses.
     */
    override fun put(key: CacheKey, value: x_2) {
    }

    override fun get(key: CacheKey): File? {
        return null
    }

    /**
     * Each call returns a new, empty ArrayList.
     */
    override fun create(): Any? {
        return ArrayList<Any>()
    }

    override fun onAttach(fragmentManager: f0_2?) {

    }


    override fun update(bytes: ByteArray, value: Any, digest: MessageDigest) {

    }

    /**
     * metadata must be an AssetFileDescriptor, otherwise the cast throws. The start offset and
     * length limit reading to that asset's region of the underlying file descriptor.
     */
    @Throws(IOException::class)
    override fun k(extractor: MediaExtractor, metadata: Any) {
        val afd = metadata as AssetFileDescriptor
        extractor.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength())
    }

    /**
     * This uses the same cast and byte range as k, applied to a metadata retriever. A null
     * metadata fails the cast.
     */
    override fun m(retriever: MediaMetadataRetriever, metadata: Any?) {
        val afd = metadata as AssetFileDescriptor
        retriever.setDataSource(
            afd.getFileDescriptor(),
            afd.getStartOffset(),
            afd.getLength()
        )
    }

    /**
     * Returns selection -1 to keep the local version, 1 to take the remote one, and 0 when neither
     * side has a version.
     */
    override fun select(context: Context, url: String, source: VersionSource
    ): ProfileResult {
        val profileResult: ProfileResult = ProfileResult()
        profileResult.localVersion = source.getLocalVersion(context, url)
        // A local version of 0 counts as absent. The remote lookup then gets true as its third
        // argument instead of false.
        if (profileResult.localVersion != 0) {
            profileResult.remoteVersion = source.getRemoteVersion(
                context,
                url,
                false
            )
        } else {
            profileResult.remoteVersion = source.getRemoteVersion(
                context,
                url,
                true
            )
        }
        if (profileResult.localVersion == 0 && profileResult.remoteVersion == 0) {
            profileResult.selection = 0
            return profileResult
        }
        // Ties favour local. For example, local 3 and remote 5 give 1, while local 5 and remote 5
        // give -1.
        profileResult.selection = if (profileResult.localVersion >= profileResult.remoteVersion) -1 else 1
        return profileResult
    }

    companion object{

        /**
         * Appends the attributes to the URL as query parameters and passes the URL to [s.e]
         *
         * @param url        the base URL
         * @param attributes additional query string attributes (optional)
         * @return the result of [s.e]
         * @throws MalformedURLException if the URL is malformed
         */
        @JvmStatic
        @Throws(MalformedURLException::class)
        fun loadUrl(context: Context, url: String, attributes: ArrayList<q_2>?): String? {
            return if (attributes == null) {
                s.e(context, URL(url))
            } else {
                // Each attribute adds its a as the parameter name and its b as the value.
                // Uri.Builder encodes them, and the rebuilt string is parsed again by URL, which
                // can still throw MalformedURLException.
                val uri = Uri.parse(url).buildUpon()
                for (attr in attributes) {
                    uri.appendQueryParameter(attr.a, attr.b)
                }
                s.e(context, URL(uri.toString()))
            }
        }

        /**
         * This is the backing field for getInstance. Because it is a public JvmField, callers can
         * also replace or clear it directly.
         */
        @JvmField
        var mediaSupportHelper:MediaSupportHelper? = null
        @JvmStatic
        fun getInstance(): MediaSupportHelper? {
            if(mediaSupportHelper==null){
                synchronized(MediaSupportHelper::class.java){
                    // The second null check inside the lock stops two threads that both passed the
                    // first check from each creating an instance.
                    if(mediaSupportHelper==null){
                        mediaSupportHelper = MediaSupportHelper()
                    }
                }
            }
            return mediaSupportHelper
        }
        /**
         * Evaluates a curve through the points (xPoints[k], yPoints[k]), treated as odd-symmetric.
         * The lookup uses |x| and the sign is put back at the end. xPoints must be sorted
         * ascending for binarySearch, and yPoints must be at least as long.
         */
        @JvmStatic
        fun interpolate(x: Float, xPoints: FloatArray, yPoints: FloatArray): Float {
            val magnitudeX = Math.abs(x)
            val signX = Math.signum(x)
            val i = Arrays.binarySearch(xPoints, magnitudeX)
            if (i >= 0) {
                return signX * yPoints[i]
            }
            // A negative binarySearch result encodes the insertion point as -(i+1). With xPoints
            // [1,2] and x = 1.5, i is -2, so insertion is 1.
            val insertion = -(i + 1)
            // Past the last point, the value extends along the line from the origin through the
            // last point. With xPoints [1,2], yPoints [10,30] and x = 3, this gives 30/2*3 = 45,
            // and x already carries the sign.
            if (insertion - 1 >= xPoints.size - 1) {
                // Off the end of the curve
                val xMax = xPoints[xPoints.size - 1]
                val yMax = yPoints[xPoints.size - 1]
                return if (xMax == 0f) 0f else yMax / xMax * x
            }
            var leftX: Float
            var leftY: Float
            val rightX: Float
            val rightY: Float
            // Below the first point, the segment starts at the origin. With the same curve, x =
            // 0.5 lies halfway from (0,0) to (1,10) and gives 5.
            if (insertion - 1 == -1) {
                leftX = 0f
                leftY = 0f
                rightX = xPoints[0]
                rightY = yPoints[0]
            } else {
                leftX = xPoints[insertion - 1]
                rightX = xPoints[insertion]
                leftY = yPoints[insertion - 1]
                rightY = yPoints[insertion]
            }
            val pos = magnitudeX
            // The fraction is clamped to [0,1], and equal neighbouring x values give 0 to avoid
            // dividing by zero. For x = -1.5 the fraction is 0.5 between (1,10) and (2,30), so the
            // result is 20, and the final sign makes it -20.
            val max = Math.max(0f, Math.min(1f, if (leftX == rightX) 0f else (pos - leftX) / (rightX - leftX)))
            val lerped = max * (rightY - leftY) + leftY
            return signX * lerped
        }

        /**
         * Maps each protocol to its okhttp identifier string, such as "http/1.1", dropping
         * HTTP_1_0 and keeping the input order.
         */
        @JvmStatic
        fun protocolsToStrings(protocols: List<Protocol>): ArrayList<String> {
            val result = ArrayList<String>()
            for (protocol in protocols) {
                if (protocol === Protocol.HTTP_1_0) { //Simple skip http1.0
                    continue
                }
                result.add(protocol.toString())
            }
            return result
        }

        // Each protocol is written as a length byte followed by its UTF-8 name
        @JvmStatic
        @Throws(EOFException::class)
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            // For example, [HTTP_1_1] encodes as the byte 8 followed by "http/1.1". String.length
            // counts chars, which matches the UTF-8 byte count only for ASCII names such as these.
            val data: DataBuffer = DataBuffer()
            for (ns in protocolsToStrings(protocols)) {
                data.writeByte(ns.length)
                data.writeUtf8(ns)
            }
            val body: ByteArray = data.readByteArray(data.size)
            return body
        }
        /**
         * Deletes text around a collapsed cursor, widened to cover every TextSpan the range
         * touches. It returns true only when at least one such span exists and a deletion was
         * made. With checkIsReplacement, the lengths count code points, and a broken surrogate
         * pair makes it return false. Without it, they count chars and are clamped to the text
         * bounds.
         */
        @JvmStatic
        fun deleteSpans(connection: TextInputConnection, s: Editable?, beforeLength: Int, afterLength: Int, checkIsReplacement: Boolean): Boolean {
            var selectionStart: Int
            var selectionEnd: Int

            // Return early if the arguments are invalid
            if (s == null || beforeLength < 0 || afterLength < 0) {
                return false
            }

            selectionStart = Selection.getSelectionStart(s)
            selectionEnd = Selection.getSelectionEnd(s)

            // Skip over invalid selection
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }

            if (checkIsReplacement) {
                // This loop walks backwards one code point per unit of repl. A high surrogate
                // followed by a low one counts as a single step. For "a😀b" with the caret at 3 and
                // beforeLength 1, the start moves to 1, so the whole emoji is covered.
                var repl = max(beforeLength, 0)
                val len = s.length
                out@ do {
                    if (selectionStart < 0 || len < selectionStart || repl < 0) {
                        selectionStart = -1
                        break
                    }
                    var lowSurrogate = false;
                    loop@ do {
                        if (repl == 0) {
                            break@out;
                        }
                        // Reaching the start of the text stops at 0. Doing so while waiting for
                        // the high half of a pair leaves the start at -1, and the method then
                        // returns false.
                        if (--selectionStart < 0) {
                            if(lowSurrogate)
                                break@out;
                            selectionStart = 0;
                            break@out;
                        }
                        val c: Char = s[selectionStart]
                        if (lowSurrogate) {
                            if (c.isHighSurrogate()) {
                                --repl;
                                break@loop
                            } else {
                                selectionStart = -1
                                break@out;
                            }
                        }
                        if (!c.isSurrogate()) {
                            --repl;
                            continue@loop;
                        }
                        // A high surrogate met first while walking backwards has no low half after
                        // it, so the range is rejected.
                        if (c.isHighSurrogate()) {
                            selectionStart = -1
                            break@out;
                        }
                        lowSurrogate = true
                    }while (true);
                } while (true)

                // The forward walk mirrors the backward one. A high surrogate advances the end and
                // must be followed by a low one, and running past the end mid-pair sets the end to
                // -1.
                repl = max(afterLength, 0)
                val newLen = s!!.length
                out1@ do {
                    if (selectionEnd < 0 || newLen < selectionEnd || repl < 0) {
                        selectionEnd = -1
                        break
                    }
                    var lowSurrogate = false;
                    in1@ do {
                        if (repl == 0) {
                            break@out1;
                        }
                        if (selectionEnd >= newLen) {
                            if(lowSurrogate)
                                selectionEnd = -1;
                            break@out1;
                        }
                        val c: Char = s[selectionEnd]
                        if (lowSurrogate) {
                            if (c.isLowSurrogate()) {
                                --repl;
                                ++selectionEnd
                                break@in1
                            } else {
                                selectionEnd = -1
                                break@out1;
                            }
                        }
                        if (!c.isSurrogate()) {
                            --repl;
                            ++selectionEnd
                            continue@in1;
                        }
                        // A low surrogate met first while walking forwards has no high half before
                        // it, so the range is rejected.
                        if (c.isLowSurrogate()) {
                            selectionEnd = -1
                            break@out1;
                        }
                        ++selectionEnd
                        lowSurrogate = true
                    }while (true);
                } while(true);
                if (selectionStart == -1 ||
                    selectionEnd == -1
                ) {
                    return false
                }
            } else {
                // Plain mode moves by raw char counts, clamped to the text's start and end.
                selectionStart = max(selectionStart - beforeLength, 0)
                selectionEnd = min(selectionEnd + afterLength, s!!.length)
            }


            val spansToRemove: Array<TextSpan>? = s!!.getSpans(
                selectionStart, selectionEnd,
                TextSpan::class.java
            )
            if (spansToRemove != null && spansToRemove.size > 0) {
                for (span in spansToRemove) {
                    val spanStart = s.getSpanStart(span)
                    val spanEnd = s.getSpanEnd(span)
                    // Each overlapping span can only widen the range, so a span that starts before
                    // the caret range is deleted in full. The clamps below keep the bounds valid
                    // for delete.
                    selectionStart = min(spanStart, selectionStart)
                    selectionEnd = max(spanEnd, selectionEnd)
                }
                selectionStart = Math.max(selectionStart, 0)
                selectionEnd = Math.min(selectionEnd, s.length)
                // The batch edit groups the deletion into a single change on the input connection.
                connection.beginBatchEdit()
                s.delete(selectionStart, selectionEnd)
                connection.endBatchEdit()
                return true
            }
            return false
        }

        /**
         * Each call builds a new RequestOptions, passing R.drawable.default_view_bg to both e and
         * j.
         */
        @JvmStatic
        fun defaultRequestOptions(): RequestOptions {
            return RequestOptions()
                .e(R.drawable.default_view_bg)
                .j(R.drawable.default_view_bg)
                .d(DiskCacheStrategy.ALL) // shrunk DiskCacheStrategy.b: cache source and result, as AvatarView does
        }

        /**
         * This matches defaultRequestOptions, except that width and height are also passed to i.
         */
        @JvmStatic
        fun sizedRequestOptions(width: Int, height: Int): RequestOptions {
            return RequestOptions()
                .e(R.drawable.default_view_bg)
                .i(width, height)
                .j(R.drawable.default_view_bg)
                .d(DiskCacheStrategy.ALL) // shrunk DiskCacheStrategy.b: cache source and result, as AvatarView does
        }
    }

}
