package app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import app.chat.util.SharedInstanceHolder
import com.cyrovio.imsdk.WKIMApplication

/**
 * The application context and a few app-wide flags, under every name the code uses
 * (app.context.AppContextHolder, appcontext.AppContext, core.AppContextHolder, ...). The context
 * is set at start-up through [config] (TSApplication calls config.g(packageName, this)) or [init];
 * before that it is taken from the running Application.
 */
class AppContextHolder private constructor() {
    @Volatile
    private var context: Context? = null

    /** A database handed over with [setDatabase]; otherwise the signed-in user's IM database is used. */
    @Volatile
    private var database: SQLiteDatabase? = null

    /** Set while the system album is open, so returning from it does not ask for the lock screen. */
    @JvmField
    var openSystemAlbum: Boolean = false

    /** Whether the lock screen may be shown when the app comes back to the foreground. */
    @JvmField
    var lockEnabled: Boolean = true

    /** Set while the avatar screen swaps to another activity and back. */
    @JvmField
    var flagMyHeadPortraitActiveSwap: Boolean = false

    /** Whether the user is logged in and foreground/background changes should be reported. */
    @JvmField
    var enabled: Boolean = true

    /** The database holder (f().db). */
    private val dbHolder = DbHolder()

    fun init(context: Context) {
        val app = context.applicationContext ?: context
        this.context = app
        if (app is Application && !tracking) {
            tracking = true
            app.registerActivityLifecycleCallbacks(OpenActivities)
        }
    }

    @Volatile
    private var tracking = false

    /**
     * Keeps SharedInstanceHolder.activities (every activity from creation to destruction) and
     * SharedInstanceHolder.currentActivity (the last resumed one).
     */
    private object OpenActivities : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            synchronized(SharedInstanceHolder.activities) { SharedInstanceHolder.activities.add(activity) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            synchronized(SharedInstanceHolder.activities) { SharedInstanceHolder.activities.remove(activity) }
            if (SharedInstanceHolder.currentActivity === activity) SharedInstanceHolder.currentActivity = null
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {
            SharedInstanceHolder.currentActivity = activity
        }

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    }

    /** The application context, or null when the app has not started. */
    fun contextOrNull(): Context? {
        context?.let { return it }
        val app = currentApplication() ?: return null
        context = app
        return app
    }

    fun getContext(): Context =
        contextOrNull() ?: throw IllegalStateException("the application context is not set yet")

    fun e(): Context = getContext()

    fun context(): Context = getContext()

    fun getAppContext(): Context = getContext()

    fun appContext(): Context = getContext()

    /** The application, weakly held (Java reads appRef.get()). */
    val appRef: java.lang.ref.WeakReference<Context?>
        get() = java.lang.ref.WeakReference(contextOrNull())

    @get:JvmName("appContextValue")
    val appContext: Context
        get() = getContext()

    /**
     * The signed-in user's database (the IM SDK's, which also holds the app's own tables), unless
     * one was handed over with [setDatabase].
     */
    fun getDatabase(): SQLiteDatabase =
        database ?: WKIMApplication.getInstance().getDbHelper().getDb().sql()

    /** Lets the IM layer hand over the database it opened. */
    fun setDatabase(db: SQLiteDatabase?) {
        database = db
    }

    fun f(): DbHolder {
        dbHolder.db = getDatabase()
        return dbHolder
    }

    /** Holds the database; Java and Kotlin read it as f().db and sharedState().secondary. */
    class DbHolder {
        @JvmField
        var db: Any? = null

        val secondary: SQLiteDatabase?
            get() = db as SQLiteDatabase?

        /** Updates the rows of [table] matching [whereClause]; 0 rows without a database. */
        fun update(table: String, values: android.content.ContentValues, whereClause: String?, whereArgs: Array<String?>?): Int =
            secondary?.update(table, values, whereClause, whereArgs) ?: 0
    }

    /** Version and package of the app for request headers; e() is the context. */
    class AppInfo {
        val e: Any?
            get() = instance.contextOrNull()?.let { ctx ->
                try {
                    ctx.packageManager.getPackageInfo(ctx.packageName, 0).versionName
                } catch (ex: Exception) {
                    null
                }
            }

        val f: Any?
            get() = instance.contextOrNull()?.packageName

        fun e(): Context = instance.getContext()
    }

    /**
     * The module switches: every optional module (groupManager, security, wallet, advanced,
     * live, baccarat) is on unless turned off with [disable].
     */
    class ModuleConfig {
        private val disabled = HashSet<String>()

        var packageName: String? = null
            private set

        /** Start-up: remembers the package and the application context. */
        fun g(packageName: String?, context: Context) {
            this.packageName = packageName
            instance.init(context)
        }

        /** Whether the named module is on. */
        fun d(name: String?): Boolean = name != null && name !in disabled

        fun disable(name: String) {
            disabled.add(name)
        }
    }

    companion object {
        @JvmField
        val instance = AppContextHolder()

        @JvmField
        val INSTANCE: AppContextHolder = instance

        @JvmField
        val AppContextHolder: AppContextHolder = instance

        @JvmField
        val appInfo = AppInfo()

        @JvmField
        val config = ModuleConfig()

        /** Set when a screen comes back and should reload. */
        @JvmField
        var resumeFlag: Boolean = false

        fun getContext(): Context = instance.getContext()

        fun getAppContext(): Context = instance.getContext()

        fun appContext(): Context = instance.getContext()

        fun context(): Context = instance.getContext()

        fun get(): Context = instance.getContext()

        @get:JvmName("contextValue")
        val context: Context
            get() = instance.getContext()

        val app: Context
            get() = instance.getContext()

        fun sharedState(): DbHolder = instance.f()

        /** The application context of [context]. */
        @JvmStatic
        fun from(context: Context?): Context = context?.applicationContext ?: context ?: instance.getContext()

        @SuppressLint("PrivateApi")
        private fun currentApplication(): Application? = try {
            Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
        } catch (e: Exception) {
            null
        }
    }
}
