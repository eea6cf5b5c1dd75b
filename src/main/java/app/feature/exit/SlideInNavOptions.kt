/*
 * Navigation options block that applies the left slide-in enter animation.
 */
package app.feature.exit

import androidx.navigation.NavOptionsBuilder

object SlideInNavOptions : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.anim(SlideInLeftAnimBuilder)
    }
}
