/*
 * Gathers unrelated static helpers on the companion of an abstract class whose one instance member
 * is the abstract q, which subclasses implement to draw at a point on a DrawTarget. The Compose
 * functions a, b, c, d and f each take a composer and a changed bitmask and build their layout.
 * Each then stores an object built from its arguments on whatever u() returns. The source-form
 * overloads of a, b and c forward to them with changed 0. g derives an AES key by chaining h and
 * i, j and k read and write a nullable Parcelable behind an int marker, and p and r build vector
 * icons once and keep them in companion fields. The rest parse, format, validate header text, size
 * text constraints and query installed packages.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.bumptech.glide

import androidx.compose.runtime.*
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.camera.core.impl.a2_2
import androidx.compose.animation.core.j1_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.s1_2
import androidx.compose.foundation.layout.x1_2
import androidx.compose.foundation.text.x_2
import androidx.compose.material3.a4_2
import androidx.compose.material3.c3_2
import androidx.compose.material3.o7_2
import androidx.compose.material3.z4_2
import androidx.compose.runtime.MutableState as d1_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t0_2
import androidx.compose.ui.graphics.e1_2
import androidx.compose.ui.graphics.vector.f0_2
import androidx.compose.ui.n_2
import androidx.compose.ui.node.c0_2
import androidx.compose.ui.text.k0_2
import charsets.DefaultCharsets
import codec.ByteEncoder
import com.cyrovio.advanced.ui.SettingsComposeLambda
import com.cyrovio.advanced.ui.ToggleClickAction
import com.cyrovio.base.ui.components.l8.InputRowRestart
import com.cyrovio.base.ui.components.l8.LabelledTextContent
import com.cyrovio.base.ui.components.l8.RedPacketSendContent
import com.cyrovio.base.ui.components.l8.ScreenScaffolds
import com.cyrovio.base.ui.components.l8.WalletPickerContent
import com.cyrovio.security.ui.ColorArgLambda
import com.cyrovio.security.ui.TextRowLambda
import com.cyrovio.wallet.entity.WalletInfo
import com.cyrovio.wallet.ui.RedPacketScreenRestart
import com.cyrovio.wallet.ui.redpacket.DialogContentLambda
import com.cyrovio.wallet.ui.redpacket.DialogDismissLambda
import com.cyrovio.wallet.ui.redpacket.PasswordSheetContent
import coroutines.CoroutineHelpers
import drawing.DrawTarget
import headers.HeaderUtils
import http.ValueHeaders
import icons.SelectionIcons
import ids.ApplicationKey
import kotlin.coroutines.Continuation
import kotlin.experimental.xor
import kotlinx.coroutines.DispatchException
import lambdas.ActionLambda
import lambdas.BinaryLambda
import lambdas.UnaryLambda
import lambdas.ValueLambda
import app.theme.AppTheme
import sizing.PackedConstraints
import strings.StringJoin
import theme.Borders
import theme.Dimens
import theme.TextSizes
import util.SupportUtils
import java.security.Key
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import java.util.logging.Level
import java.util.logging.Logger
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

public abstract class d_2 {

    public abstract fun q(target: DrawTarget, x: Float, y: Float)

    public companion object {
        // Cache for the icon built by r; null until r first runs, then returned by every later
        // call.
        public var a_4: androidx.compose.ui.graphics.vector.f? = null
        // Cache for the icon built by p, filled on its first call.
        public var b: androidx.compose.ui.graphics.vector.f? = null
        public var c: androidx.compose.ui.graphics.vector.f? = null
        public var d: androidx.compose.ui.graphics.vector.f? = null
        public var e: androidx.compose.ui.graphics.vector.f? = null

        // Null in gives null out; otherwise all bytes are decoded with DefaultCharsets.charset.
        public fun A(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            return String(bytes, DefaultCharsets.charset)
        }

        // Parses str as a decimal int, giving -1 for null, empty or unparsable text; only the
        // unparsable case is logged through SupportUtils.logInfo. A parsed value of -1 and a
        // failure both return -1, so "12" gives 12 while "1.5", "" and "-1" all give -1.
        @JvmStatic
        public fun B(str: String?): Int {
            if (!TextUtils.isEmpty(str)) {
                try {
                    return Integer.parseInt(str)
                } catch (e: NumberFormatException) {
                    SupportUtils.logInfo("parseInt--NumberFormatException" + e.message)
                }
            }
            return -1
        }

        // Creates a coroutine from block, receiver and completion via CoroutineHelpers, intercepts
        // it and hands it to b_2.i together with Result.success(Unit).
        public fun C(block: BinaryLambda, receiver: Any?, completion: Continuation<Any?>) {
            try {
                val intercepted = CoroutineHelpers.intercepted(
                    CoroutineHelpers.createUnintercepted(block, receiver, completion)
                )
                kotlinx.coroutines.internal.b_2.i(Result.success(Unit), intercepted)
            } catch (e: Throwable) {
                // Anything thrown while starting, with a DispatchException replaced by its cause,
                // is first delivered to completion as a failure and then rethrown, so the caller
                // and completion see the same throwable.
                var th = e
                if (th is DispatchException) {
                    th = th.cause!!
                }
                completion.resumeWith(Result.failure(th))
                throw th
            }
        }

        // Reads attr from the style android.R.style.Animation_Activity as resolved in context's
        // theme, and returns the resource id at index 0 of the one-element attribute array, or -1
        // when that attribute holds no resource.
        public fun D(context: Context, attr: Int): Int {
            val obtainStyledAttributes =
                context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
            val resourceId = obtainStyledAttributes.getResourceId(0, -1)
            // The id is read before recycle(), because a TypedArray must not be used once it has
            // been recycled.
            obtainStyledAttributes.recycle()
            return resourceId
        }

        /**
         * Replaces each "%s" in [template] with the next argument; arguments left over are appended in brackets.
         * The arguments are converted to strings in place.
         */
        @Suppress("UNCHECKED_CAST")
        public fun E(template: String, vararg args: Any?): String {
            // The cast lets the loop overwrite each slot with its string form, so the later loops
            // only append strings; a null argument becomes the text "null".
            val currentArgs = args as Array<Any?>
            var argIndex = 0
            var index = 0
            while (index < currentArgs.size) {
                val obj = currentArgs[index]
                currentArgs[index] = if (obj == null) {
                    "null"
                } else {
                    // When toString() itself throws, the argument is replaced by a placeholder
                    // made of its class name, its identity hash in hex and the exception class,
                    // and the failure is logged at WARNING instead of being propagated.
                    try {
                        obj.toString()
                    } catch (e: Exception) {
                        val description =
                            a2_2.v(obj.javaClass.name, "@", Integer.toHexString(System.identityHashCode(obj)))
                        Logger.getLogger("com.google.common.base.Strings").logp(
                            Level.WARNING,
                            "com.google.common.base.Strings",
                            "lenientToString",
                            "Exception during lenientFormat for $description",
                            e
                        )
                        StringJoin.concat("<", description, " threw ", e.javaClass.name, ">")
                    }
                }
                index++
            }
            var indexOf: Int
            // The capacity guesses 16 characters per argument on top of the template length; it
            // only affects the first allocation, not the result.
            val stringBuilder = StringBuilder(template.length + currentArgs.size * 16)
            var start = 0
            // Each pass copies the text before the next "%s" and then one argument, and start
            // skips the two marker characters. The loop stops when arguments run out, leaving any
            // later markers as literal text, or when no marker remains. Example: E("%s and %s",
            // "x") gives "x and %s".
            while (argIndex < currentArgs.size) {
                indexOf = template.indexOf("%s", start)
                if (indexOf == -1) {
                    break
                }
                stringBuilder.append(template, start, indexOf)
                stringBuilder.append(currentArgs[argIndex])
                start = indexOf + 2
                argIndex++
            }
            // Copies whatever template text follows the last consumed marker, or the whole
            // template when nothing was consumed.
            stringBuilder.append(template, start, template.length)
            // Arguments without a marker are listed after the text, with indexOf reused as the
            // counter: E("a=%s", 1, 2, 3) gives "a=1 [2, 3]", and E("t", 1) gives "t [1]".
            if (argIndex < currentArgs.size) {
                stringBuilder.append(" [")
                indexOf = argIndex + 1
                stringBuilder.append(currentArgs[argIndex])
                while (indexOf < currentArgs.size) {
                    stringBuilder.append(", ")
                    stringBuilder.append(currentArgs[indexOf])
                    indexOf++
                }
                stringBuilder.append(']')
            }
            return stringBuilder.toString()
        }

        // Passes Borders.thickness and color to material3 e_2.h. dirty takes 4 when f(color) is
        // true and 2 otherwise, ORed with changed. R() replaces the body only when the low two
        // bits equal exactly 2 and D() is true. With changed 0 and f false, dirty is 2 and the
        // choice rests on D(). With f true, dirty is 4, 4 and 3 is 0, and e_2.h runs.
        @JvmStatic
        public fun a(color: Long, composer: androidx.compose.runtime.j_2, changed: Int) {
            val composerImpl: o_2 = composer as o_2
            composerImpl.Z(395891612)
            val dirty = (if (composerImpl.f(color)) 4 else 2) or changed
            if ((dirty and 3) == 2 && composerImpl.D()) {
                composerImpl.R()
            } else {
                // (dirty shl 6) and 0x380 moves dirty's bits 1 to 3 up to bits 7 to 9: dirty 4
                // becomes 256, dirty 2 becomes 128.
                androidx.compose.material3.e_2.h(
                    null, Borders.thickness, color, composerImpl, (dirty shl 6) and 0x380, 1
                )
            }
            // Runs whether or not the body ran: when u() returns an object, its d is set to a
            // ColorArgLambda holding changed and color.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = ColorArgLambda(changed, color, 2)
            }
        }

        // Builds a row holding the label text, a gap of Dimens.horizontalPadding, and a text field
        // given a weight of 1, whose inner content LabelledTextContent receives value, placeholder
        // and colors. Only value feeds dirty (32 when g(value) is true, else 16). Skipping needs
        // dirty and 0x2493 to equal 9362, meaning bits 1, 4, 7, 10 and 13 set and bit 0 clear.
        // Bits 1, 7, 10 and 13 can come only from changed, so a call with changed 0, as from the
        // source-form overload, always runs the else branch.
        @JvmStatic
        public fun b(
            label: String,
            value: String,
            placeholder: String,
            keyboardType: Int,
            onValueChange: UnaryLambda,
            composer: androidx.compose.runtime.j_2,
            changed: Int
        ) {
            val composerImpl: o_2 = composer as o_2
            composerImpl.Z(-1445734859)
            val dirty = changed or (if (composerImpl.g(value)) 32 else 16)
            if ((dirty and 0x2493) == 9362 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val colors = AppTheme.colors(composerImpl)
                val modifier = androidx.compose.foundation.layout.b_2.u(x1_2.a, 0.0f, Dimens.verticalPadding, 1)
                val verticalAlignment = androidx.compose.ui.b_2.k
                val rowPolicy = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
                // keyHash and locals are read before b0() and the node step, and materialized is
                // derived from modifier; all three are written into the node afterwards.
                val keyHash = composerImpl.P
                val locals = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                // When O is true, m() is called with nodeFactory, otherwise k0(). Either way the
                // following c_2.W calls write rowPolicy, locals and materialized.
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, locals, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                // a2_2.A receives keyHash only when O is true or N() returns something other than
                // keyHash; otherwise that write is skipped.
                if (composerImpl.O || composerImpl.N() != keyHash) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                val labelColor = colors.textLabel
                val textSize = TextSizes.primary
                o7_2.b(
                    label, null, labelColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composerImpl, 6, 0, 131058
                )
                val spacing = Dimens.horizontalPadding
                androidx.compose.foundation.layout.b_2.d(composerImpl, x1_2.m(n_2.a, spacing))
                val textStyle = k0_2(colors.textPrimary, textSize, null, 0L, 0, 0L, null, null, 16777212)
                // keyboardType goes into x_2 as its first argument without conversion; the
                // source-form overload supplies 1 to 9 for known KeyboardType values and 0 for any
                // other.
                val keyboardOptions = x_2(keyboardType, 0, 123)
                val cursorBrush = e1_2(colors.accent)
                if (!(1.0f > 0.0)) {
                    val message = StringJoin.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                // The first int after composerImpl, ((dirty shr 3) and 0xe) or 0x6000030, moves
                // value's dirty bits 4 and 5 down to bits 1 and 2: dirty 32 gives 4, so the word
                // becomes 0x6000034.
                androidx.compose.foundation.text.j_2.c(
                    value, onValueChange,
                    LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true), false, false,
                    textStyle, keyboardOptions, null, true, 0, 0, null, null, null, cursorBrush,
                    androidx.compose.runtime.internal.g_2.b(
                        -1992010892, LabelledTextContent(value, placeholder, colors, 5), composerImpl
                    ),
                    composerImpl, ((dirty shr 3) and 0xe) or 0x6000030, 196608, 16024
                )
                composerImpl.q(true)
            }
            // Runs in both branches, storing an InputRowRestart with all five inputs and the
            // original changed, not dirty, on the object from u() when it is non-null.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = InputRowRestart(label, value, placeholder, keyboardType, onValueChange, changed)
            }
        }

        // Builds a clickable row from title with a weight of 1, then value and a 20-unit icon from
        // e_2.v() tinted colors.textSecondary; onClick is attached through foundation f.k. dirty
        // takes 32 or 16 from g(value). Unless changed already holds bits 7 or 8 (0x180), it also
        // takes 256 or 128 from i(onClick). Skipping needs dirty and 0x93 to equal 146: bits 1, 4
        // and 7 set, bit 0 clear. Bit 1 comes only from changed, so with changed 0 and both checks
        // false, dirty is 144, and the row runs again.
        @JvmStatic
        public fun c(
            title: String,
            value: String,
            onClick: ActionLambda,
            composer: androidx.compose.runtime.j_2,
            changed: Int
        ) {
            val composerImpl: o_2 = composer as o_2
            composerImpl.Z(-1411955477)
            var dirty = (if (composerImpl.g(value)) 32 else 16) or changed
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.i(onClick)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val colors = AppTheme.colors(composerImpl)
                val modifier = androidx.compose.foundation.layout.b_2.u(
                    androidx.compose.foundation.f.k(7, x1_2.a, null, onClick, false), 0.0f, Dimens.verticalPadding, 1
                )
                val verticalAlignment = androidx.compose.ui.b_2.k
                val rowPolicy = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
                val keyHash = composerImpl.P
                val locals = composerImpl.n()
                val materialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.c_2.W(composerImpl, locals, androidx.compose.ui.node.g_2.e)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != keyHash) {
                    a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                val labelColor = colors.textLabel
                val textSize = TextSizes.primary
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    val message = StringJoin.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                o7_2.b(
                    title, LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true),
                    labelColor, textSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composerImpl, 6, 0, 131056
                )
                // value's flag word takes (dirty shr 3) and 0xe, moving the g(value) bit 5 down to
                // bit 2 as in b.
                o7_2.b(
                    value, null, colors.textPrimary, textSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                    null, null, composerImpl, (dirty shr 3) and 0xe, 3120, 120818
                )
                val icon = e_2.v()
                val tint = colors.textSecondary
                c3_2.b(icon, null, x1_2.m(n_2.a, 20.0f), tint, composerImpl, 432, 0)
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The stored TextRowLambda gets title, value, onClick and the original changed.
                scope.d = TextRowLambda(title, value, onClick, changed, 3, 0.toByte())
            }
        }

        // Builds a titled screen whose body is RedPacketSendContent, then up to three dialogs and
        // a loading overlay chosen by state flags. Each of the six parameters adds one of two bits
        // to dirty. The mask 0x12493 covers exactly the bits set by false results (2, 16, 128,
        // 1024, 8192, 65536, summing to 74898) plus bit 0. So with changed 0 the body is replaced
        // by R() only when all six checks return false and D() is true.
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        public fun d(
            type: Int,
            wallets: List<*>,
            loading: Boolean,
            sheetOption: Int,
            onConfirm: kotlin.jvm.functions.Function6<WalletInfo, String, Int, String, Int, String, Unit>,
            onBack: ActionLambda,
            composer: androidx.compose.runtime.j_2,
            changed: Int
        ) {
            // One structural-equality policy is shared by all seven states created below.
            val policy = androidx.compose.runtime.structuralEqualityPolicy<Any?>()
            val composerImpl: o_2 = composer as o_2
            composerImpl.Z(1636020359)
            val dirty = changed or (if (composerImpl.e(type)) 4 else 2) or (if (composerImpl.i(wallets)) 32 else 16) or
                (if (composerImpl.h(loading)) 256 else 128) or (if (composerImpl.e(sheetOption)) 2048 else 1024) or
                (if (composerImpl.i(onConfirm)) 16384 else 8192) or (if (composerImpl.i(onBack)) 131072 else 65536)
            if ((0x12493 and dirty) == 74898 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val colors = AppTheme.colors(composerImpl)
                // The seven states are fetched in a fixed sequence. Each is whatever N() returns,
                // and only when that equals i_2.a is a fresh state made by c_2.N and handed to
                // h0(). typeState starts at 1.
                var cachedType = composerImpl.N()
                val empty = androidx.compose.runtime.i_2.a
                if (cachedType == empty) {
                    cachedType = androidx.compose.runtime.c_2.N(1, policy)
                    composerImpl.h0(cachedType)
                }
                val typeState = cachedType as d1_2<Any?>
                // The selected wallet is the one state also rebuilt when g(wallets) is true,
                // starting again from kotlin.collections.s.i0(wallets). The other six are created
                // only when N() gives i_2.a.
                val walletsChanged = composerImpl.g(wallets)
                var cachedWallet = composerImpl.N()
                if (walletsChanged || cachedWallet == empty) {
                    cachedWallet = androidx.compose.runtime.c_2.N(kotlin.collections.s.i0(wallets), policy)
                    composerImpl.h0(cachedWallet)
                }
                val walletState = cachedWallet as d1_2<Any?>
                var cachedAmount = composerImpl.N()
                if (cachedAmount == empty) {
                    // Amount, quantity and greeting start as empty strings. The three flags after
                    // them start false and decide which of the blocks below run.
                    cachedAmount = androidx.compose.runtime.c_2.N("", policy)
                    composerImpl.h0(cachedAmount)
                }
                val amountInput = cachedAmount as d1_2<Any?>
                var cachedQuantity = composerImpl.N()
                if (cachedQuantity == empty) {
                    cachedQuantity = androidx.compose.runtime.c_2.N("", policy)
                    composerImpl.h0(cachedQuantity)
                }
                val quantityInput = cachedQuantity as d1_2<Any?>
                var cachedGreeting = composerImpl.N()
                if (cachedGreeting == empty) {
                    cachedGreeting = androidx.compose.runtime.c_2.N("", policy)
                    composerImpl.h0(cachedGreeting)
                }
                val greetingInput = cachedGreeting as d1_2<Any?>
                var cachedTypeDialog = composerImpl.N()
                if (cachedTypeDialog == empty) {
                    cachedTypeDialog = androidx.compose.runtime.c_2.N(java.lang.Boolean.FALSE, policy)
                    composerImpl.h0(cachedTypeDialog)
                }
                val showTypeDialog = cachedTypeDialog as d1_2<Any?>
                var cachedWalletPicker = composerImpl.N()
                if (cachedWalletPicker == empty) {
                    cachedWalletPicker = androidx.compose.runtime.c_2.N(java.lang.Boolean.FALSE, policy)
                    composerImpl.h0(cachedWalletPicker)
                }
                val showWalletPicker = cachedWalletPicker as d1_2<Any?>
                var cachedPasswordSheet = composerImpl.N()
                if (cachedPasswordSheet == empty) {
                    cachedPasswordSheet = androidx.compose.runtime.c_2.N(java.lang.Boolean.FALSE, policy)
                    composerImpl.h0(cachedPasswordSheet)
                }
                val showPasswordSheet = cachedPasswordSheet as d1_2<Any?>
                // The title text is passed as escapes and onBack goes to the scaffold directly.
                // RedPacketSendContent receives colors, type, wallets and all seven states. The
                // flag word ((dirty shr 12) and 0x70) or 0x30006 moves onBack's bits 16 and 17
                // down to bits 4 and 5. With i(onBack) true, dirty holds 131072, giving 32 and
                // 0x30026.
                ScreenScaffolds.TitledScreen(
                    "\u53d1\u7ea2\u5305", onBack, null, null, colors.background,
                    androidx.compose.runtime.internal.g_2.b(
                        1347768834,
                        RedPacketSendContent(
                            colors, type, walletState as d1_2<WalletInfo?>, wallets as List<WalletInfo>,
                            typeState as d1_2<Int>, showTypeDialog as d1_2<Boolean>, showWalletPicker as d1_2<Boolean>,
                            amountInput as d1_2<String>, quantityInput as d1_2<String>, greetingInput as d1_2<String>,
                            showPasswordSheet as d1_2<Boolean>
                        ),
                        composerImpl
                    ),
                    composerImpl, ((dirty shr 12) and 0x70) or 0x30006, 12
                )
                // Each optional block below opens with X() and a key of its own, while every else
                // side uses the shared key -615373349; both sides are followed by the same
                // q(false).
                if (showTypeDialog.value as Boolean) {
                    composerImpl.X(-602199589)
                    // The dismiss action is built only when N() gives i_2.a and then reused; this
                    // DialogDismissLambda is tied to showTypeDialog, and DialogContentLambda gets
                    // typeState and showTypeDialog.
                    var dismiss = composerImpl.N()
                    if (dismiss == empty) {
                        dismiss = DialogDismissLambda(showTypeDialog, 0)
                        composerImpl.h0(dismiss)
                    }
                    a4_2.a(
                        dismiss as ActionLambda, null, null, 0.0f, null, colors.dialogBackground, 0L, 0.0f, 0L,
                        null, null, null,
                        androidx.compose.runtime.internal.g_2.b(
                            -555686257, DialogContentLambda(typeState, showTypeDialog, 1), composerImpl
                        ),
                        composerImpl, 6, 384, 4062
                    )
                } else {
                    composerImpl.X(-615373349)
                }
                composerImpl.q(false)
                // Same pattern for the wallet picker, whose content gets wallets, walletState,
                // showWalletPicker and colors.
                if (showWalletPicker.value as Boolean) {
                    composerImpl.X(-601630863)
                    var dismiss = composerImpl.N()
                    if (dismiss == empty) {
                        dismiss = DialogDismissLambda(showWalletPicker, 1)
                        composerImpl.h0(dismiss)
                    }
                    a4_2.a(
                        dismiss as ActionLambda, null, null, 0.0f, null, colors.dialogBackground, 0L, 0.0f, 0L,
                        null, null, null,
                        androidx.compose.runtime.internal.g_2.b(
                            -1976809608, WalletPickerContent(wallets, walletState, showWalletPicker, colors),
                            composerImpl
                        ),
                        composerImpl, 6, 384, 4062
                    )
                } else {
                    composerImpl.X(-615373349)
                }
                composerImpl.q(false)
                // The current wallet is read once here and passed with onConfirm, sheetOption, the
                // three text inputs and typeState to PasswordSheetContent.
                if (showPasswordSheet.value as Boolean) {
                    composerImpl.X(-600438572)
                    val wallet = walletState.value as WalletInfo?
                    val loadingChanged = (dirty and 0x380) == 256
                    // loadingChanged holds only when dirty's bits 7 to 9 equal exactly 256,
                    // meaning h(loading) returned true and changed set none of those bits. Then
                    // the ToggleClickAction is rebuilt with the current loading value. Otherwise
                    // the one from N() is reused unless that is i_2.a.
                    var dismiss = composerImpl.N()
                    if (loadingChanged || dismiss == empty) {
                        dismiss = ToggleClickAction(loading, showPasswordSheet, 3)
                        composerImpl.h0(dismiss)
                    }
                    a4_2.a(
                        dismiss as ActionLambda, null, null, 0.0f, null, colors.dialogBackground, 0L, 0.0f, 0L,
                        null, null, null,
                        androidx.compose.runtime.internal.g_2.b(
                            -638046185,
                            PasswordSheetContent(
                                colors, wallet, onConfirm, sheetOption, quantityInput as d1_2<String>,
                                amountInput as d1_2<String>, greetingInput as d1_2<String>, typeState
                            ),
                            composerImpl
                        ),
                        composerImpl, 0, 384, 4062
                    )
                } else {
                    composerImpl.X(-615373349)
                }
                composerImpl.q(false)
                // While loading is true, a box covering x1_2.c with colors.textPrimary at 0.15 is
                // added after the screen and dialogs. It holds z4_2.c called with colors.accent,
                // and its node steps follow the same order as in b.
                if (loading) {
                    composerImpl.X(-599173586)
                    val overlay = androidx.compose.foundation.f.f(
                        x1_2.c, androidx.compose.ui.graphics.z.b(0.15f, colors.textPrimary),
                        androidx.compose.ui.graphics.i0_2.a
                    )
                    val boxPolicy = androidx.compose.foundation.layout.n_2.e(androidx.compose.ui.b_2.e, false)
                    val keyHash = composerImpl.P
                    val locals = composerImpl.n()
                    val materialized = androidx.compose.ui.a_2.c(composerImpl, overlay)
                    val nodeFactory = androidx.compose.ui.node.g_2.b
                    composerImpl.b0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.k0()
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, boxPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.c_2.W(composerImpl, locals, androidx.compose.ui.node.g_2.e)
                    val setKeyHash = androidx.compose.ui.node.g_2.g
                    if (composerImpl.O || composerImpl.N() != keyHash) {
                        a2_2.A(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    androidx.compose.runtime.c_2.W(composerImpl, materialized, androidx.compose.ui.node.g_2.d)
                    z4_2.c(0.0f, 0, 0, 29, colors.accent, 0L, composerImpl, null)
                    composerImpl.q(true)
                } else {
                    composerImpl.X(-615373349)
                }
                composerImpl.q(false)
            }
            // The stored RedPacketScreenRestart keeps the six original parameters and changed.
            val scope = composerImpl.u()
            if (scope != null) {
                scope.d = RedPacketScreenRestart(type, wallets, loading, sheetOption, onConfirm, onBack, changed)
            }
        }

        // Source-form entries of a, b and c for callers written as @Composable functions; each
        // hands on to the compiled form with the current composer.
        @Composable
        public fun a(color: androidx.compose.ui.graphics.Color) {
            // Color.value is a ULong; toLong() keeps its 64 bits unchanged, so the packed color
            // reaches the compiled a as it was.
            a(color.value.toLong(), currentComposer, 0)
        }

        @Composable
        public fun b(
            label: String,
            value: String,
            placeholder: String,
            keyboardType: androidx.compose.ui.text.input.KeyboardType,
            onValueChange: (String) -> Unit
        ) {
            // Each known KeyboardType is mapped to a fixed number from 1 to 9, and any other value
            // becomes 0.
            val type = when (keyboardType) {
                androidx.compose.ui.text.input.KeyboardType.Text -> 1
                androidx.compose.ui.text.input.KeyboardType.Ascii -> 2
                androidx.compose.ui.text.input.KeyboardType.Number -> 3
                androidx.compose.ui.text.input.KeyboardType.Phone -> 4
                androidx.compose.ui.text.input.KeyboardType.Uri -> 5
                androidx.compose.ui.text.input.KeyboardType.Email -> 6
                androidx.compose.ui.text.input.KeyboardType.Password -> 7
                androidx.compose.ui.text.input.KeyboardType.NumberPassword -> 8
                androidx.compose.ui.text.input.KeyboardType.Decimal -> 9
                else -> 0
            }
            // The typed callback is wrapped in a lambda that casts its argument to String, so a
            // non-String argument reaching it throws ClassCastException.
            b(label, value, placeholder, type, { text: Any? -> onValueChange(text as String) }, currentComposer, 0)
        }

        // Its compiled form would have the JVM signature of c(title, value, onClick, composer, changed).
        @Composable
        @JvmName("cContent")
        public fun c(title: String, value: String, onClick: () -> Unit) {
            // Passing changed 0 leaves bit 1 clear, so the skip test in c never holds from this
            // entry.
            c(title, value, onClick, currentComposer, 0)
        }

        // Prefers currency.symbol when it is non-empty, otherwise currency.name, and returns ""
        // when info, currency or the chosen field is null. Example: symbol "" with name "X" gives
        // "X"; symbol "" with a null name gives "".
        @JvmStatic
        public fun e(info: WalletInfo?): String {
            val symbol = info?.currency?.symbol
            if (symbol != null) {
                if (symbol.length == 0) {
                    return info?.currency?.name ?: ""
                }
                return symbol
            }
            return info?.currency?.name ?: ""
        }

        // Builds a clickable row from b_2.t with Dimens.horizontalPadding and
        // Dimens.verticalPadding. It holds a weighted column of title over subtitle and, only
        // while selected is true, an 18-unit SelectionIcons.selected() icon tinted colors.accent.
        // Only selected is checked, adding 256 or 128. Skipping needs bits 1, 4, 7 and 10 of the
        // mask 0x493 set and bit 0 clear, so bits 1, 4 and 10 must come from changed.
        @JvmStatic
        public fun f(
            title: String,
            subtitle: String,
            selected: Boolean,
            onClick: ActionLambda,
            composer: androidx.compose.runtime.j_2,
            changed: Int
        ) {
            val composerImpl: o_2 = composer as o_2
            composerImpl.Z(-1145089825)
            if (((changed or (if (composerImpl.h(selected)) 256 else 128)) and 0x493) == 1170 && composerImpl.D()) {
                composerImpl.R()
            } else {
                val colors = AppTheme.colors(composerImpl)
                val modifier = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.foundation.f.k(7, x1_2.a, null, onClick, false),
                    Dimens.horizontalPadding, Dimens.verticalPadding
                )
                val verticalAlignment = androidx.compose.ui.b_2.k
                val rowPolicy = s1_2.b(androidx.compose.foundation.layout.j_2.a, verticalAlignment, composerImpl, 48)
                val rowKeyHash = composerImpl.P
                val rowLocals = composerImpl.n()
                val rowMaterialized = androidx.compose.ui.a_2.c(composerImpl, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.c_2.W(composerImpl, rowPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.c_2.W(composerImpl, rowLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.g_2.g
                if (composerImpl.O || composerImpl.N() != rowKeyHash) {
                    a2_2.A(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.d
                androidx.compose.runtime.c_2.W(composerImpl, rowMaterialized, setModifier)
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    val message = StringJoin.concatFloat("invalid weight ", 1.0f, "; must be greater than zero")
                    throw IllegalArgumentException(message.toString())
                }
                val element = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                // The column repeats the row's node sequence with columnPolicy, columnLocals and
                // the weighted element, so the two texts sit in a node nested in the row's; the
                // q(true) after the subtitle pairs with this column and the last q(true) with the
                // row.
                val columnPolicy = androidx.compose.foundation.layout.s.a(
                    androidx.compose.foundation.layout.j_2.c, androidx.compose.ui.b_2.m, composerImpl, 0
                )
                val columnKeyHash = composerImpl.P
                val columnLocals = composerImpl.n()
                val columnMaterialized = androidx.compose.ui.a_2.c(composerImpl, element)
                composerImpl.b0()
                if (composerImpl.O) {
                    composerImpl.m(nodeFactory)
                } else {
                    composerImpl.k0()
                }
                androidx.compose.runtime.c_2.W(composerImpl, columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.c_2.W(composerImpl, columnLocals, setLocals)
                if (composerImpl.O || composerImpl.N() != columnKeyHash) {
                    a2_2.A(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                androidx.compose.runtime.c_2.W(composerImpl, columnMaterialized, setModifier)
                o7_2.b(
                    title, null, colors.textPrimary, TextSizes.primary, null, androidx.compose.ui.text.font.t_2.d,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 196614, 0, 131026
                )
                o7_2.b(
                    subtitle, null, colors.textSecondary, TextSizes.secondary, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, composerImpl, 6, 0, 131058
                )
                composerImpl.q(true)
                // The icon block uses X() with one key when selected and another when not, and
                // both are followed by q(false).
                if (selected) {
                    composerImpl.X(1398495953)
                    val icon = SelectionIcons.selected()
                    val tint = colors.accent
                    c3_2.b(icon, null, x1_2.m(n_2.a, 18.0f), tint, composerImpl, 432, 0)
                } else {
                    composerImpl.X(1379901223)
                }
                composerImpl.q(false)
                composerImpl.q(true)
            }
            val scope = composerImpl.u()
            if (scope != null) {
                // The stored object holds all four inputs and the original changed.
                scope.d = SettingsComposeLambda(title, subtitle, selected, onClick, changed, 8)
            }
        }

        /** Derives an AES key from three 16-byte inputs and a salt with PBKDF2. */
        @Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
        public fun g(first: ByteArray, second: ByteArray, third: ByteArray, salt: ByteArray): SecretKeySpec {
            // All three inputs must be exactly 16 bytes; salt gets no length check here.
            if (first.size != 16 || second.size != 16 || third.size != 16) {
                throw IllegalArgumentException("invalid data for generating the key.")
            }
            // first is shifted in place, so the caller's array is changed. Each byte keeps only
            // its low 8 bits after the left shift, e.g. 0x1F becomes 0xF0.
            h(first, -4)
            // i returns a new array, so the right shift by 6 below changes only mixed. The shift
            // copies the sign bit, so 0x80 (-128) becomes 0xFE (-2).
            val mixed = i(first, second)
            h(mixed, 6)
            // The last XOR with third is encoded by ByteEncoder, and the characters of that string
            // form the PBKDF2 password.
            val password = ByteEncoder.encode(i(mixed, third))
            // PBKDF2 with HMAC-SHA1, 5000 iterations and a 128-bit output yields 16 key bytes,
            // which are wrapped as an AES key; a provider lacking the algorithm throws
            // NoSuchAlgorithmException.
            val key: Key = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1")
                .generateSecret(PBEKeySpec(password.toCharArray(), salt, 5000, 128))
            return SecretKeySpec(key.encoded, "AES")
        }

        /** Shifts every byte left by -[shift] when negative, otherwise right by [shift]. */
        public fun h(bytes: ByteArray, shift: Int) {
            // Each byte is widened to Int first, so right shifts copy the sign bit and left shifts
            // lose everything above the low eight bits on toByte(); shift 0 leaves every byte
            // unchanged.
            for (index in bytes.indices) {
                if (shift < 0) {
                    bytes[index] = (bytes[index].toInt() shl (-shift)).toByte()
                } else {
                    bytes[index] = (bytes[index].toInt() shr shift).toByte()
                }
            }
        }

        // XORs two equal-length arrays byte by byte into a new array and leaves both inputs
        // untouched. Unequal lengths throw IllegalArgumentException, and two empty arrays give an
        // empty result.
        public fun i(left: ByteArray, right: ByteArray): ByteArray = left.let { leftBytes ->
            if (leftBytes.size != right.size) {
                throw IllegalArgumentException("left and right must be the same length.")
            } else {
                ByteArray(leftBytes.size).also { result ->
                    for (index in leftBytes.indices) {
                        result[index] = (leftBytes[index] xor right[index])
                    }
                }
            }
        }

        // Reads the marker int written by k: any non-zero value means an object follows and is
        // built by creator, while 0 gives null. It must read at the parcel position where k wrote,
        // or the marker and object bytes are misread.
        public fun j(parcel: Parcel, creator: Parcelable.Creator<*>): Any? =
            if (parcel.readInt() != 0) creator.createFromParcel(parcel) else null

        // Writes 1 followed by the object with flags 0, or only 0 for null, in the layout j
        // expects.
        public fun k(parcel: Parcel, parcelable: Parcelable?) {
            if (parcelable != null) {
                parcel.writeInt(1)
                parcelable.writeToParcel(parcel, 0)
            } else {
                parcel.writeInt(0)
            }
        }

        // Builds an ApplicationKey with a null second part and returns ApplicationKey.format of
        // it; a null id throws IllegalArgumentException instead.
        public fun l(applicationId: String?): String {
            if (applicationId != null) {
                return ApplicationKey.format(ApplicationKey(applicationId, null))
            }
            throw IllegalArgumentException("applicationId cannot be null")
        }

        // namesAndValues holds alternating name and value entries. The value is trimmed of
        // surrounding whitespace, while the name is stored as given and is not checked here as v
        // would check it.
        public fun m(builder: ValueHeaders, name: String, value: String) {
            val list = builder.namesAndValues
            list.add(name)
            list.add(value.trim())
        }

        // Computes packed constraints for text from the incoming packed constraints. By
        // precedence, the width stays unbounded when the text is not single-line and overflow
        // isn't 2, or when constraints has no bounded width. Otherwise it starts at the
        // constraint's maximum width.
        public fun n(constraints: Long, singleLine: Boolean, overflow: Int, intrinsicWidth: Float): Long {
            val infinity = Int.MAX_VALUE
            var maxWidth: Int
            if (!singleLine && overflow != 2 || !PackedConstraints.hasBoundedWidth(constraints)) {
                maxWidth = Int.MAX_VALUE
            } else {
                maxWidth = PackedConstraints.maxWidth(constraints)
            }
            // When min and max width differ, the width becomes e_2.g of f.r(intrinsicWidth), the
            // constraint's min width and maxWidth. Example: bounded single-line constraints 100 to
            // 300 pass 100 and 300. Equal widths keep the fixed width.
            if (PackedConstraints.minWidth(constraints) != maxWidth) {
                maxWidth = androidx.camera.core.impl.utils.e_2.g(
                    androidx.compose.foundation.text.f.r(intrinsicWidth), PackedConstraints.minWidth(constraints),
                    maxWidth
                )
            }
            val maxHeight = PackedConstraints.maxHeight(constraints)
            // Math.min(0, 262142) is always 0, so the result has min width 0 whatever the incoming
            // min width was.
            val minWidth = Math.min(0, 262142)
            // A bounded width is capped at 262142, so 300000 becomes 262142 while 300 stays 300.
            // An unbounded width stays Int.MAX_VALUE, and the height limit is then looked up for
            // width 0.
            val cappedWidth = if (maxWidth == Int.MAX_VALUE) {
                Int.MAX_VALUE
            } else {
                Math.min(maxWidth, 262142)
            }
            val allowedHeight = SupportUtils.maxAllowedHeight(
                if (cappedWidth == Int.MAX_VALUE) minWidth else cappedWidth
            )
            // The max height is the smaller of that limit and a bounded incoming max height, or
            // unbounded otherwise; the min height is 0 unless the limit is negative.
            val finalMaxHeight = if (maxHeight != Int.MAX_VALUE) Math.min(allowedHeight, maxHeight) else infinity
            return SupportUtils.createConstraints(minWidth, cappedWidth, Math.min(allowedHeight, 0), finalMaxHeight)
        }

        /** Writes the bytes from [startIndex] until [endIndex] of [value], most significant first, as hex digit pairs. */
        public fun o(value: Long, destination: ByteArray, offset: Int, startIndex: Int, endIndex: Int) {
            // shiftIndex counts bytes from the least significant end, so startIndex 0 means the
            // top byte (shift 56), and the loop walks down to 8 - endIndex. Example: value
            // 0x0102030405060708, startIndex 6 and endIndex 8 write the pairs for 0x07 and then
            // 0x08, four bytes from offset. When startIndex is not below endIndex, lastIndex
            // exceeds shiftIndex and nothing is written.
            var position = offset
            var shiftIndex = 7 - startIndex
            val lastIndex = 8 - endIndex
            if (lastIndex <= shiftIndex) {
                while (true) {
                    val byteValue = (value shr (shiftIndex shl 3) and 0xffL).toInt()
                    // Each table entry packs both output bytes in one value: the part above bit 8
                    // goes to position and the low eight bits to the next index, so destination
                    // needs 2 * (endIndex - startIndex) bytes from offset.
                    val hexPair = kotlin.text.f.a[byteValue]
                    val next = position + 1
                    destination[position] = (hexPair shr 8).toByte()
                    position += 2
                    destination[next] = hexPair.toByte()
                    if (shiftIndex == lastIndex) {
                        return
                    }
                    shiftIndex--
                }
            }
        }

        // Returns the icon cached in b. On first use it builds a 24 by 24 path filled with e1_2
        // made from z.b, then stores the result in b before returning it.
        @JvmStatic
        public fun p(): androidx.compose.ui.graphics.vector.f {
            val cachedIcon = b
            if (cachedIcon != null) {
                return cachedIcon
            }
            val builder = androidx.compose.ui.graphics.vector.e_2(
                "Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
            )
            val emptyNodes = f0_2.a
            val fill = e1_2(androidx.compose.ui.graphics.z.b)
            val pathBuilder = j1_2(0.toByte(), 1)
            pathBuilder.l(19.0f, 13.0f)
            pathBuilder.i(-6.0f)
            pathBuilder.p(6.0f)
            pathBuilder.i(-2.0f)
            pathBuilder.p(-6.0f)
            pathBuilder.h(5.0f)
            pathBuilder.p(-2.0f)
            pathBuilder.i(6.0f)
            pathBuilder.o(5.0f)
            pathBuilder.i(2.0f)
            pathBuilder.p(6.0f)
            pathBuilder.i(6.0f)
            pathBuilder.p(2.0f)
            pathBuilder.e()
            androidx.compose.ui.graphics.vector.e_2.a(builder, pathBuilder.b, fill)
            return builder.b().also { b = it }
        }

        // Same lazy pattern as p, but the path is given as an explicit node list and the result is
        // cached in a_4; the builder's boolean argument is true here and false in p.
        public fun r(): androidx.compose.ui.graphics.vector.f {
            val cachedIcon = a_4
            if (cachedIcon != null) {
                return cachedIcon
            }
            val builder = androidx.compose.ui.graphics.vector.e_2(
                "AutoMirrored.Filled.KeyboardArrowLeft", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96
            )
            val emptyNodes = f0_2.a
            val fill = e1_2(androidx.compose.ui.graphics.z.b)
            val nodes = ArrayList<Any?>(32)
            nodes.add(androidx.compose.ui.graphics.vector.m_2(15.41f, 16.59f))
            nodes.add(androidx.compose.ui.graphics.vector.l_2(10.83f, 12.0f))
            nodes.add(androidx.compose.ui.graphics.vector.t_2(4.58f, -4.59f))
            nodes.add(androidx.compose.ui.graphics.vector.l_2(14.0f, 6.0f))
            nodes.add(androidx.compose.ui.graphics.vector.t_2(-6.0f, 6.0f))
            nodes.add(androidx.compose.ui.graphics.vector.t_2(6.0f, 6.0f))
            nodes.add(androidx.compose.ui.graphics.vector.t_2(1.41f, -1.41f))
            nodes.add(androidx.compose.ui.graphics.vector.i_2.c)
            androidx.compose.ui.graphics.vector.e_2.a(builder, nodes, fill)
            return builder.b().also { a_4 = it }
        }

        // Turns each int into one char by keeping its low 16 bits, so 65 and 66 give "AB" and
        // 0x10041 also gives "A"; no surrogate pairs are formed.
        public fun s(codes: IntArray): String {
            val builder = StringBuilder()
            for (code in codes) {
                builder.append(code.toChar())
            }
            return builder.toString()
        }

        // Returns versionCode of the installed packageName, or 0 after logging when the lookup
        // throws any Exception, such as for an unknown package.
        public fun t(context: Context, packageName: String): Int {
            return try {
                context.packageManager.getPackageInfo(packageName, 0).versionCode
            } catch (e: java.lang.Exception) {
                SupportUtils.logError("getVersionCode--Exception:" + e.message)
                0
            }
        }

        // Same lookup for versionName, returning null after logging on failure; a found package
        // may also report a null versionName.
        public fun u(context: Context, packageName: String): String? {
            return try {
                context.packageManager.getPackageInfo(packageName, 0).versionName
            } catch (e: java.lang.Exception) {
                SupportUtils.logError("getVersionName--Exception:" + e.message)
                null
            }
        }

        // Accepts only characters from '!' (0x21) through '~' (0x7E), so space, tab, control
        // characters, DEL and non-ASCII characters fail. The message pads the hex code to two
        // digits: a space at index 3 reports 0x20 at 3, and a tab reports 0x09.
        public fun v(name: String) {
            if (name.length <= 0) {
                throw java.lang.IllegalArgumentException("name is empty".toString())
            }
            var i = 0
            val length = name.length
            while (i < length) {
                val charVal = name[i]
                if ('!' > charVal || charVal >= '\u007F') {
                    val hex = charVal.code.toString(16)
                    val message = StringBuilder("Unexpected char 0x")
                        .append(if (hex.length < 2) "0" + hex else hex)
                        .append(" at ")
                        .append(i)
                        .append(" in header name: ")
                        .append(name)
                        .toString()
                    throw java.lang.IllegalArgumentException(message)
                }
                i++
            }
        }

        // Allows tab plus 0x20 through 0x7E, and an empty value passes. On failure the message
        // carries the whole value unless HeaderUtils.isSensitiveHeader(name) is true, so values of
        // such headers stay out of the exception text.
        public fun w(value: String, name: String) {
            val length = value.length
            for (i in 0 until length) {
                val charVal = value[i]
                if ('\t' != charVal && (' ' > charVal || charVal >= '\u007F')) {
                    val hex = charVal.code.toString(16)
                    val message = StringBuilder("Unexpected char 0x")
                        .append(if (hex.length < 2) "0" + hex else hex)
                        .append(" at ")
                        .append(i)
                        .append(" in ")
                        .append(name)
                        .append(" value")
                        .append(if (HeaderUtils.isSensitiveHeader(name)) "" else ": " + value)
                        .toString()
                    throw java.lang.IllegalArgumentException(message)
                }
            }
        }

        // Reports whether packageName is installed by asking for its info with GET_ACTIVITIES.
        // Only NameNotFoundException maps to false; any other exception reaches the caller.
        public fun x(context: Context, packageName: String): Boolean {
            return try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
                true
            } catch (e: PackageManager.NameNotFoundException) {
                SupportUtils.logInfo("isExistPackage NameNotFoundException:" + e.message)
                false
            }
        }

        // True only when node.d is non-null and then s() returns null, the returned node's d is
        // null, or node.A.b is true; a node whose d is null always gives false.
        public fun y(node: c0_2): Boolean {
            if (node.d != null) {
                val parent: c0_2? = node.s()
                if ((if (parent != null) parent.d else null) == null || node.A.b) {
                    return true
                }
            }
            return false
        }

        // From API 28 the main-looper Handler comes from createAsync, whose messages are
        // asynchronous and not held back by synchronization barriers. Older versions get a plain
        // Handler on the main looper, so message timing can differ between the two.
        public fun z(): Handler {
            if (Build.VERSION.SDK_INT >= 28) {
                return Handler.createAsync(
                    Looper.getMainLooper()
                )
            }
            return Handler(
                Looper.getMainLooper()
            )
        }
    }
}
