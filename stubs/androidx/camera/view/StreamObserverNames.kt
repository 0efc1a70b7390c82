// Stands in for androidx.camera.view.a_2, PreviewView's stream-state observer (package-private in
// the library), by the observer interface it implements.
package androidx.camera.view

import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.Observable

typealias a_2 = Observable.Observer<CameraInternal.State>
