package navigation

/** Trending list menu: MultiCallbackHandler hands the item to the fragment's onOptionsItemSelected. */
typealias ToolbarMenuClickListener = app.feature.exit.MultiCallbackHandler
