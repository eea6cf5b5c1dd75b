/*
 * Shows a star-rating dialog whose rate button stays disabled until a star is picked. Each pick
 * swaps a face image and goes to onRatingChanged. Submitting 4 or 5 stars stores a has-rated flag
 * and opens the store page. Every submit then reaches onSubmit and dismisses. The binding is made
 * in onCreateView and read with !! by the later callbacks, so they depend on that order.
 */
package app.ratedialog

import android.os.Bundle
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixlefen.challenge.faceemoji.R
import databinding.DialogBinding
import util.RatingIntents

class RateAppDialog(
    val onRatingChanged: ((Int) -> Unit)? = null,
    val onSubmit: ((Int) -> Unit)? = null,
    val title: String? = null
) : DialogFragment(), View.OnClickListener {

    var binding: DialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = DialogBinding.inflate(inflater, container, false)

        dialog?.run {
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before the window's content is set, so this is
            // done while the view is still being created.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
        }

        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // With no dialog or window the size is left as it is. Otherwise the attributes are set to
        // full width and wrapped height, then written back so the window applies them.
        val layoutParams = dialog?.window?.attributes ?: return
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.attributes = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            btnRate.setOnClickListener(this@RateAppDialog)
            btnClose.setOnClickListener(this@RateAppDialog)
            // Ratings 1 to 5 pick the matching face drawable. Any other value, such as 0, falls
            // back to ic_rate_5.
            ratingBar.onRateListener = { rating ->
                binding!!.btnRate.isEnabled = true

                binding!!.imgStar.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, when (rating) {
                            1 -> R.drawable.ic_rate_1
                            2 -> R.drawable.ic_rate_2
                            3 -> R.drawable.ic_rate_3
                            4 -> R.drawable.ic_rate_4
                            5 -> R.drawable.ic_rate_5
                            else -> R.drawable.ic_rate_5
                        }, requireContext().theme
                    )
                )
                onRatingChanged?.invoke(rating)
            }

            title?.let {tvRatingTitle.setText(it)}
        }
    }

    override fun onClick(v: View?) {
        binding!!.run {

        // Buttons are matched by object identity against the binding's views, not by id.
        when (v) {
            btnRate -> {
                // toInt truncates, so 3.5 stars becomes 3 and skips the store. Only 4 and 5 reach
                // it.
                val rating = ratingBar.rating.toInt()
                if (rating > 3) {
                    val pref = requireContext().getSharedPreferences("RateAppSettingPref", android.content.Context.MODE_PRIVATE)
                    pref.edit().putBoolean("PREF_HAS_RATE_APP", true).apply()
                    RatingIntents.openStorePage(requireContext(), requireContext().packageName)
                }
                onSubmit?.invoke(rating)
                dialog?.dismiss()
            }

            btnClose -> {
                dialog?.dismiss()
            }

            else -> {}
        }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Allowing state loss lets the dialog be added after the host has saved its state. An
        // IllegalStateException is swallowed, and the dialog then simply does not appear.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

}
