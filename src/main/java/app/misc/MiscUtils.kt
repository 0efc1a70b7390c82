/*
 * Gathers unrelated static helpers in the companion object of an abstract class that also declares
 * two empty overridable hooks. The arithmetic helpers cover saturating and checked long math,
 * rounding division, binary gcd and NaN-rejecting rounding; they work only on their arguments and
 * share no state. The geometry helpers pack two 32-bit values into one Long with the first value
 * in the high half, and unpack them the same way, so callers must use that layout. Shared state
 * lives in the public icon fields, which buildEmojiEventsIcon fills lazily, in the navigator-name
 * map that getNavigatorName reads and fills, and in the push manager that dispatchWakeupIntent
 * sets up the first time it sees it unset.
 */
package app.misc

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.Image
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import androidx.appcompat.widget.ResourceManagerInternal
import androidx.camera.core.impl.i0_2
import androidx.camera.core.impl.j0_2
import androidx.camera.core.impl.utils.executor.e_2
import androidx.camera.core.impl.utils.executor.l_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import androidx.concurrent.futures.m_2
import androidx.media3.exoplayer.analytics.v_2
import androidx.navigation.Navigator
import androidx.navigation.s0_2
import com.bumptech.glide.integration.webp.WebpGlideModule
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.cyrovio.ComposeLambdaFunction
import com.xiaomi.mipush.sdk.b_2
import com.xiaomi.mipush.sdk.r_2
import com.xiaomi.mipush.sdk.w_2
import com.xiaomi.mipush.sdk.x_2
import com.xiaomi.push.es
import com.xiaomi.push.hr
import com.xiaomi.push.n1_2
import app.callbacks.IntCallback
import app.functions.BinaryLambda
import app.futures.CircleLetterUpdater
import app.futures.FutureUtils
import de.t_2 as PermissionTransformer // the push SDK's online configuration (was app.jobs.PermissionTransformer, a permission step)
import androidx.compose.ui.geometry.Rect as AmountFieldContent // a float rectangle (no app class of that name)
import androidx.compose.ui.unit.IntRect as AppContextHolder // an int rectangle, not the context holder
import app.ui.OffsetUtils
import app.util.ChatBubbleIconHolder
import app.util.PushLogger
import java.lang.reflect.InvocationTargetException
import java.math.RoundingMode
import java.security.NoSuchAlgorithmException
import java.security.cert.X509Certificate
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import okio.ByteString.Companion.toByteString

abstract class MiscUtils {
    companion object {
        @JvmField
        var cachedIconFirst: ImageVector? = null

        /**
         * Memo slot for buildEmojiEventsIcon: null until the first build, then that same
         * ImageVector is returned on every later call.
         */
        @JvmField
        var emojiEventsIcon: ImageVector? = null

        @JvmField
        var cachedIconThird: ImageVector? = null

        @JvmField
        var cachedIconFourth: ImageVector? = null

        @JvmField
        var cachedIconFifth: ImageVector? = null

        @JvmStatic
        fun roundToLong(value: Double): Long {
            // Math.round(double) would silently turn NaN into 0, so NaN is rejected here;
            // infinities and out-of-range values still saturate to Long.MAX_VALUE or
            // Long.MIN_VALUE, and halves round up, e.g. -2.5 gives -2.
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            return Math.round(value)
        }

        /**
         * Returns the product of `a` and `b`, or the nearest bound of the long range if the product
         * overflows.
         */
        @JvmStatic
        fun saturatedMultiply(a: Long, b: Long): Long {
            // Counting leading zeros of each value and its complement measures how many redundant
            // sign bits each has; the sum bounds the bit width of the product. Example a=3, b=5:
            // 62+0+61+0=123.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(
                a.inv()
            ) + java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            // A sum above 65 guarantees the product fits in 64 bits, so it is returned without
            // checks; 123 from the example takes this path.
            if (leadingZeros > Long.SIZE_BITS + 1) {
                return a * b
            }
            // Long.MAX_VALUE if the signs match, Long.MIN_VALUE otherwise
            val limit = ((a xor b) ushr (Long.SIZE_BITS - 1)) + Long.MAX_VALUE
            // A sum below 64 means overflow is certain, and MIN_VALUE times a negative number also
            // overflows; only the cases left over are multiplied and checked.
            if (!((leadingZeros < Long.SIZE_BITS) or ((b == Long.MIN_VALUE) and (a < 0L)))) {
                val result = a * b
                // Dividing back detects wraparound: if result / a differs from b the true product
                // did not fit. a == 0 skips the division, since any product with zero fits.
                if (a == 0L || result / a == b) {
                    return result
                }
            }
            return limit
        }

