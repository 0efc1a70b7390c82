// Stands in for zxing's QR detector names under their shrunk names: c_2 = FinderPattern (a = x,
// b = y), a_2 = AlignmentPattern; b_2 is the alignment pattern search (b_2.java).
package com.google.zxing.qrcode.detector

typealias c_2 = FinderPattern
typealias a_2 = AlignmentPattern

val FinderPattern.a: Float get() = x
val FinderPattern.b: Float get() = y
