package navigation

/** Toolbar back of the trending list: DispatchingClickListener kind 0 (camera ad, then pop). */
typealias OpenDispatcherAction = app.feature.exit.DispatchingClickListener
