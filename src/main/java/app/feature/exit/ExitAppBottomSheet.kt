/*
 * Shows a bottom sheet with a native ad and two buttons, one that dismisses the sheet and one that
 * runs the exit action passed in. onCreateView inflates the layout and builds binding,
 * onViewCreated loads the ad and wires both buttons to this fragment, and onClick routes the taps.
 * binding is filled only in onCreateView, so the later methods need that call to have run first.
 */
package app.feature.exit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import adcore.AdManager
import app.ui.binding.AdButtonsBinding
import com.veltelix.ads.NativeAdView
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import viewbinding.ViewFinder

class ExitAppBottomSheet(val exitAction: (() -> Unit)? = null) : BottomSheetDialogFragment(), View.OnClickListener {
    var binding: AdButtonsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.bottom_sheet_exit_app, container, false)
        val id = R.id.btn_cancel
        // Each required view is looked up by ID, and a missing one fails at once with its resource
        // name rather than leaving a null to surface later.
        val btnCancel = ViewFinder.findChildViewById<MaterialButton>(id, view)
        if (btnCancel == null) {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }

        // 1. Tìm nut exit
        val exitId = R.id.btn_exit
        val btnExit = ViewFinder.findChildViewById<MaterialButton>(exitId, view)
        if (btnExit == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(exitId))

        // 2. Tìm NativeAdView
        val adId = R.id.nativeAdView
        val adView = ViewFinder.findChildViewById<NativeAdView>(adId, view)
        if (adView == null) throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(adId))

        // 3. Khởi tạo binding
        binding = AdButtonsBinding(view as LinearLayout, btnCancel, btnExit, adView)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        val adView = binding!!.adView

        // Load the exit native ad into the sheet
        if (AdManager.instance == null) {
            AdManager.instance = AdManager(activity)
        }
        AdManager.instance!!.loadNative(activity, "native_exit", adView)

        binding!!.positiveButton.setOnClickListener(this)
        binding!!.negativeButton.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view) {
            binding!!.positiveButton -> dialog?.dismiss()
            // With no exitAction given, this tap does nothing.
            binding!!.negativeButton -> exitAction?.invoke()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Returning when already added keeps a second show from adding the fragment twice.
        // Allowing state loss on commit and dropping IllegalStateException make show a silent
        // no-op when the transaction cannot be committed.
        if (isAdded) return
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }
}
