package com.cyrovio.uikit.contacts

import android.database.sqlite.SQLiteDatabase
import sync.ContactSync

/** The user's database with the user_contact table in place. */
internal fun app.AppContextHolder.database(): SQLiteDatabase = ContactSync.contactTable()
