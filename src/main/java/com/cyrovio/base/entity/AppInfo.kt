/*
 * Holds an app's id, logo and name, all empty strings by default.
 */
package com.cyrovio.base.entity

class AppInfo {
    var app_id = ""
    var app_logo = ""
    var app_name = ""
}
