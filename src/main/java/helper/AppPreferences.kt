package helper

typealias AppPreferences = prefs.AppPreferences
