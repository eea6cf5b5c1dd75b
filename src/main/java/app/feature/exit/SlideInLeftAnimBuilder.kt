/*
 * Sets only the enter animation of a navigation to slide in from the left.
 */
package app.feature.exit

import androidx.navigation.AnimBuilder
import com.ixlefen.challenge.faceemoji.R

object SlideInLeftAnimBuilder : Function1<AnimBuilder, Unit> {
    override fun invoke(anim: AnimBuilder) {
        anim.enter = R.anim.slide_in_left
    }
}
