package navigation

import app.feature.exit.SlideInNavOptions

/** The exit screen's navigation options: the slide-in-left enter animation. */
typealias ExitNavOptionsConfig = SlideInNavOptions
