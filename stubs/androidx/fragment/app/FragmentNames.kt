// Stands in for androidx.fragment.app names under their shrunk names: f0_2 = FragmentActivity.
package androidx.fragment.app

typealias f0_2 = FragmentActivity
