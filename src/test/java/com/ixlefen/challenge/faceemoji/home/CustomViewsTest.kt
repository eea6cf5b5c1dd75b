/*
 * Inflates EmptyStateView under the app theme with a hand-built attribute set. It checks that the
 * title text, title colour and button text come from the attributes, and that the description
 * stays hidden when none is given. A button click must reach onButtonClickListener with the button
 * itself as the argument.
 */
package com.ixlefen.challenge.faceemoji.home

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.bg.common.emptystate.EmptyStateView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** EmptyStateView reads its styleable attributes and reports its button. */
@RunWith(RobolectricTestRunner::class)
class CustomViewsTest {

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    @Test
    fun emptyStateViewShowsItsAttributesAndReportsTheButton() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.esvTitle, "Nothing yet")
            .addAttribute(R.attr.esvTitleTextColor, "#FF0000")
            .addAttribute(R.attr.esvButtonText, "Retry")
            .build()
        val view = EmptyStateView(context, attrs)
        val title = view.findViewById<TextView>(R.id.textTitle)!!
        assertEquals("Nothing yet", title.text.toString())
        // "#FF0000" has no alpha part, so it parses as fully opaque red, 0xFFFF0000.
        assertEquals(0xFFFF0000.toInt(), title.currentTextColor)
        // No description attribute is set, so that view is GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.textDes)!!.visibility)
        var clicked: View? = null
        view.onButtonClickListener = { clicked = it }
        val button = view.findViewById<TextView>(R.id.buttonEmptyState)!!
        assertEquals("Retry", button.text.toString())
        button.performClick()
        assertTrue(clicked === button)
    }
}
