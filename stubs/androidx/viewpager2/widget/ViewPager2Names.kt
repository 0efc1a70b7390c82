// Stands in for ViewPager2's members under their shrunk names, as its accessibility page actions
// use them: r = mUserInputEnabled (read through isUserInputEnabled), d(item, smooth) =
// setCurrentItemInternal (reached through the public setCurrentItem, which adds only the
// fake-drag check).
package androidx.viewpager2.widget

val ViewPager2.r: Boolean
    get() = isUserInputEnabled

fun ViewPager2.d(item: Int, smoothScroll: Boolean) {
    setCurrentItem(item, smoothScroll)
}
