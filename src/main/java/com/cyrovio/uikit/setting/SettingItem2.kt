/*
 * Value type pairing a target class with a label, compared and hashed on both fields.
 */
package com.cyrovio.uikit.setting

class SettingItem2(val target: Class<*>, val label: String) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingItem2) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (target != other.target) {
            return false
        }
        return true
    }

    /**
     * Hash is label hash times 31 plus target hash, e.g. label hash 2 and target hash 5 give 67.
     */
    override fun hashCode(): Int {
        val result = label.hashCode() * 31
        return target.hashCode() + result
    }

    override fun toString(): String {
        return "SettingItem(label=" + label + ", target=" + target + ")"
    }
}
