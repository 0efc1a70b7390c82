@file:Suppress("DEPRECATION_ERROR")
// Stands in for kotlinx.coroutines.k_2, the coroutines library's ChildHandle (a job's link to its
// parent, `parent` the parent job) under its shrunk name, as app.action.ComposeLambda's copied flow
// context check steps up from a scoped coroutine to its parent.
@file:OptIn(InternalCoroutinesApi::class)

package kotlinx.coroutines

typealias k_2 = ChildHandle
