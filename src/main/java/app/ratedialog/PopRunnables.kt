package app.ratedialog

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

/** Pops a star of the star rating bar once (scale up and back through TwoPhaseInterpolator). */
class StarPopRunnable(private val view: View) : Runnable {
    override fun run() = view.startAnimation(popAnimation(1.2f))
}

/** Pops an emoji of the emoji rating bar once. */
class EmojiPopRunnable(private val view: View) : Runnable {
    override fun run() = view.startAnimation(popAnimation(1.15f))
}

/**
 * Scales about the view's centre (0.5 of its own size on each axis), so 1.2f grows a star by 20%.
 */
private fun popAnimation(scale: Float) = ScaleAnimation(
    1f, scale, 1f, scale,
    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f,
).apply {
    // 300 ms for the whole pop, up and back.
    duration = 300
    interpolator = TwoPhaseInterpolator()
}
