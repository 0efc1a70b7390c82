/*
 * Lobby filter categories, each paired with its Chinese display label.
 */
package com.cyrovio.live.ui

enum class LobbyCategory(val label: String) {
    All("全部"),
    Baccarat("百家乐"),
    DragonTiger("龙虎"),
    Roulette("轮盘"),
    SicBo("骰宝"),
}
