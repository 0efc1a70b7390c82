/*
 * Collects unrelated static helpers in a companion object. These cover log-message building for
 * HMSLog and java.util.logging, unit and size conversions through a density object, and reflection
 * and name helpers. There are also view and intent factories and lookups into the IM SDK. No
 * helper keeps state of its own; each works only on its arguments and the singletons it reaches,
 * so the helpers may be called in any order.
 */
package com.google.protobuf

import android.content.Context
import android.content.Intent

import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.huawei.hms.support.log.HMSLog
import com.cyrovio.base.ui.components.AvatarView
import com.cyrovio.imsdk.WKIM
import com.cyrovio.imsdk.WKIMApplication
import com.cyrovio.imsdk.entity.WKChannel

import java.util.logging.Logger

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.PropertyReference1Impl
import kotlin.jvm.internal.ReflectionFactory
import kotlin.reflect.KProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

import org.xsocket.connection.INonBlockingConnection

import x.i_2

abstract class f0_2 {
    companion object {
        @JvmStatic
        fun A(e: Exception, builder: StringBuilder, tag: String) {
            builder.append(e.message)
            HMSLog.e(tag, builder.toString())
        }

        @JvmStatic
        fun B(value: kotlin.Any?) {
            if (value != null) {
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun C(builder: StringBuilder, first: String, second: String, logger: Logger) {
            builder.append(first)
            builder.append(second)
            logger.fine(builder.toString())
        }

        @JvmStatic
        fun D(connection: INonBlockingConnection, builder: StringBuilder, suffix: String) {
            builder.append(connection.id)
            builder.append(suffix)
        }

        @JvmStatic
        fun E(): Boolean {
            return WKIMApplication.getInstance().getDbHelper().getDb().L()
        }

        @JvmStatic
        fun F(value: androidx.compose.runtime.d_2?): Boolean {
            return value != null
        }

        @JvmStatic
        fun a(config: androidx.camera.core.impl.d2_2): String? {
            return config.J(i_2.X0) as String?
        }

        @JvmStatic
        fun b(config: androidx.camera.core.impl.d2_2, defaultValue: String?): String? {
            return config.b0(i_2.X0, defaultValue) as String?
        }

        @JvmStatic
        fun c(density: p1.b_2, value: Float): Int {
            val px = density.d0(value)
            if (px.isInfinite()) {
                return Int.MAX_VALUE
            }
            return Math.round(px)
        }

        @JvmStatic
        fun d(density: p1.b_2, packed: Long): Float {
            // Only values in Sp units can be converted
            if (!p1.m_2.a(p1.l_2.b(packed), 4294967296L)) {
                throw IllegalStateException("Only Sp can convert to Px")
            }
            val scales = q1.b_2.a
            if (density.b0() >= 1.03f) {
                val converter = q1.b_2.a(density.b0())
                if (converter == null) {
                    val spValue = p1.l_2.c(packed)
                    return density.b0() * spValue
                }
                return converter.b(p1.l_2.c(packed))
            }
            val spValue = p1.l_2.c(packed)
            return density.b0() * spValue
        }

        @JvmStatic
        fun e(density: p1.b_2, packed: Long): Long {
            // That one packed value is passed through unchanged; any other has both halves
            // converted with Z and repacked.
            if (packed != 9205357640488583168L) {
                return of.g_2.j(density.Z(z0.e_2.d(packed)), density.Z(z0.e_2.b(packed)))
            }
            return 9205357640488583168L
        }

        @JvmStatic
        fun f(density: p1.b_2, packed: Long): Float {
            if (!p1.m_2.a(p1.l_2.b(packed), 4294967296L)) {
                throw IllegalStateException("Only Sp can convert to Px")
            }
            return density.d0(density.v(packed))
        }

        @JvmStatic
        fun g(density: p1.b_2, packed: Long): Long {
            // Same pass-through rule as e, but each half goes through d0.
            if (packed != 9205357640488583168L) {
                return re.a_2.b(density.d0(p1.g_2.b(packed)), density.d0(p1.g_2.a(packed)))
            }
            return 9205357640488583168L
        }

        @JvmStatic
        fun h(density: p1.b_2, value: Float): Long {
            val scales = q1.b_2.a
            if (density.b0() >= 1.03f) {
                val converter = q1.b_2.a(density.b0())
                return yc.j_2.w(if (converter != null) converter.a(value) else value / density.b0(), 4294967296L)
            }
            return yc.j_2.w(value / density.b0(), 4294967296L)
        }

        @JvmStatic
        fun i(value: Float, offset: Float, scale: Float, base: Float): Float {
            return (value - offset) * scale + base
        }

        @JvmStatic
        fun j(value: Int, size: Int, extra: Int): Int {
            return x_2.j(value) + size + extra
        }

        @JvmStatic
        fun k(value: Int, size: Int, extra: Int, more: Int): Int {
            return x_2.l(value) + size + extra + more
        }

        @JvmStatic
        fun l(context: Context?, paramName: String, packageContext: Context, cls: Class<*>): Intent {
            Intrinsics.checkNotNullParameter(context, paramName)
            return Intent(packageContext, cls)
        }

        @JvmStatic
        fun m(start: Float, end: Float): androidx.compose.animation.core.j1_2 {
            val result = androidx.compose.animation.core.j1_2(0.toByte(), 1)
            result.l(start, end)
            return result
        }

        @JvmStatic
        fun n(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            return builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()
        }

        @JvmStatic
        fun o(context: Context?, paramName: String, viewContext: Context, size: Float): AvatarView {
            Intrinsics.checkNotNullParameter(context, paramName)
            val view = AvatarView(viewContext)
            view.setSize(size)
            return view
        }

        @JvmStatic
        fun p(channelId: String, channelType: Byte): WKChannel? {
            return WKIM.getInstance().getChannelManager().getChannel(channelId, channelType)
        }

        @JvmStatic
        fun q(iterator: Iterator<*>): ClassCastException {
            iterator.next()!!.javaClass
            return ClassCastException()
        }

        @JvmStatic
        fun r(first: String, second: String, third: String, fourth: String): String {
            return first + second + third + fourth
        }

        @JvmStatic
        fun s(reflection: ReflectionFactory, cls: Class<*>, builder: StringBuilder): String {
            builder.append(reflection.getOrCreateKotlinClass(cls))
            return builder.toString()
        }

        @JvmStatic
        fun t(first: String, second: String): StringBuilder {
            return StringBuilder().append(first).append(second)
        }

        @JvmStatic
        fun u(owner: Class<*>, name: String, signature: String, flags: Int, reflection: ReflectionFactory): KProperty1<*, *> {
            return reflection.property1(PropertyReference1Impl(owner, name, signature, flags))
        }

        @JvmStatic
        fun v(identifier: String, expression: String, parent: FqName): FqName {
            val child = Name.identifier(identifier)
            Intrinsics.checkNotNullExpressionValue(child, expression)
            return parent.child(child)
        }

        @JvmStatic
        fun w() {
            WKIMApplication.getInstance().getDbHelper().getDb().l()
        }

        @JvmStatic
        fun x(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
            yc.j_2.a(first)
            yc.j_2.a(second)
            yc.j_2.a(third)
            yc.j_2.a(fourth)
            yc.j_2.a(fifth)
        }

        @JvmStatic
        fun y(value: Int, message: String, tag: String) {
            HMSLog.i(tag, StringBuilder(message).append(value).toString())
        }

        @JvmStatic
        fun z(value: Int, map: HashMap<kotlin.Any?, kotlin.Any?>, key: String, otherValue: Int, otherKey: String) {
            map.put(key, com.google.zxing.oned.rss.expanded.decoders.l_2.b(value))
            map.put(otherKey, com.google.zxing.oned.rss.expanded.decoders.l_2.b(otherValue))
        }
    }
}
