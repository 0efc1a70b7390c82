/*
 * One class fills many unrelated roles: each constructor records a kind code and fills the two
 * untyped slots, primary and secondary, and every method casts those slots to the types it needs.
 * A method therefore only works on an instance built by the matching constructor. Kind 0 opens a
 * per-key SQLite database, and the companion's getInstance keeps one shared instance of it,
 * reopening when the key changes. Other kinds back a hex digest cache with pooled digest holders,
 * a per-thread object pool, a row table searched for the nearest filled slot, a view-to-root
 * transform accumulator, and weak maps of pending results failed with one status. The listener
 * overrides forward their events to whatever primary or secondary holds.
 */
package app.chat

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.Matrix
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.camera2.internal.d0_2
import androidx.camera.core.u_2
import androidx.collection.f
import androidx.compose.ui.graphics.i0_2
import androidx.compose.ui.graphics.o0_2
import androidx.compose.ui.platform.f0_2
import androidx.compose.ui.platform.q0
import androidx.recyclerview.widget.h2
import app.ui.FriendBadge
import bounds.Bound
import com.google.common.util.concurrent.FutureCallback
import com.google.android.gms.cast.framework.media.MediaNotificationService
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.api.internal.BasePendingResult
import com.google.android.gms.internal.measurement.b0_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.gms.internal.measurement.o_2
import com.cyrovio.base.act.WKWebViewActivity
import com.cyrovio.uikit.chat.provider.WKTextProvider
import com.xiaomi.mipush.sdk.x_2
import digest.DigestHolder
import factory.PoolFactory
import cache.CacheKey
import loading.LoadConfig
import media.BitmapCallback
import pool.Pools
import supplier.InitialSupplier
import tasks.CompletionSource
import app.text.Strings
import updates.CircleLetterUpdater
import updates.UpdateHolder
import util.ClassTripleKey
import util.HexChars
import java.lang.ref.SoftReference
import java.util.ArrayDeque
import java.util.Collections
import java.util.Formatter
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Supplier

/**
 * Each implemented interface delivers its callbacks here, but every override casts primary or
 * secondary, so an instance only answers the callbacks its constructor prepared it for; any other
 * call throws ClassCastException. kind is read only by toString.
 */
class SharedState : FutureCallback<Any?>, q0, b0_2, BitmapCallback, CircleLetterUpdater, FriendBadge {
    val kind: Int
    @JvmField
    var primary: Any? = null
    @JvmField
    var secondary: Any? = null

    /**
     * Kind 9 prepares two synchronized weak-keyed maps for resolveAll, so entries disappear once
     * their keys are otherwise unreachable. Kind 11 prepares an AtomicReference and the f that
     * cacheDecoders locks. Any other number prepares the d0_2 and the pool that loadCached and
     * digestHex cast.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            9 -> {
                this.primary = Collections.synchronizedMap(WeakHashMap<Any, Boolean>())
                this.secondary = Collections.synchronizedMap(WeakHashMap<Any, Boolean>())
            }
            11 -> {
                this.primary = AtomicReference<Any?>()
                this.secondary = f(0)
            }
            else -> {
                val cache = d0_2(1000L)
                this.primary = cache
                this.secondary = Pools.create(10, PoolFactory(8))
            }
        }
    }

    /**
     * Argument order is crossed: the first object goes to secondary and the third to primary.
     */
    constructor(o: Any?, i: Int, o2: Any?, b: Boolean) {
        this.kind = i
        this.secondary = o
        this.primary = o2
    }

    constructor(o: Any?, o2: Any?, i: Int) {
        this.kind = i
        this.primary = o
        this.secondary = o2
    }

    /**
     * primary gets a new b_2 built from box. The row array has i - h + 1 slots, one per row from h
     * to i inclusive: h = 3 and i = 10 give 8 slots.
     */
    constructor(box: com.google.zxing.pdf417.decoder.b_2) {
        this.kind = 6
        val copy = com.google.zxing.pdf417.decoder.b_2(box)
        this.primary = copy
        this.secondary = arrayOfNulls<h2>(box.i - box.h + 1)
    }

    constructor(name: String, source: com.bumptech.glide.f, config: LoadConfig) {
        this.kind = 4
        this.secondary = name
        this.primary = source
    }

    /**
     * The caller's array becomes the scratch matrix that mapToRoot overwrites, and the two ints
     * receive window coordinates.
     */
    constructor(b: FloatArray) {
        this.kind = 2
        this.primary = b
        this.secondary = IntArray(2)
    }

