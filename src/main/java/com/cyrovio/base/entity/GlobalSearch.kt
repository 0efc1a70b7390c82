/*
 * Search results as group, friend and message lists; each lateinit list throws if read before
 * assignment.
 */
package com.cyrovio.base.entity

class GlobalSearch {
    lateinit var groups: List<GlobalChannel>
    lateinit var friends: List<GlobalChannel>
    lateinit var messages: List<GlobalMessage>
}
