// Stands in for ActivityResultLauncher's members under their shrunk names: a(input) = launch(input).
package androidx.activity.result

fun <I> ActivityResultLauncher<I>.a(input: I) {
    launch(input)
}
