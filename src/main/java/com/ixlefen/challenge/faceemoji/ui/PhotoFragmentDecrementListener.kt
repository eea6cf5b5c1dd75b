/*
 * Animation listener for PhotoFragment: when the animation ends, it moves the view model's current
 * position back by one and restores the photo view to full opacity.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.view.animation.Animation

class PhotoFragmentDecrementListener(private val fragment: PhotoFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        val photoViewModel = fragment.getViewModel()
        val positionLiveData = photoViewModel.currentPosition
        val currentPosition = positionLiveData.value
        if (currentPosition != null) {
            val pos = currentPosition.toInt()
            // Stops at the first index: position 3 becomes 2, but 0 stays 0.
            if (pos > 0) {
                positionLiveData.value = pos - 1
            }
        }
        // Alpha is reset even when the position did not change; this step needs the fragment's
        // binding to still be set.
        val binding = fragment.binding!!
        binding.photoView.alpha = 1.0f
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
