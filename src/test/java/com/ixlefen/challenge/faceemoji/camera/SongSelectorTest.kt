/*
 * Registers a music library provider under the media store authority, opens the song selector from
 * the camera screen and picks a song. The list holds a "None" row plus one row per song. Next
 * shows only while the selection differs from the starting one, and it returns to the same camera
 * fragment with the song's title on its button.
 */
package com.ixlefen.challenge.faceemoji.camera

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.ixlefen.challenge.faceemoji.R
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.find
import com.ixlefen.challenge.faceemoji.camera.CameraTestSupport.openCamera
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport
import com.ixlefen.challenge.faceemoji.home.HomeTestSupport.click
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport
import com.ixlefen.challenge.faceemoji.trending.TrendingTestSupport.mainFragment
import com.ixlefen.challenge.faceemoji.ui.songselector.SongSelectorFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** "None" plus the device's songs, single select, Next only on a changed selection, result back to the camera. */
@RunWith(RobolectricTestRunner::class)
class SongSelectorTest {

    /** The device's music library. */
    class Music : ContentProvider() {
        override fun onCreate() = true
        /**
         * Ignores every query argument and always returns the same two songs, ids 7 and 9, so any
         * query the selector makes reaches this cursor.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Audio.AudioColumns._ID, MediaStore.Audio.AudioColumns.TITLE)).apply {
                addRow(arrayOf<Any>(7L, "Morning"))
                addRow(arrayOf<Any>(9L, "Evening"))
            }

        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Before
    fun setUp() {
        TrendingTestSupport.setUp()
        HomeTestSupport.config()
        // Registering under MediaStore.AUTHORITY routes the app's media store queries to Music.
        Robolectric.buildContentProvider(Music::class.java).create(MediaStore.AUTHORITY)
    }

    @After
    fun tearDown() = TrendingTestSupport.tearDown()

    /**
     * findViewHolderForAdapterPosition returns null for rows not laid out, so this only reaches
     * rows on screen. The idle lets the click's effects run before the next check.
     */
    private fun row(list: RecyclerView, position: Int) {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        TrendingTestSupport.idle()
    }

    @Test
    fun chosenSongReturnsToTheCamera() {
        val (activity, camera) = openCamera()
        click(camera.requireView(), R.id.btnSong)
        val view = (mainFragment(activity) as SongSelectorFragment).requireView()
        val list = find<RecyclerView>(view, R.id.recyclerView)
        val next = find<View>(view, R.id.btnNext)
        // Three rows: "None" and the two songs.
        assertEquals(3, list.adapter!!.itemCount)
        assertFalse(next.isVisible)

        row(list, 2)
        assertTrue(next.isVisible)
        // Going back to row 0 restores the starting selection, so Next hides again.
        row(list, 0)
        assertFalse(next.isVisible)
        row(list, 2)
        click(view, R.id.btnNext)

        // assertSame shows that Next returns to the existing camera fragment rather than a new
        // one.
        assertSame(camera, mainFragment(activity))
        assertEquals("Evening", find<TextView>(camera.requireView(), R.id.btnSong).text.toString())
    }
}
