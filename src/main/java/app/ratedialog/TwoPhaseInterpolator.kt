package app.ratedialog

import android.view.animation.Interpolator

/**
 * Two-phase [Interpolator]: rises linearly from 0 to 1 over the first half of the input,
 * then falls linearly from 1 to -0.5 over the second half.
 */

class TwoPhaseInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float {
        return if (input < 0.5f) {
            // Phase 1: map [0, 0.5] → [0, 1]
            input / 0.5f
        } else {
            // Phase 2: map [0.5, 1] → [1, −0.5]
            // (input − 0.5) / 0.5 ranges from 0 → 1 across [0.5, 1]
            val t = (input - 0.5f) / 0.5f   // 0 at 0.5, 1 at 1.0
            // Example: input 0.75 gives t = 0.5 and 1 − 0.75 = 0.25; input 1.0 gives −0.5.
            1.0f + t * (-1.5f)               // 1 → −0.5
        }
    }
}
