/*
 * Animation listener for PhotoFragment: when the animation ends, it advances the view model's
 * current position by one and restores the photo view to full opacity.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.view.animation.Animation

class PhotoFragmentIncrementListener(private val fragment: PhotoFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        val photoViewModel = fragment.getViewModel()
        val positionLiveData = photoViewModel.currentPosition
        val currentPosition = positionLiveData.value
        if (currentPosition != null) {
            val pos = currentPosition.toInt()
            // Stops at the last photo: with 5 photos lastIndex is 4, so 3 becomes 4 and 4 stays 4;
            // with an empty list lastIndex is -1, so the position never advances.
            if (pos < photoViewModel.photos.lastIndex) {
                positionLiveData.value = pos + 1
            }
        }
        val binding = fragment.binding!!
        binding.photoView.alpha = 1.0f
    }

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
