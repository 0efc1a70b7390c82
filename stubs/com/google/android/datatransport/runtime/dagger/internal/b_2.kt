// Stands in for com.google.android.datatransport.runtime.dagger.internal.b_2, datatransport's
// repackaged dagger Factory (get()), which the generated factories implement.
package com.google.android.datatransport.runtime.dagger.internal

interface b_2 : Factory<Any>
