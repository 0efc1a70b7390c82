/*
 * Stores key/value pairs in two parallel arrays: hashes keeps the key hash codes in ascending
 * order, and keysValues keeps each slot's key and value side by side. A lookup binary-searches
 * hashes, then scans the run of equal hashes on both sides for an equal key, and returns either
 * the slot or the complement of an insertion point. put accepts only the null key, grows both
 * arrays together when full, and shifts later entries to keep them sorted. equals, hashCode and
 * toString walk the first size slots and can compare against any Map.
 */
package collection

import androidx.compose.ui.text.font.d_2
import androidx.compose.ui.text.font.e_2
import java.util.ConcurrentModificationException

class HashArrayMap {
    /**
     * Only the first size entries are live; after growth the array is longer than size.
     */
    var hashes: IntArray? = null
    /**
     * Twice as long as hashes: slot i's key sits at i shl 1 and its value at (i shl 1) + 1.
     */
    var keysValues: Array<Any?>? = null
    var size = 0

    operator fun get(key: Any?): Any? {
        // A missing key returns null, the same as a key mapped to null.
        val index: Int = if (key == null) indexOfNull() else indexOf(key.hashCode(), key)
        return if (index >= 0) {
            keysValues!![(index shl 1) + 1]
        } else null
    }

    /**
     * E.g. with hashes [3, 5, 5, 9] and an absent hash-5 key, the search stops at slot 1, scans
     * slot 2, stops at the 9, finds nothing before slot 1 and returns 3.inv(), which is -4,
     * placing the key after its equal-hash run.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val N: Int = size
        if (N == 0) {
            return -1
        }

        // Binary search for the hash code.
        var lo = 0
        var hi = N - 1
        var index = -1
        while (true) {
            if (lo > hi) {
                // The hash is absent, so lo.inv() already encodes the insertion point, and the
                // check below returns it unchanged.
                index = lo.inv()
                break
            }
            // ushr keeps the midpoint correct even if lo + hi overflows Int.
            index = (lo + hi) ushr 1
            val midHash = hashes!![index]
            if (midHash < hash) {
                lo = index + 1
            } else if (midHash > hash) {
                hi = index - 1
            } else {
                break
            }
        }

        if (index < 0 || key == keysValues!![index shl 1]) {
            return index
        }
        var end = index + 1
        while (end < N && hashes!![end] == hash) {
            if (key == keysValues!![end shl 1]) return end
            end++
        }
        var i = index - 1
        while (i >= 0 && hashes!![i] == hash) {
            if (key == keysValues!![i shl 1]) {
                return i
            }
            i--
        }
        return end.inv()
    }

    /**
     * Repeats the search of indexOf for hash 0 and a null key, matching the 0 that put stores for
     * the null key.
     */
    fun indexOfNull(): Int {
        val N: Int = size
        if (N == 0) {
            return -1
        }

        // Binary search for the hash code 0.
        var lo = 0
        var hi = N - 1
        var index = -1
        while (true) {
            if (lo > hi) {
                index = lo.inv()
                break
            }
            index = (lo + hi) ushr 1
            val midHash = hashes!![index]
            if (midHash < 0) {
                lo = index + 1
            } else if (midHash > 0) {
                hi = index - 1
            } else {
                break
            }
        }

        // If the hash code wasn't found, then we have no entry for this key.
        if (index < 0) {
            return index
        }

        // If the key at the returned index matches, that's what we want.
        if (null == keysValues!![index shl 1]) {
            return index
        }

        // Search for a matching key after the index.
        var end = index + 1
        while (end < N && hashes!![end] == 0) {
            if (null == keysValues!![end shl 1]) return end
            end++
        }

        // Search for a matching key before the index.
        var i = index - 1
        while (i >= 0 && hashes!![i] == 0) {
            if (null == keysValues!![i shl 1]) {
                return i
            }
            i--
        }

        // Key not found -- return negative value indicating where a
        // new entry for this key should go.
        return end.inv()
    }