    /**
     * Each thread gets its own value from InitialSupplier(8), read as a soft reference to a deque.
     * The supplier in secondary makes new objects when that deque is empty.
     */
    constructor(supplier: Supplier<*>) {
        this.kind = 14
        this.secondary = supplier
        this.primary = ThreadLocal.withInitial(InitialSupplier(8))
    }

    /**
     * start and end are stored in that order. The start.value <= end.value comparison is passed to
     * a first, and equal values count as in order.
     */
    constructor(start: Bound, end: Bound) {
        this.kind = 10
        androidx.core.util.f.a(start.value <= end.value)
        this.primary = start
        this.secondary = end
    }

    /**
     * currentKey and dbName are set before opening, so key abc opens abc.db. On any failure
     * closeDatabase runs and secondary ends null, which getInstance reads as a failed open.
     */
    constructor(context: Context, f: String) {
        this.kind = 0
        currentKey = f
        dbName = Strings.concat(f, ".db")
        try {
            val helper = ChatDatabaseHelper(context, dbName, null, 1)
            this.primary = helper
            this.secondary = helper.writableDatabase
            // DatabaseSetup.prepare runs while this instance's lock is held, and is skipped when
            // the database is null.
            synchronized(this) {
                (this.secondary as SQLiteDatabase?)
                    ?.let { DatabaseSetup.prepare(it) }
            }
        } catch (e: Exception) {
            closeDatabase()
        }
    }

    // Returns the cached hash for the key, computing and storing it when missing.
    fun loadCached(key: CacheKey): String {
        // The lookup and the store lock the d0_2 separately, and the digest is computed outside
        // the lock, so two threads that miss together both compute and store.
        var e = synchronized(primary as d0_2) {
            (primary as d0_2).a(key) as String?
        }
        if (e == null) {
            e = digestHex(key)
        }
        synchronized(primary as d0_2) {
            (primary as d0_2).f(key, e)
        }
        return e
    }

    /**
     * The edit goes to the D() result of the x_2 in primary, not to primary itself, using the
     * string in secondary as the first argument.
     */
    override fun a(input: o_2): x_2 {
        val copy = (this.primary as x_2).D()
        copy.E(this.secondary as String, input)
        return copy
    }

    /**
     * fs goes through o0_2.d before mapToRoot accumulates into it, the same call mapToRoot makes
     * on its scratch matrix before each h.
     */
    override fun b(view: View, fs: FloatArray) {
        o0_2.d(fs)
        this.mapToRoot(view, fs)
    }

    /**
     * Nothing happens when primary is null.
     */
    override fun notifyTime(l1: Long) {
        (this.primary as CircleLetterUpdater?)?.notifyTime(l1)
    }

    // Takes a pooled object from the thread-local deque, or creates one through the supplier.
    fun obtainBuffer(): Any? {
        // The soft reference may be cleared under memory pressure; a fresh deque is then stored
        // for this thread.
        val local = primary as ThreadLocal<SoftReference<ArrayDeque<Any?>>>
        var deque = local.get().get()
        if (deque == null) {
            val created = ArrayDeque<Any?>()
            local.set(SoftReference(created))
            deque = created
        }
        // pop returns the object recycle pushed most recently, because both use the same end of
        // the deque.
        return if (!deque!!.isEmpty()) deque.pop() else (this.secondary as Supplier<*>).get()
    }

    /**
     * The UpdateHolder's pending field is cleared even when primary is null and nothing is
     * forwarded.
     */
    override fun onItemChanged(i: Int, l1: Long, o: Any?) {
        (this.secondary as UpdateHolder).pending = null
        (this.primary as CircleLetterUpdater?)?.onItemChanged(i, l1, o)
    }

    /**
     * Each byte becomes two characters, high nibble first: byte 0xAB gives alphabet[10] then
     * alphabet[11]. Masking with 0xff keeps a negative byte from sign-extending before the shift.
     * The shared buffer stays locked while it is filled and copied, so concurrent calls do not
     * interleave.
     */
    fun digestHex(key: CacheKey): String {
        val holder = (secondary as androidx.core.util.Pools.Pool<Any>).acquire() as DigestHolder
        return try {
            key.updateDigest(holder.messageDigest)
            val bytes = holder.messageDigest.digest()
            val buffer = HexChars.buffer
            synchronized(buffer) {
                for (i in bytes.indices) {
                    val b = bytes[i]
                    val pos = i * 2
                    val alphabet = HexChars.alphabet
                    buffer[pos] = alphabet[(b.toInt() and 0xff) ushr 4]
                    buffer[pos + 1] = alphabet[b.toInt() and 15]
                }
                // The whole buffer is copied, so the result has the buffer's length, not
                // necessarily twice the digest length.
                String(buffer)
            }
        } finally {
            (secondary as androidx.core.util.Pools.Pool<Any>).release(holder)
        }
    }

