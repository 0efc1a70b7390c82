// Stands in for androidx.activity.ComponentActivity under its shrunk name r_2.
package androidx.activity

typealias r_2 = ComponentActivity
