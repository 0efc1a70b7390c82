// Stands in for o5.a_2, the datatransport CCT backend's destination under its shrunk name:
// e = CCTDestination.INSTANCE.
package o5

import com.google.android.datatransport.cct.CCTDestination

object a_2 {
    @JvmField
    val e: CCTDestination = CCTDestination.INSTANCE
}
