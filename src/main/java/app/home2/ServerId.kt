package app.home2

import data.AppDatabase

// The id of the Jellyfin server the user logged in to, as stored at login
fun readServerId(prefs: AppDatabase): String? = prefs.getServerId()