        @JvmStatic
        fun combineFuturesWithTimeout(
            launches: List<i0_2>,
            dispatchExecutor: l_2,
            timeoutDispatcher: e_2
        ): m_2<*> {
            // Each launch's c() result is wrapped by FutureUtils.wrap before anything is combined;
            // the list is copied into a new ArrayList for the combining future.
            val launchFutures = ArrayList<Any?>()
            for (launch in launches) {
                launchFutures.add(FutureUtils.wrap(launch.c()))
            }
            // The wrapped futures are combined with the flag false and the executor from e_2.k();
            // the result is what the next step hands to v_2.
            val futuresWithTimeoutCallback = CircleLetterUpdater(
                ArrayList(launchFutures), false,
                androidx.camera.core.impl.utils.e_2.k()
            )
            // v_2 receives the constant 5000L, the combined future and the caller's
            // timeoutDispatcher, and its result is wrapped by e_2.p.
            val timeoutFuture = androidx.camera.core.impl.utils.e_2.p(
                v_2(5000L, futuresWithTimeoutCallback, timeoutDispatcher)
            )
            // The second stage starts from that future, with 0, the dispatchExecutor and the
            // original launches list; the caller gets this outer future.
            val futureWithTimeout = androidx.camera.core.impl.utils.e_2.p(
                j0_2(timeoutFuture, 0, dispatchExecutor, launches)
            )
            return futureWithTimeout
        }

