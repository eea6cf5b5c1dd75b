/*
 * Shows one image full screen. ImageLoader loads the path from the navigation arguments into
 * photoView. The status bar turns black while the view exists and is set back to the app
 * background color in onDestroyView.
 */
package com.ixlefen.challenge.faceemoji.ui.preview

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.ixlefen.challenge.faceemoji.R
import app.ui.binding.PhotoBinding
import app.preview.ImagePreviewFullScreenFragmentArgs
import analytics.Analytics
import utils.ImageLoader

class ImagePreviewFullScreenFragment : Fragment(), View.OnClickListener {
    private var binding: PhotoBinding? = null

    // Navigation arguments of this screen
    private val args by navArgs<ImagePreviewFullScreenFragmentArgs>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = PhotoBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding was set in onCreateView just before, so the non-null assertions hold here.
        ImageLoader.load(binding!!.photoView, args.imagePath)
        binding!!.imageView.setOnClickListener(this)

        // Black status bar while the image is shown
        requireActivity().window.statusBarColor = Color.BLACK
    }

    /**
     * Only a view with id ivClose triggers anything, and it just logs a close. Clicks from any
     * other view are ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivClose -> {
                Analytics.logClose(this)
            }
        }
    }

    override fun onDestroyView() {
        // The activity may already be null when the view is torn down, which is why the call goes
        // through activity?.
        activity?.apply { window.statusBarColor = getColor(R.color.background) }

        super.onDestroyView()
        binding = null
    }
}
