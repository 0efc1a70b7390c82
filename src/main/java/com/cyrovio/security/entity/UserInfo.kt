package com.cyrovio.security.entity

/**
 * 用户信息
 * name 用户名
 * uid 用户id
 */
class UserInfo {
    lateinit var name: String
    lateinit var uid: String
    lateinit var remark: String
}
