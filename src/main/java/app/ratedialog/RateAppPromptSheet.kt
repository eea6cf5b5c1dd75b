/*
 * Shows a bottom sheet whose rate button stays disabled until a star is picked. Each pick updates
 * a face image and goes to onRatingChanged. Rate with 4 or 5 stars saves the has-rated flag and
 * opens the store page. Both rate and later dismiss the sheet before calling their callback.
 */
package app.ratedialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.PromptSheetBinding
import util.RatingIntents

/**
 * Bottom sheet asking for a star rating; an optional [contentView] is placed at the top of its layout.
 */
class RateAppPromptSheet(
    val contentView: View? = null,
    val onRatingChanged: ((Int) -> Unit)? = null,
    val onRateSubmitted: ((Int) -> Unit)? = null,
    val onLaterClicked: (() -> Unit)? = null
) : BottomSheetDialogFragment(), View.OnClickListener {

    var binding: PromptSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PromptSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // Ratings 1 to 5 choose the face drawable. Other values, such as 0, show ic_rate_5.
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
            // A view may have only one parent, and addView throws if it already has one. So
            // contentView is first detached from any earlier parent, then inserted at index 0 to
            // sit above the layout's own children.
            contentView?.let { view ->
                if (view.parent != null) {
                    (view.parent as ViewGroup).removeView(view)
                }
                binding!!.root.addView(view, 0)
            }
            binding!!.btnRate.setOnClickListener(this@RateAppPromptSheet)
            binding!!.btnLater.setOnClickListener(this@RateAppPromptSheet)
        }

    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_rate -> {
                // Truncation means 3.9 stars counts as 3 and does not open the store.
                val rating = binding!!.ratingBar.rating.toInt()
                if (rating > 3) {
                    val pref = requireContext().getSharedPreferences("RateAppSettingPref", android.content.Context.MODE_PRIVATE)
                    pref.edit().putBoolean("PREF_HAS_RATE_APP", true).apply()
                    RatingIntents.openStorePage(requireContext(), requireContext().packageName)
                }
                // The callback runs after dismissal has been requested, the reverse of
                // RateAppDialog's order.
                dialog?.dismiss()
                onRateSubmitted?.invoke(rating)
            }

            R.id.btn_later -> {
                dialog?.dismiss()
                onLaterClicked?.invoke()
            }
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Allowing state loss permits adding after state is saved. A thrown IllegalStateException
        // is swallowed, so nothing is shown.
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // ignore
        }
    }
}
