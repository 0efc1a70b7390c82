package com.cyrovio.base.ui.components.l8

/**
 * Five road types.
 */
enum class L8RoadType(val label: String) {
    /**
     * Labels are Unicode escapes so the source stays ASCII-only.
     */
    BigRoad("\u5927\u8def"),     // 大路
    BigEye("\u5927\u773c"),      // 大眼
    Small("\u5c0f\u8def"),       // 小路
    Cockroach("\u66f1\u7534"), // 曱甴
    BeadPlate("\u73e0\u76d8")     // 珠盘 (Bead Plate)
}
