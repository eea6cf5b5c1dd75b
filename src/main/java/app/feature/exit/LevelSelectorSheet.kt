/*
 * Shows a bottom sheet offering easy, normal, hard and random levels. It reports the chosen level
 * to the listener passed at construction and then dismisses itself. Levels are numbered 1 to 3.
 * onClick turns the tapped view into that number and logs one analytics event per choice, while
 * onViewCreated highlights the level passed in the AGR_LEVEL_DEFAULT argument. The binding is
 * assigned in onCreateView and read with !! later, so every view access depends on onCreateView
 * having run first.
 */
package app.feature.exit

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LevelSelectorBottomSheetFragmentBinding
import com.ixlefen.challenge.faceemoji.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import level.LevelSelectListener

class LevelSelectorSheet(
    private val listener: LevelSelectListener
) : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    private var binding: LevelSelectorBottomSheetFragmentBinding? = null

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialogTransparent
    }

    /**
     * A null view or an unknown id reaches the else branch, which yields level 1.
     */
    override fun onClick(v: View?) {
        val position = when (v?.id) {
            R.id.clEasy -> {
                Analytics.logEvent(this@LevelSelectorSheet, "levels_easy", null)
                1
            }
            R.id.clNormal -> {
                Analytics.logEvent(this@LevelSelectorSheet, "levels_medium", null)
                2
            }
            R.id.clDifficult -> {
                Analytics.logEvent(this@LevelSelectorSheet, "levels_hard", null)
                3
            }
            R.id.btnRandom -> {
                // random
                Analytics.logEvent(this@LevelSelectorSheet, "levels_random", null)
                // Random picks evenly among 1, 2 and 3. The listener receives only the resulting
                // number, so it cannot tell a random pick from a direct one.
                listOf(1, 2, 3).random()
            }
            else -> {
                // Falls back to easy without logging any analytics event.
                1
            }
        }
        // notify select
        listener.onLevelSelected(position)
        // Dismissal happens after the listener returns, so the listener runs while the sheet is
        // still showing.
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated without a parent, so layout_ attributes on its root view are not
        // applied against any container.
        val itemView = inflater.inflate(R.layout.level_selector_bottom_sheet_fragment, null, false)
        binding = LevelSelectorBottomSheetFragmentBinding.bind(itemView)
        return itemView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logs the screen view on every view creation, including recreation after a configuration
        // change.
        Analytics.logScreen(this@LevelSelectorSheet, "levels_show")

        // Fetch arguments from bundle
        val levelDefault = arguments?.getInt("AGR_LEVEL_DEFAULT") ?: 1

        // setup click listeners
        binding!!.clDifficult.setOnClickListener(this)
        binding!!.clEasy.setOnClickListener(this)
        binding!!.btnRandom.setOnClickListener(this)
        binding!!.clNormal.setOnClickListener(this)

        // Each case makes one indicator visible and turns its label white. A default outside 1 to
        // 3 leaves every indicator hidden and every label in its layout color.
        when (levelDefault) {
            1 -> {
                binding!!.ivEasyIndicator.visibility = View.VISIBLE
                binding!!.tvEasy.setTextColor(
                    resources.getColor(
                        R.color.white,
                        null
                    )
                )
            }
            2 -> {
                binding!!.ivNormalIndicator.visibility = View.VISIBLE
                binding!!.tvNormal.setTextColor(
                    resources.getColor(
                        R.color.white,
                        null
                    )
                )
            }
            3 -> {
                binding!!.ivDifficultIndicator.visibility = View.VISIBLE
                binding!!.tvDifficult.setTextColor(
                    resources.getColor(
                        R.color.white,
                        null
                    )
                )
            }
        }

    }

}
