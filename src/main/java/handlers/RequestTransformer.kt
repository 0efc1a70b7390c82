package handlers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import permission.PermissionRequester

/**
 * Turns each trigger item into one permission request of [permissions] through [requester];
 * [kind] 12 emits true only when every permission is granted (an empty list counts as granted).
 */
class RequestTransformer(
    private val requester: PermissionRequester,
    private val permissions: Array<String>,
    private val kind: Int,
) : ObservableTransformer<Any, Boolean> {

    override fun apply(upstream: Observable<Any>): ObservableSource<Boolean> {
        return upstream.flatMap { _ ->
            if (permissions.isEmpty()) {
                Observable.just(true)
            } else {
                requester.requestEach(permissions)
                    .buffer(permissions.size)
                    .map { answers -> answers.all { it.granted } }
            }
        }
    }
}
