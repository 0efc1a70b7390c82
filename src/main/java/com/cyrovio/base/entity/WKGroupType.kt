/*
 * Integer group kinds, with 0 for normal and 1 for super groups.
 */
package com.cyrovio.base.entity

class WKGroupType {
    companion object {
        // 普通群
        const val normalGroup = 0

        // 超大群
        const val superGroup = 1
    }
}
