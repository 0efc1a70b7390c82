// Stands in for appcompat's menu names under their shrunk names: n_2 = MenuBuilder.Callback,
// p_2 = MenuBuilder.
package androidx.appcompat.view.menu

typealias n_2 = MenuBuilder.Callback

typealias p_2 = MenuBuilder
