package app.jobs

import handlers.RequestTransformer
import io.reactivex.rxjava3.core.ObservableTransformer
import permission.PermissionRequester

/**
 * The permission request step of a screen's chain (`Observable.just(TRIGGER).compose(...)`): asks
 * for [permissions] through [requester] and emits whether all were granted ([kind] 12).
 */
class PermissionTransformer(
    requester: PermissionRequester,
    permissions: Array<String>,
    kind: Int,
) : ObservableTransformer<Any, Boolean> by RequestTransformer(requester, permissions, kind)
