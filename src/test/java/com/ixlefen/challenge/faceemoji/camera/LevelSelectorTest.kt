/*
 * Opens the level sheet from the camera screen three times and picks easy, normal and hard in
 * turn, then random. Each round checks three things: the sheet marks the level chosen in the round
 * before, the pick reaches the renderer's textStyle, and the sheet closes.
 */
package com.ixlefen.challenge.faceemoji.camera

import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.feature.exit.LevelSelectorSheet
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.find
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.openCamera
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.shown
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The level sheet's easy/normal/hard/random choice becomes the collage level. */
@RunWith(RobolectricTestRunner::class)
class LevelSelectorTest {

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun eachChoiceSetsTheLevel() {
        val (_, camera) = openCamera()
        val choices = listOf(
            Triple(R.id.clEasy, 1, R.id.ivEasyIndicator),
            Triple(R.id.clNormal, 2, R.id.ivNormalIndicator),
            Triple(R.id.clDifficult, 3, R.id.ivDifficultIndicator),
        )
        // Easy is the level before any pick, so its indicator is the one the first sheet shows.
        var shownLevel = R.id.ivEasyIndicator
        for ((row, level, indicator) in choices) {
            click(camera.requireView(), R.id.btnLevel)
            val sheet = shown<LevelSelectorSheet>(camera).requireView()
            assertTrue(find<View>(sheet, shownLevel).isVisible)
            click(sheet, row)
            assertEquals(level, camera.renderer.textStyle)
            assertTrue(camera.childFragmentManager.fragments.none { it is LevelSelectorSheet })
            shownLevel = indicator
        }
        // After the last round the button names the level of the hard row.
        assertEquals("Hard", find<TextView>(camera.requireView(), R.id.btnLevel).text.toString())

        click(camera.requireView(), R.id.btnLevel)
        click(shown<LevelSelectorSheet>(camera).requireView(), R.id.btnRandom)
        // Random can land on any of the three levels, so only the range 1 to 3 is checked.
        assertTrue(camera.renderer.textStyle in 1..3)
    }
}
