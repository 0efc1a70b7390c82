// Stands in for nf.d_2, OkHttp's context-aware platform (a = its application context); here the
// platform holder nf.e_2 is one.
package nf

import android.content.Context

interface d_2 {
    fun a(): Context?
}
