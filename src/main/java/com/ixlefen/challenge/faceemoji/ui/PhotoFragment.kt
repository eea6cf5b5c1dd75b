/*
 * Keeps the photo list and the current index in a PhotoViewModel so both survive recreation. A
 * LiveData observer shows whichever index is current. A tap starts a 200 ms fade, and the listener
 * picked by the tap's side does the step. The view binding exists only from onCreateView to
 * onDestroyView.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.binding.PhotoBinding

/**
 * Steps through its photos (argument [ARG_PHOTOS]): a tap on the right half fades to the next one,
 * on the left half to the previous one; the fade's end moves the position, clamped to the list.
 */
class PhotoFragment : Fragment() {
    /**
     * Null outside the view lifecycle; callers use it only while a view exists.
     */
    var binding: PhotoBinding? = null
    private val photoViewModel: PhotoViewModel by viewModels()

    fun getViewModel(): PhotoViewModel = photoViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The list is filled only while empty, so a recreated fragment keeps the list its
        // ViewModel already holds. With no argument, the list stays empty and nothing is shown.
        if (photoViewModel.photos.isEmpty()) {
            photoViewModel.photos = arguments?.getParcelableArrayList<Uri>(ARG_PHOTOS) ?: emptyList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = PhotoBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        // getOrNull skips a position outside the list. For example, position 0 on an empty list
        // shows nothing.
        photoViewModel.currentPosition.observe(viewLifecycleOwner) { position ->
            photoViewModel.photos.getOrNull(position)?.let { binding.photoView.setImageURI(it) }
        }
        binding.photoView.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The right half includes the exact midpoint: on a 1080-pixel-wide view, x = 540
                // steps forward.
                step(if (event.x >= v.width / 2f) PhotoFragmentIncrementListener(this) else PhotoFragmentDecrementListener(this))
            }
            // Returning true consumes every event, including ACTION_DOWN, which the view must take
            // in order to receive the later ACTION_UP.
            true
        }
        binding.imageView.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    }

    private fun step(listener: Animation.AnimationListener) {
        val fade = AlphaAnimation(1f, 0f).apply {
            duration = 200
            setAnimationListener(listener)
        }
        // The fade runs on the photo view itself, so the image disappears before the listener
        // changes it.
        binding!!.photoView.startAnimation(fade)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be freed while the fragment stays on
        // the back stack.
        binding = null
    }

    companion object {
        const val ARG_PHOTOS = "photos"
    }
}
