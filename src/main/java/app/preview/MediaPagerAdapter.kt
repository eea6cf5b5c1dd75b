/*
 * Feeds a pager whose first page is always the video. A second page with the image appears only
 * when an image URI was given. Each page is a new fragment whose arguments carry its URI, and the
 * image page also carries the expandable flag.
 */
package app.preview

import android.net.Uri
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class MediaPagerAdapter(
    private val videoUri: Uri,
    private val imageUri: Uri?,
    private val expandable: Boolean,
    manager: FragmentManager,
    lifecycle: Lifecycle,
    private val onExpand: (() -> Unit)?,
) : FragmentStateAdapter(manager, lifecycle) {

    // The image page is only shown when an image URI is given.
    override fun getItemCount(): Int = if (imageUri == null) 1 else 2

    override fun createFragment(position: Int): Fragment {
        return if (position == 0) {
            VideoPreviewFragment().apply {
                arguments = bundleOf(
                    AGR_VIDEO_URI to videoUri
                )
            }
        } else {
            // This branch is reached only when the count is 2, that is when imageUri is non-null,
            // so Uri.EMPTY only satisfies the nullable type.
            ImagePreviewFragment(onExpand).apply {
                arguments = bundleOf(
                    AGR_IMAGE_URI to (imageUri ?: Uri.EMPTY),
                    AGR_IMAGE_EXPANDABLE to expandable,
                )
            }
        }
    }
}