    /**
     * Returns the previous value of the null key, or null if it was absent; a non-null key throws
     * before the map changes.
     */
    fun put(key: e_2?, value: d_2?): Any? {
        var index: Int
        val n: Int = size
        // Only the null key is handled here
        if (key != null) {
            throw NullPointerException()
        }
        index = indexOfNull()
        if (index >= 0) {
            index = (index shl 1) + 1
            val old: Any? = keysValues!![index]
            keysValues!![index] = value
            return old
        }
        index = index.inv()
        if (n >= hashes!!.size) {
            // Capacity becomes 4 below 4 entries and 8 below 8, then grows by half, e.g. 8 becomes
            // 12 and 12 becomes 18.
            val n2 = if (n >= 8) (n shr 1) + n else if (n >= 4) 8 else 4
            hashes = hashes!!.copyOf(n2)
            keysValues = keysValues!!.copyOf(n2 shl 1)
            if (n != size) {
                throw ConcurrentModificationException()
            }
        }
        if (index < n) {
            // Shifts slots index through n - 1 right by one in both arrays to open the slot while
            // keeping hashes sorted.
            hashes!!.copyInto(hashes!!, index + 1, index, n)
            keysValues!!.copyInto(keysValues!!, (index + 1) shl 1, index shl 1, size shl 1)
        }
        if (n != size || index >= hashes!!.size) {
            throw ConcurrentModificationException()
        }
        hashes!![index] = 0
        keysValues!![index shl 1] = key
        keysValues!![(index shl 1) + 1] = value
        size++
        return null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        try {
            if (other is HashArrayMap) {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key: Any? = keysValues!![i shl 1]
                    val mine: Any? = keysValues!![(i shl 1) + 1]
                    val owns: Any? = other.get(key)
                    // A null value counts as equal only when the other map has that key mapped to
                    // null, not when the key is missing.
                    if (mine == null) {
                        if (owns != null || (if (key == null) other.indexOfNull() else other.indexOf(key.hashCode(), key)) < 0) {
                            return false
                        }
                    } else if (mine != owns) {
                        return false
                    }
                }
                return true
            } else if (other is Map<*, *>) {
                if (size != other.size) {
                    return false
                }
                for (i in 0 until size) {
                    val key: Any? = keysValues!![i shl 1]
                    val mine: Any? = keysValues!![(i shl 1) + 1]
                    val owns: Any? = other[key]
                    if (mine == null) {
                        if (owns != null || !other.containsKey(key)) {
                            return false
                        }
                    } else if (mine != owns) {
                        return false
                    }
                }
                return true
            }
        } catch (ignored: ClassCastException) {
        } catch (ignored: NullPointerException) {
        }
        // Other types, and a ClassCastException or NullPointerException thrown while comparing,
        // give false.
        return false
    }

    override fun hashCode(): Int {
        val hashes: IntArray? = hashes
        val keysValues: Array<Any?>? = keysValues
        var result = 0
        var i = 0
        var v = 1
        val s: Int = size
        while (i < s) {
            val value: Any? = keysValues!![v]
            // Each entry adds value hash XOR key hash, so slot order does not matter, e.g. key
            // hash 5 with value hash 3 adds 6.
            result += (if (value == null) 0 else value.hashCode()) xor hashes!![i]
            i++
            v += 2
        }
        return result
    }

    override fun toString(): String {
        if (size <= 0) {
            return "{}"
        }
        val buffer = StringBuilder(size * 28)
        buffer.append('{')
        for (i in 0 until size) {
            if (i > 0) {
                buffer.append(", ")
            }
            val key: Any? = keysValues!![i shl 1]
            // A map that contains itself prints "(this Map)" there, so toString does not recurse
            // forever.
            if (key !== this) {
                buffer.append(key)
            } else {
                buffer.append("(this Map)")
            }
            buffer.append('=')
            val value: Any? = keysValues!![(i shl 1) + 1]
            if (value !== this) {
                buffer.append(value)
            } else {
                buffer.append("(this Map)")
            }
        }
        buffer.append('}')
        return buffer.toString()
    }
}