    /**
     * currentKey is cleared first, so the next getInstance call rebuilds even for the same key.
     * Each handle is nulled only after its own close returns.
     */
    fun closeDatabase() {
        try {
            currentKey = ""
            val database = (secondary as SQLiteDatabase?)
            if (database != null) {
                database.close()
                secondary = null
            }
            val helper = (primary as ChatDatabaseHelper?)
            if (helper != null) {
                helper.close()
                primary = null
            }
        } catch (e: Exception) {
        }
    }

    // Looks for the nearest filled slot, up to four positions away on either side.
    fun findNearest(i: Int): h2? {
        // For a row at slot 5, the search checks 5, then 4 and 6, 3 and 7, down to 1 and 9, taking
        // the lower side first at each distance. The row must map inside the array, or the first
        // read throws.
        val entries = this.secondary as Array<h2?>
        var entry = entries[toIndex(i)]
        if (entry != null) return entry
        var distance = 1
        while (distance < 5) {
            var index = toIndex(i) - distance
            if (index >= 0) {
                entry = entries[index]
                if (entry != null) {
                    return entry
                }
            }
            index = toIndex(i) + distance
            if (index < entries.size) {
                entry = entries[index]
                if (entry != null) {
                    return entry
                }
            }
            ++distance
        }
        return null
    }

    /**
     * The slot is the row number minus the lowest row h; with h = 3, row 5 is slot 2.
     */
    fun toIndex(i: Int): Int {
        return i - (this.primary as com.google.zxing.pdf417.decoder.b_2).h
    }

    /**
     * The three classes together form one key, so a later call with the same three classes
     * replaces the list.
     */
    fun cacheDecoders(first: Class<*>?, second: Class<*>?, third: Class<*>?, list: List<*>?) {
        synchronized(this.secondary as f) { (secondary as f).put(ClassTripleKey(first, second, third), list) }
    }

    // Returns an object to the thread-local deque, keeping at most 12.
    fun recycle(o: Any?) {
        // When the deque already holds 12, o is not stored and is left to the garbage collector.
        val local = primary as ThreadLocal<SoftReference<ArrayDeque<Any?>>>
        var deque = local.get().get()
        if (deque == null) {
            val created = ArrayDeque<Any?>()
            local.set(SoftReference(created))
            deque = created
        }
        if (deque!!.size < 12) {
            deque.push(o)
        }
    }

    /**
     * The bitmap is set on the l4_2 before it is stored in the service's k field, so the later b
     * call sees the new artwork.
     */
    override fun setArtwork(bitmap: Bitmap?) {
        val artwork = primary as l4_2
        artwork.c = bitmap
        val service = secondary as MediaNotificationService
        service.k = artwork
        service.b()
    }

    // Accumulates the transforms from the root down to this view into fs.
    fun mapToRoot(view: View, fs: FloatArray) {
        // The method recurses to the topmost View ancestor first, so outer levels reach fs before
        // inner ones. Each level applies its negated scroll, then its offset, then its own matrix.
        // The top view uses its window location, read into the int buffer, in place of left and
        // top.
        val m = this.primary as FloatArray
        val parent = view.parent
        if (parent is View) {
            mapToRoot(parent as View, fs)
            val dx = -view.scrollX.toFloat()
            val dy = -view.scrollY.toFloat()
            f0_2.a
            o0_2.d(m)
            o0_2.h(m, dx, dy)
            f0_2.b(fs, m)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            o0_2.d(m)
            o0_2.h(m, left, top)
            f0_2.b(fs, m)
        } else {
            val n = this.secondary as IntArray
            view.getLocationInWindow(n)
            val dx = -view.scrollX.toFloat()
            val dy = -view.scrollY.toFloat()
            f0_2.a
            o0_2.d(m)
            o0_2.h(m, dx, dy)
            f0_2.b(fs, m)
            val x = n[0].toFloat()
            val y = n[1].toFloat()
            o0_2.d(m)
            o0_2.h(m, x, y)
            f0_2.b(fs, m)
        }
        val matrix: Matrix = view.matrix
        // An identity matrix is skipped, which saves a conversion and a multiply.
        if (!matrix.isIdentity()) {
            i0_2.v(matrix, m)
            f0_2.b(fs, m)
        }
    }

