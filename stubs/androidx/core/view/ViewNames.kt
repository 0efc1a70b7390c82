// Stands in for androidx.core.view names under their shrunk names: s2_2 = WindowInsetsCompat.
package androidx.core.view

typealias s2_2 = WindowInsetsCompat
