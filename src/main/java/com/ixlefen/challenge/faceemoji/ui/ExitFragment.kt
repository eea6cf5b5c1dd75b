/*
 * Shows a short exit message that counts down and then closes the host activity. onCreateView
 * binds the layout, onViewCreated starts a timer of about 3.4 seconds that updates the text once a
 * second and finishes the activity at the end, and onDestroyView cancels the timer and drops the
 * binding. A callback registered through Analytics.onResult also finishes the activity.
 */
package com.ixlefen.challenge.faceemoji.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.ixlefen.challenge.faceemoji.R
import app.ui.binding.MessageBinding
import analytics.Analytics
import viewbinding.ViewFinder

class ExitFragment : Fragment() {

    private var binding: MessageBinding? = null
    private var timer: CountDownTimer? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_exit, container, false)
        // Binds the layout by hand; the id of the first missing child view ends up in the error
        var missingId = R.id.animationView
        if (ViewFinder.findChildViewById<LottieAnimationView>(R.id.animationView, view) != null) {
            missingId = R.id.textExit
            val messageView = ViewFinder.findChildViewById<TextView>(R.id.textExit, view)
            if (messageView != null) {
                // The layout root must be a ConstraintLayout, or this cast throws a
                // ClassCastException.
                val root = view as ConstraintLayout
                binding = MessageBinding(root, messageView)
                return root
            }
        }
        // Turns the numeric id into its full resource name so the error names the view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Analytics.logScreen(this, "on_exit_view")
        timer = object : CountDownTimer(3400, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // The shown value is whole seconds left, rounded down: 3400 ms gives 3 and 2400 ms
                // gives 2. The safe call skips the update once the binding has been cleared.
                binding?.messageView?.text =
                    getString(R.string.exit_countdown_message, millisUntilFinished / 1000)
            }

            override fun onFinish() {
                // Activity can be null when the fragment is detached, and then nothing is
                // finished.
                activity?.finish()
            }
        }.start()
        Analytics.onResult(this@ExitFragment) {
            activity?.finish()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the screen stops the countdown, so it no longer closes the activity.
        timer?.cancel()
        binding = null
    }
}
