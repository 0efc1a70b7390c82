// Stands in for k1.m_2, Compose text's BidiRun (internal there): a = start, b = end, c = isRtl.
package k1

class m_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Boolean)
