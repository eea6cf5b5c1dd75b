package core

import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.navOptions

/** Empty base of the fragment helpers; buildNavOptions builds NavOptions from a builder block. */
open class CoreHelper {
    companion object {
        @JvmStatic
        fun buildNavOptions(builder: NavOptionsBuilder.() -> Unit): NavOptions = navOptions(builder)
    }
}