        @JvmStatic
        fun throwInstantiationFailure(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }

        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            // replace every argument by its string form, falling back if toString() throws
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            // The passed vararg array is overwritten in place with the string form of each
            // argument, so the later loop only appends strings.
            for (index in values.indices) {
                val arg = values[index]
                values[index] = if (arg == null) {
                    "null"
                } else {
                    try {
                        arg.toString()
                    } catch (e: Exception) {
                        // Built from the class name and identity hash rather than toString(),
                        // because toString() is what just threw.
                        val objectToString =
                            "${arg.javaClass.name}@${Integer.toHexString(System.identityHashCode(arg))}"
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(
                                Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $objectToString", e
                            )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // start substituting the arguments into the '%s' placeholders
            return buildString(template.length + values.size * 16) {
                var templateStart = 0
                var i = 0
                // Each round copies the text before the next "%s" and then one argument. Example:
                // "a %s b" with 1, 2, 3 gives "a 1 b", leaving 2 and 3 for the bracket tail.
                while (i < values.size) {
                    val placeholderStart = template.indexOf("%s", templateStart)
                    if (placeholderStart == -1) {
                        // Fewer placeholders than arguments ends the loop early; with more
                        // placeholders than arguments, the unused "%s" markers stay literally in
                        // the tail copied below.
                        break
                    }
                    append(template, templateStart, placeholderStart)
                    append(values[i++])
                    templateStart = placeholderStart + 2
                }
                append(template, templateStart, template.length)

                // if we run out of placeholders, append the extra args in square braces
                if (i >= values.size) {
                    return@buildString
                }

                append(" [")
                append(values[i++])

                while (i < values.size) {
                    append(", ")
                    append(values[i++])
                }

                append(']')
            }
        }

        @JvmStatic
        fun intRectFromOffsetAndSize(topLeft: Long, size: Long): AppContextHolder {
            // The high 32 bits hold x and the low 32 bits hold y. Example: topLeft (3 shl 32) or 4
            // with size (10 shl 32) or 20 gives left 3, top 4, right 13, bottom 24.
            val left = (topLeft shr 32).toInt()
            val top = (topLeft and 0xffffffffL).toInt()
            return AppContextHolder(
                left,
                top,
                (size shr 32).toInt() + left,
                (size and 0xffffffffL).toInt() + top
            )
        }

        /**
         * The mask on the low half is needed because a negative float's raw bits are a negative
         * Int, which toLong() sign-extends; without it the ones would overwrite the first value's
         * bits, e.g. for val2 = -1f.
         */
        @JvmStatic
        fun packFloatsToLong(val1: Float, val2: Float): Long =
            (val1.toRawBits().toLong() shl 32) or (val2.toRawBits().toLong() and 0xffffffffL)

        @JvmStatic
        fun hidePinMessageKey(channelId: String, playlistType: Byte): String {
            // The byte is formatted in decimal through %s, so channel "abc" with type 1 gives
            // "hide_pin_msg_abc_1"; each distinct pair gets its own key.
            return String.format("hide_pin_msg_%s_%s", channelId, playlistType)
        }

        @JvmStatic
        fun dispatchWakeupIntent(context: Context?, intent: Intent?, intentUri: Uri?) {
            // A null context makes the whole call a no-op, because every later step needs a
            // context or its application context.
            if (context == null) {
                return
            }

            // r_2.b is given the context, and its a() result is passed back to its m before any
            // dispatch below.
            val registrar = r_2.b(context)
            registrar.m(registrar.a())
            // An unset f_2 on the manager marks it as not yet set up, so the block runs until that
            // field is assigned below.
            if (n1_2.a(context.applicationContext).f_2 == null) {
                val manager = n1_2.a(context.applicationContext)
                val appId = (x_2.c(context.applicationContext).b as w_2).a
                val packageName = context.packageName
                val uploadWaySwitch =
                    PermissionTransformer.getInstance(context.applicationContext)
                        .getIntValue(hr.AwakeInfoUploadWaySwitch.a(), 0)
                val stateCallback = IntCallback(13)
                manager.a = appId
                manager.e = packageName
                manager.b = uploadWaySwitch
                manager.f_2 = stateCallback

                val config = PermissionTransformer.getInstance(context)
                val updateHandler = b_2(context, 1)
                // The configuration object is the lock, so the check and the add happen together
                // and one handler equal to b_2(context, 1) is registered at most once.
                synchronized(config) {
                    if (!config.listeners.contains(updateHandler)) {
                        config.listeners.add(updateHandler)
                    }
                }
            }
            // The event type follows the context kind: an Activity with an intent reports
            // ACTIVITY; an Activity without an intent falls through to the URI branch.
            if (context is Activity && intent != null) {
                n1_2.a(context.applicationContext).c(es.ACTIVITY, context, intent, null)
            } else if (context is Service && intent != null) {
                // Only the exact action "com.xiaomi.mipush.sdk.WAKEUP" counts as a component
                // wakeup; any other action, including null, is reported as SERVICE_ACTION.
                if ("com.xiaomi.mipush.sdk.WAKEUP" == intent.action) {
                    n1_2.a(context.applicationContext).c(es.SERVICE_COMPONENT, context, intent, null)
                } else {
                    n1_2.a(context.applicationContext).c(es.SERVICE_ACTION, context, intent, null)
                }
            } else if (intentUri != null && !TextUtils.isEmpty(intentUri.toString())) {
                n1_2.a(context.applicationContext).c(es.PROVIDER, context, null, intentUri.toString())
            }
        }

        @JvmStatic
        fun logMainThreadWarning(operation: String) {
            // Off any Looper thread myLooper() returns null, which differs from the main looper,
            // so the warning appears only for main-thread calls with debug logging enabled.
            if (!PushLogger.isDebugEnabled() || Looper.myLooper() != Looper.getMainLooper()) {
                return
            }
            // The fresh Throwable is logged only for its stack trace, which shows the caller that
            // ran the operation on the main thread.
            Log.w("DebugUtil", "Operation: $operation in main thread!", Throwable())
        }

        @JvmStatic
        fun imageToBitmap(image: Image): Bitmap {
            // Only the first plane is read, so the image is expected to store each pixel as one
            // 4-byte value in that plane.
            val planes = image.planes
            val plane = planes[0]
            val pixelCount = image.width * image.height
            val ints = IntArray(pixelCount)
            // The int view uses the buffer's byte order and needs at least width * height ints
            // left in it; a shorter buffer makes get throw BufferUnderflowException.
            plane.buffer.asIntBuffer().get(ints)

            // rebuild each pixel from its four channel bytes as an ARGB int
            for (i in 0 until pixelCount) {
                // The four bytes are passed to d lowest byte first, and its result goes through B;
                // each pixel is rewritten in place.
                val color = ints[i]
                ints[i] = androidx.compose.ui.graphics.i0_2.B(
                    androidx.compose.ui.graphics.i0_2.d(
                        color and 0xff,
                        color shr 8 and 0xff,
                        color shr 16 and 0xff,
                        color shr 24 and 0xff
                    )
                )
            }

            // The rebuilt int array goes straight into an ARGB_8888 bitmap of the image's width
            // and height.
            return Bitmap.createBitmap(ints, image.width, image.height, Bitmap.Config.ARGB_8888)
        }

        /**
         * Returns the sum of `a` and `b`. Throws an exception if the mathematical sum is not in the range
         * `[Long.MIN_VALUE, Long.MAX_VALUE]`.
         */
        @JvmStatic
        fun checkedAdd(a: Long, b: Long): Long {
            // Overflow can only happen when both operands have the same sign and the sum's sign
            // differs from theirs. Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE; a and b
            // share a sign but a and the result do not, so the condition is false.
            val result = a + b
            ChatBubbleIconHolder.checkNoOverflow(
                a xor b < 0 || a xor result >= 0,
                "checkedAdd",
                a,
                b
            )
            return result
        }

        @JvmStatic
        fun checkedMultiplyBy64(a: Long): Long {
            // The same redundant-sign-bit count as in saturatedMultiply, with b fixed at 64; since
            // 64 contributes 57 + 0, the total is a's count plus 57.
            val leadingZeros = java.lang.Long.numberOfLeadingZeros(a) + java.lang.Long.numberOfLeadingZeros(
                a.inv()
            )
            val b = 64L
            val leadingZerosB =
                leadingZeros + java.lang.Long.numberOfLeadingZeros(b) + java.lang.Long.numberOfLeadingZeros(b.inv())
            // A total above 65 means a has at least 9 redundant sign bits, so a * 64 fits without
            // any check.
            if (leadingZerosB > Long.SIZE_BITS + 1) {
                return a * 64L
            }
            // A total below 64 means overflow is certain. Example: a = 1L shl 60 gives 3 + 0 + 57
            // = 60, so the check gets false. There is no MIN_VALUE special case because 64 is
            // positive.
            ChatBubbleIconHolder.checkNoOverflow(
                leadingZerosB >= Long.SIZE_BITS,
                "checkedMultiply",
                a,
                b
            )
            val result = a * b
            // In the remaining middle cases the product is computed and divided back; a mismatch
            // means it wrapped.
            ChatBubbleIconHolder.checkNoOverflow(
                a == 0L || result / a == b,
                "checkedMultiply",
                a,
                b
            )
            return result
        }

        /**
         * Returns the quotient of dividing p by q, rounding according to the given rounding mode.
         *
         * @throws ArithmeticException if `rounding` is [RoundingMode.UNNECESSARY] and `q` does not
         * evenly divide `p`.
         */
        @JvmStatic
        fun divideRounded(p: Long, q: Long, rounding: RoundingMode): Long {
            // q == 0 fails here with the ArithmeticException that long division throws. The
            // quotient is truncated toward zero.
            val div = p / q
            val rem = p - q * div // equal to p % q
            if (rem == 0L) {
                return div
            }

            /*
             * Normal Java division rounds towards 0, consistent with RoundingMode.DOWN. We just have to
             * deal with the cases where rounding towards 0 is wrong, which typically depends on the sign of
             * p / q.
             *
             * signum is 1 if p and q are both nonnegative or both negative, and -1 otherwise.
             */
            val signum = 1 or (p xor q shr Long.SIZE_BITS - 1).toInt()
            // Example p=7, q=2: div 3, rem 1, signum 1. HALF_EVEN sees an exact half and an odd
            // div, so it rounds up to 4. For p=-7, FLOOR gives -4.
            val increment: Boolean
            when (rounding) {
                RoundingMode.UNNECESSARY -> {
                    // Reaching this branch already means rem is nonzero, since exact divisions
                    // returned earlier, so UNNECESSARY always throws here.
                    if (rem != 0L) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }
                    increment = false
                }

                RoundingMode.DOWN -> increment = false
                RoundingMode.UP -> increment = true
                RoundingMode.CEILING -> increment = signum > 0
                RoundingMode.FLOOR -> increment = signum < 0
                RoundingMode.HALF_EVEN, RoundingMode.HALF_DOWN, RoundingMode.HALF_UP -> {
                    val absRem = Math.abs(rem)
                    val cmpRemToHalfDivisor = absRem - (Math.abs(q) - absRem)
                    // subtracting two nonnegative longs can't overflow
                    // cmpRemToHalfDivisor has the same sign as compare(abs(rem), abs(q) / 2).
                    if (cmpRemToHalfDivisor == 0L) { // exactly on the half mark
                        increment = rounding == RoundingMode.HALF_UP ||
                                rounding == RoundingMode.HALF_EVEN && div and 1L != 0L
                    } else {
                        increment = cmpRemToHalfDivisor > 0 // closer to the UP value
                    }
                }

                else -> throw AssertionError()
            }
            // Moving away from zero means adding signum, which is -1 when the exact quotient is
            // negative, e.g. -3 becomes -4.
            return if (increment) div + signum else div
        }

        @JvmStatic
        fun foldElement(
            element: CoroutineContext.Element,
            initial: Any?,
            operation: BinaryLambda
        ): Any? =
            operation.invoke(initial, element)

        /**
         * Returns the greatest common divisor of the two given values.
         */
        @JvmStatic
        fun gcd(a: Long, b: Long): Long {
            // Both values must be non-negative; the checks run before any work. gcd(0, 0) returns
            // 0 through the first branch.
            ChatBubbleIconHolder.checkNonNegative(a, "a")
            ChatBubbleIconHolder.checkNonNegative(b, "b")
            if (a == 0L) {
                // 0 % b == 0, so b divides a, but the converse doesn't hold.
                return b
            } else if (b == 0L) {
                return a
            }

            /*
             * Uses the binary GCD algorithm.
             */
            val aTwos = java.lang.Long.numberOfTrailingZeros(a)
            var a = a shr aTwos // divide out all 2s
            val bTwos = java.lang.Long.numberOfTrailingZeros(b)
            var b = b shr bTwos // divide out all 2s
            while (a != b) { // both a, b are odd
                // The key to the binary GCD algorithm is as follows:
                //   Both a and b are odd.  Assume a > b; then gcd(a - b, b) = gcd(a, b).
                // But in gcd(a - b, b), a - b is even and b is odd, so we can divide out powers of two.

                // We bend over backwards to avoid branching.
                val delta: Long = a - b
                val minDeltaOrZero = delta and (delta shr Long.SIZE_BITS - 1)
                // equivalent to Math.min(delta, 0)
                a = delta - minDeltaOrZero - minDeltaOrZero // sets a to Math.abs(a - b)
                // a is now nonnegative and even

                b += minDeltaOrZero // sets b to min(old a, b)
                a = a shr java.lang.Long.numberOfTrailingZeros(a) // divide out all 2s, since 2 doesn't divide b
            }
            // The shared power of two is restored as the smaller of the two counts; in the example
            // 3 shl min(2, 1) gives 6.
            return a shl Math.min(aTwos, bTwos)
        }

        @JvmStatic
        fun getContextElement(
            element: CoroutineContext.Element,
            key: CoroutineContext.Key<*>
        ): CoroutineContext.Element? {
            // A lone element answers a lookup only when its own key matches; any other key finds
            // nothing.
            return if (element.key == key) element else null
        }

        /**
         * Maps a font weight and style to an Android typeface style:
         * 0 normal, 1 bold, 2 italic, 3 bold italic.
         */
        @JvmStatic
        fun typefaceStyle(fontWeight: androidx.compose.ui.text.font.FontWeight, fontStyle: Int): Int {
            // Bold when a, given t_2.b, returns zero or more; italic only when fontStyle is
            // exactly 1, so any other style value counts as upright.
            val isBold = fontWeight.a(androidx.compose.ui.text.font.t_2.b) >= 0
            val isItalic = fontStyle == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        @JvmStatic
        fun halfSizeOffset(size: Long): Long {
            // 9205357640488583168 is the packed unspecified size
            check(size != 9205357640488583168L) { "Size is unspecified" }
            // The width comes from the high 32 bits and the height from the low 32 bits, each read
            // as float bits and halved. Example: 10f by 4f gives an offset of 5f by 2f.
            return OffsetUtils.pack(
                Float.fromBits((size shr 32).toInt()) / 2f,
                Float.fromBits((size and 0xffffffffL).toInt()) / 2f
            )
        }

        @JvmStatic
        fun loadDrawableResource(context: Context, id: Int): Drawable? =
            ResourceManagerInternal.get().getDrawable(context, id)

        @JvmStatic
        fun buildEmojiEventsIcon(): ImageVector {
            // Returns the cached icon when present, so the path is built at most once per
            // successful cache write.
            emojiEventsIcon?.let { return it }
            // The icon is 24 dp square with a 24-unit viewport, so the path coordinates below are
            // in dp at default size.
            val icon = ImageVector.Builder(
                name = "Filled.EmojiEvents",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24f,
                viewportHeight = 24f
            ).apply {
                // One black-filled path made of three closed subpaths: the outer outline, then the
                // areas starting at (5, 8) and at (19, 8).
                path(fill = SolidColor(Color.Black)) {
                    moveTo(19f, 5f)
                    horizontalLineToRelative(-2f)
                    verticalLineTo(3f)
                    horizontalLineTo(7f)
                    verticalLineToRelative(2f)
                    horizontalLineTo(5f)
                    curveTo(3.9f, 5f, 3f, 5.9f, 3f, 7f)
                    verticalLineToRelative(1f)
                    curveToRelative(0f, 2.55f, 1.92f, 4.63f, 4.39f, 4.94f)
                    curveToRelative(0.63f, 1.5f, 1.98f, 2.63f, 3.61f, 2.96f)
                    verticalLineTo(19f)
                    horizontalLineTo(7f)
                    verticalLineToRelative(2f)
                    horizontalLineToRelative(10f)
                    verticalLineToRelative(-2f)
                    horizontalLineToRelative(-4f)
                    verticalLineToRelative(-3.1f)
                    curveToRelative(1.63f, -0.33f, 2.98f, -1.46f, 3.61f, -2.96f)
                    curveTo(19.08f, 12.63f, 21f, 10.55f, 21f, 8f)
                    verticalLineTo(7f)
                    curveTo(21f, 5.9f, 20.1f, 5f, 19f, 5f)
                    close()
                    moveTo(5f, 8f)
                    verticalLineTo(7f)
                    horizontalLineToRelative(2f)
                    verticalLineToRelative(3.82f)
                    curveTo(5.84f, 10.4f, 5f, 9.3f, 5f, 8f)
                    close()
                    moveTo(19f, 8f)
                    curveToRelative(0f, 1.3f, -0.84f, 2.4f, -2f, 2.82f)
                    verticalLineTo(7f)
                    horizontalLineToRelative(2f)
                    verticalLineTo(8f)
                    close()
                }
            }.build()
            // Stored before returning so that later calls take the cached branch; the field is
            // public, so other code can replace or clear it.
            emojiEventsIcon = icon
            return icon
        }

        @JvmStatic
        fun getNavigatorName(klass: Class<*>): String {
            // s0_2.b acts as a class-to-name cache: the annotation lookup runs only on a miss, and
            // the result is stored for next time.
            val classNameToNameMap = s0_2.b
            var name: String? = classNameToNameMap[klass]
            if (name == null) {
                val annotation = klass.getAnnotation(Navigator.Name::class.java)
                name = annotation?.value
                // A missing annotation or an empty name is rejected, so the cache never holds an
                // empty name.
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException(
                        "No @Navigator.Name annotation found for ${klass.simpleName}"
                    )
                }
                classNameToNameMap[klass] = name
            }
            return name
        }

        @JvmStatic
        fun minusContextKey(
            element: CoroutineContext.Element,
            key: CoroutineContext.Key<*>
        ): CoroutineContext {
            // Removing its own key from a lone element leaves the empty context; any other key
            // leaves the element unchanged.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun instantiateGlideModule(className: String): WebpGlideModule {
            val clazz: Class<*> = try {
                // An unknown class name becomes IllegalArgumentException, while instantiation
                // failures below become RuntimeException, so callers can tell the two apart.
                Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }
            val module: Any = try {
                // Needs a no-argument constructor. An exception thrown inside the constructor
                // arrives wrapped in InvocationTargetException and is passed on as the cause.
                clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                throwInstantiationFailure(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationFailure(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationFailure(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationFailure(clazz, e)
            }
            // Loading succeeds only for a WebpGlideModule instance; any other type, even when
            // built without error, is rejected with the instance in the message.
            if (module !is WebpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }
            return module
        }

        /**
         * Computes the sha256 pin of the public key of the certificate.
         *
         * @param certificate The cert to compute the pin for.
         */
        @JvmStatic
        @Throws(NoSuchAlgorithmException::class)
        fun computeSha256Pin(certificate: X509Certificate): String {
            val publicKey = certificate.publicKey
            // For an X.509 certificate the encoded public key is the DER SubjectPublicKeyInfo, so
            // the pin covers the key and its algorithm rather than the whole certificate.
            val encodedPublicKey = publicKey.encoded
            val publicKeyByteString = encodedPublicKey.toByteString()
            val sha256 = publicKeyByteString.sha256()
            // okio's base64() uses the standard alphabet with padding, so the result has the
            // "sha256/<base64>" form used by OkHttp certificate pins.
            val encryptedData = sha256.base64()
            return "sha256/$encryptedData"
        }

        @JvmStatic
        fun plusContext(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            // Adding to the empty context needs no merge, so the element itself is the result.
            if (context === EmptyCoroutineContext) {
                return element
            }
            @Suppress("UNCHECKED_CAST")
            return context.fold<CoroutineContext>(element, ComposeLambdaFunction(27) as (CoroutineContext, CoroutineContext.Element) -> CoroutineContext)
        }

        @JvmStatic
        fun roundToInt(value: Double): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(double) returns a Long, and toInt() would keep only its low 32 bits, so
            // out-of-range values are clamped first. Example: 3e9 gives Int.MAX_VALUE, and
            // positive infinity takes the same path.
            if (value > Int.MAX_VALUE) {
                return Int.MAX_VALUE
            }
            if (value < Int.MIN_VALUE) {
                return Int.MIN_VALUE
            }
            return Math.round(value).toInt()
        }

        @JvmStatic
        fun roundToInt(value: Float): Int {
            if (value.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
            }
            // Math.round(float) already returns an Int clamped to the Int range, so only NaN,
            // which it would turn into 0, needs rejecting.
            return Math.round(value)
        }

        @JvmStatic
        fun roundToIntRect(rect: AmountFieldContent): AppContextHolder {
            // Each edge is rounded on its own with halves going up, so 1.5 gives 2 and -0.5 gives
            // 0. A NaN edge becomes 0 because no NaN check is made here.
            return AppContextHolder(
                Math.round(rect.left),
                Math.round(rect.top),
                Math.round(rect.right),
                Math.round(rect.bottom)
            )
        }
    }

    /**
     * Empty hook that subclasses override to act when a floating action button is bound; not
     * calling super loses nothing.
     */
    open fun onFloatingButtonBound(childContainer: FloatingActionButton) {
    }

    /**
     * Empty reset hook for subclasses to override; the base class keeps no instance state to
     * reset.
     */
    open fun onReset() {
    }

}
