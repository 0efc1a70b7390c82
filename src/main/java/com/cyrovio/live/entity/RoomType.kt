/*
 * Defines a closed set of three room type constants.
 */
package com.cyrovio.live.entity

enum class RoomType { A, BChips, BNumpad }
