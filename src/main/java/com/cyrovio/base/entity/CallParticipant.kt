/*
 * Call participant identified by uid and name, both empty by default.
 */
package com.cyrovio.base.entity

class CallParticipant {
    var uid: String = ""
    var name: String = ""
}
