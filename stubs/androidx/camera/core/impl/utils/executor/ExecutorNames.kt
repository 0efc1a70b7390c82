// Stands in for the obfuscated CameraX executor names: e_2 = ScheduledExecutorService, l_2 = Executor
// (the dispatch and timeout executors DeferrableSurfaces.surfaceListWithTimeout takes).
package androidx.camera.core.impl.utils.executor

typealias e_2 = java.util.concurrent.ScheduledExecutorService

typealias l_2 = java.util.concurrent.Executor