    /**
     * The soft keyboard is hidden before the web activity starts; when nothing has focus, a new
     * View supplies the token. The provider's context must be an Activity, or the cast throws.
     */
    override fun onClick(view: View) {
        val provider = primary as WKTextProvider
        val context: Context = provider.context
        val activity = context as Activity
        val currentFocus = activity.currentFocus ?: View(activity)
        val str = "input_method"
        val inputMethodManager =
            activity.getSystemService(str) as InputMethodManager?
        inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        val intent = Intent(provider.context, WKWebViewActivity::class.java)
        intent.putExtra("url", secondary as String)
        provider.context.startActivity(intent)
    }

    /**
     * Both outcomes go to the j_2 in primary. Success ignores result and passes the u_2 from
     * secondary instead.
     */
    override fun onFailure(t: Throwable) {
        (primary as androidx.concurrent.futures.j_2).c(t)
    }

    override fun onSuccess(result: Any?) {
        (this.primary as androidx.concurrent.futures.j_2).a(this.secondary as u_2)
    }

    /**
     * Zero matched rows, a null database and any exception all give false.
     */
    fun updateRow(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Boolean {
        try {
            if ((this.secondary as SQLiteDatabase).update(table, values, whereClause, whereArgs) > 0) {
                return true
            }
        } catch (e: Exception) {
        }
        return false
    }

    // Completes the registered results with the status; unless all is set, only entries flagged true.
    fun resolveAll(all: Boolean, status: Status) {
        // Each map is copied under its own lock and walked unlocked, so completing a result does
        // not hold the maps' locks, and changes made during the loop do not disturb it. Entries
        // are not removed.
        val hashMap: HashMap<Any?, Any?>
        synchronized(primary as Map<*, *>) {
            hashMap = HashMap(primary as Map<*, *>) as HashMap<Any?, Any?>
        }
        val hashMap2: HashMap<Any?, Any?>
        synchronized(secondary as Map<*, *>) {
            hashMap2 = HashMap(secondary as Map<*, *>) as HashMap<Any?, Any?>
        }
        for (entry in hashMap.entries) {
            if (all || entry.value as Boolean) {
                (entry.key as BasePendingResult<*>).c(status)
            }
        }
        for (entry2 in hashMap2.entries) {
            if (all || entry2.value as Boolean) {
                (entry2.key as CompletionSource).fail(ApiException(status))
            }
        }
    }

    override fun toString(): String {
        // Only kind 6 prints its rows, one line per slot. An empty slot 2 prints "  2:    |   ",
        // and a filled slot prints the index, then its f and e, each padded to three characters.
        when (this.kind) {
            6 -> {
                val formatter = Formatter()
                try {
                    var index = 0
                    for (entry in (this.secondary as kotlin.Array<h2?>)) {
                        if (entry == null) {
                            formatter.format("%3d:    |   %n", *arrayOf(Integer.valueOf(index)))
                            ++index
                        } else {
                            val format: Array<Any> = arrayOf<Any>(
                                Integer.valueOf(
                                    index++
                                ), Integer.valueOf(entry.f), Integer.valueOf(entry.e)
                            )
                            formatter.format("%3d: %3d|%3d%n", *format)
                        }
                    }
                    return formatter.toString()
                } finally {
                    formatter.close()
                }
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        /**
         * Volatile, so the unlocked first check in getInstance sees an instance published by
         * another thread.
         */
        @Volatile
        @JvmField
        var instance: SharedState? = null

        /**
         * The key plus .db, written by each kind 0 constructor.
         */
        @JvmField
        var dbName: String? = null

        /**
         * Set by the kind 0 constructor and cleared by closeDatabase; getInstance compares it with
         * the requested key.
         */
        @JvmField
        var currentKey: String? = null

        // Reopens the database whenever a different key is requested.
        @JvmStatic
        fun getInstance(context: Context, str: String): SharedState? {
            // The check is repeated under the lock, so only one caller rebuilds for a given key;
            // the old database is closed even if another caller still holds it.
            if (TextUtils.isEmpty(currentKey) || currentKey != str || instance == null) {
                synchronized(SharedState::class.java) {
                    if (TextUtils.isEmpty(currentKey) || currentKey != str || instance == null) {
                        if (instance != null) {
                            instance?.closeDatabase()
                            instance = null
                        }
                        val created = SharedState(context, str)
                        // A failed open leaves secondary null, so the method returns null.
                        // closeDatabase has emptied currentKey, so the next call tries again.
                        instance = if (created.secondary != null) created else null
                    }
                }
            }
            return instance
        }
    }
}
