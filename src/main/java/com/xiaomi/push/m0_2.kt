package com.xiaomi.push

/**
 * Small app objects told apart by kind. 11: the shared instance SharedInstanceHolder keeps
 * (its activity list and current activity are SharedInstanceHolder's own fields).
 * The other kinds and members are not written yet.
 */
class m0_2(val kind: Int)
