/*
 * Shows one image taken from its arguments, plus an expand button that opens the full-screen
 * preview when the arguments allow it. The binding is set in onCreateView and then read in
 * onViewCreated and onClick, so both depend on the view having been created first. Tapping expand
 * runs the optional constructor callback first, then navigates only if a URI argument is present.
 */
package app.preview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.ixlefen.challenge.faceemoji.R
import app.ui.binding.ImagePairBinding
import analytics.Analytics
import utils.ImageLoader

/**
 * These argument keys are shared with MediaPagerAdapter, which fills them when it creates this
 * fragment.
 */
const val AGR_IMAGE_URI = "AGR_IMAGE_URI"
const val AGR_IMAGE_EXPANDABLE = "AGR_IMAGE_EXPANDABLE"

class ImagePreviewFragment(
    private val onExpandClick: (() -> Unit)? = null,
): Fragment(), View.OnClickListener {

    private var binding: ImagePairBinding? = null

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ivExpand -> {
                onExpandClick?.invoke()
                // The full-screen destination receives the URI under the bundle key uriImage.
                arguments?.getParcelable<Uri>(AGR_IMAGE_URI)?.let { uri ->
                    val args = ImagePreviewFullScreenFragmentArgs(uri = uri)
                    Analytics.navigate(
                        this@ImagePreviewFragment,
                        R.id.imagePreviewFullScreenFragment,
                        bundleOf(
                            "uriImage" to args.uri,
                        )
                    )
                }

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_image_preview, container, false)
        val binding = ImagePairBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val uri = arguments?.getParcelable<Uri>(AGR_IMAGE_URI)
        uri?.let {
            ImageLoader.load(binding!!.imageView, uri)
        }

        arguments?.let {
            // A missing flag reads as false, which hides the button.
            val isExpandable = it.getBoolean(AGR_IMAGE_EXPANDABLE)
            binding!!.ivExpand.isVisible = isExpandable
        }
        binding!!.ivExpand.setOnClickListener(this)
    }
}
