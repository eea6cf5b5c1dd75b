/*
 * Drives the language screen the splash shows on a first launch. Picking the second row re-labels
 * the screen at once, and submitting saves the choice and restarts MainActivity in a cleared task.
 * The restart intent is then launched to check that the new locale applies and that the splash now
 * goes to Home. A second test checks that with nothing saved the app runs in English with the
 * first row checked.
 */
package com.ixlefen.challenge.faceemoji.shell

import android.content.Intent
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.ixlefen.challenge.faceemoji.MainActivity
import com.ixlefen.challenge.faceemoji.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.AppPreferences

@RunWith(RobolectricTestRunner::class)
class LanguageTest {
    @After
    fun tearDown() {
        stopKoin()
    }

    private fun row(activity: MainActivity, position: Int): RadioButton {
        val list = activity.findViewById<RecyclerView>(R.id.rvLanguage)!!
        // Each row's item view is itself the RadioButton, and a row that is not laid out gives
        // null.
        return list.findViewHolderForAdapterPosition(position)!!.itemView as RadioButton
    }

    @Test
    fun submittingSecondLanguageRestartsMainActivityInIt() {
        val activity = ShellTestSupport.launch().get()
        row(activity, 1).performClick()
        // One second of looper time lets the screen re-render in the picked language.
        ShellTestSupport.idle(1)
        assertEquals("Escolha seu idioma", activity.findViewById<MaterialTextView>(R.id.title)!!.text.toString())
        val toolbar = activity.findViewById<MaterialToolbar>(R.id.toolbar)!!
        assertEquals("Concluir", toolbar.menu.findItem(R.id.actionSubmit).title.toString())

        // Runs the submit menu action as a tap would.
        toolbar.menu.performIdentifierAction(R.id.actionSubmit, 0)
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart intent must carry FLAG_ACTIVITY_CLEAR_TASK so it replaces the current task.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals("pt", AppPreferences(RuntimeEnvironment.getApplication()).getSelectedLanguage())

        // Launching the captured intent shows that the saved language applies on a fresh start,
        // not only on the running screen.
        val restarted = ShellTestSupport.launch(restart).get()
        assertEquals("pt", restarted.resources.configuration.locales[0].language)
        assertEquals("Escolha seu idioma", restarted.getString(R.string.title_language))
        // With a language now saved, the splash goes to Home.
        assertEquals(R.id.homeFragment, ShellTestSupport.nav(restarted).currentDestination!!.id)
    }

    @Test
    fun noSavedLanguageMeansEnglish() {
        val activity = ShellTestSupport.launch().get()
        assertEquals("en", activity.resources.configuration.locales[0].language)
        assertTrue(row(activity, 0).isChecked)
        assertEquals("Choose your language", activity.findViewById<MaterialTextView>(R.id.title)!!.text.toString())
    }
}
