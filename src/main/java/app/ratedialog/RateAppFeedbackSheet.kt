/*
 * Shows a bottom sheet that rates the app or collects feedback, depending on the stars picked.
 * Picking stars enables the main button and relabels it. Exactly 5 stars stores the has-rated flag
 * and opens the store listing. Any lower rating sends a feedback email to the "email" argument, or
 * shows a thanks toast when that argument is absent. Optional arguments "email" and "appName" are
 * read from the fragment's Bundle.
 */
package app.ratedialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import databinding.FeedbackSheetBinding
import util.RatingIntents

class RateAppFeedbackSheet : BottomSheetDialogFragment(), View.OnClickListener {

    var binding: FeedbackSheetBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FeedbackSheetBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    override fun onClick(v: View?) {
        // Clicks are told apart by view id. A null view matches neither branch and is ignored.
        when (v?.id) {
            R.id.buttonNoThanks -> {
                dialog?.dismiss()
            }

            R.id.buttonRateApp -> {
                val rating = binding!!.ratingBar.rating
                // This is an exact float comparison, so 4.5 stars goes to the feedback branch.
                if (rating == 5f) {
                    val packageName = context?.packageName
                    val pref = requireContext().getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE)
                    pref.edit().putBoolean("PREF_HAS_RATE_APP", true).apply()
                    context?.let {
                        run {
                            try {
                                val intent = Intent(Intent.ACTION_VIEW)
                                // The market scheme is handled by an installed store app. If
                                // nothing can handle it, startActivity throws, and the error is
                                // only printed.
                                intent.data = Uri.parse("market://details?id=$packageName")
                                it.startActivity(intent)
                            } catch (e: java.lang.Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // A missing argument becomes an empty string, which leads to the toast.
                    val email = arguments?.getString("email") ?: ""
                    if (email.isNotEmpty()) {
                        RatingIntents.sendFeedbackEmail(requireContext(), email)
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.thanks_for_rating), Toast.LENGTH_SHORT).show()
                    }

                }
                // The sheet is dismissed after every outcome of the rate button.
                dialog?.dismiss()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // The label follows the same rule as the click handler. A rating of 5 offers rating
            // the app, and anything else offers sending feedback.
            ratingBar.onRateListener = { rating ->
                binding!!.buttonRateApp.isEnabled = true
                if (rating == 5) {
                    binding!!.buttonRateApp.text = getString(R.string.common_action_rate_app_short)
                } else {
                    binding!!.buttonRateApp.text = getString(R.string.common_send_feedback)
                }
            }
            buttonRateApp.setOnClickListener(this@RateAppFeedbackSheet)
            buttonNoThanks.setOnClickListener(this@RateAppFeedbackSheet)
            val appName = arguments?.getString("appName") ?: ""
            // Without an appName argument, the layout's own title text is kept.
            if (appName.isNotEmpty()) {
                textAppName.text = getString(R.string.rate_app_title_app_name, appName)
            }
        }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // ignore
        }
    }

}
