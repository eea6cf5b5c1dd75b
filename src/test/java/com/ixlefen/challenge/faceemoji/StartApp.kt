/*
 * Drives a full launch under Robolectric and reports what ends up on screen. start builds the
 * launcher intent and sets the activity up, then advances the main looper. Only after that does it
 * print the deepest resumed fragment and a tree of the named or texted views, then draw the decor
 * view into a bitmap. resumed and dump are recursive helpers over the fragment managers and the
 * view tree.
 */
package com.ixlefen.challenge.faceemoji

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command: launches the app as Android does from the launcher (MainApplication,
 * then MainActivity), lets the main looper settle, prints the visible screen and writes a PNG.
 * Extras for the launch intent come from -Dstart.extras=key=value,key=value.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        // For example, start.extras=a=1,b=x=y adds a="1" and b="x=y", splitting at the first '='.
        // Parts without '=' are dropped, including the single empty part an unset property yields.
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // Ten one-second idles move the main looper's clock forward ten seconds in total, running
        // the delayed posts that fall due.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        val activity = controller.get()
        println("Activity: ${activity.javaClass.name}")
        println("Resumed fragment: ${resumed(activity.supportFragmentManager)?.javaClass?.name}")
        val root = activity.window.decorView
        dump(root, 0)
        // Both sizes are raised to at least 1 because createBitmap rejects a zero width or height,
        // which a decor view that was never laid out would have.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.parentFile?.mkdirs()
        // The quality value is ignored for PNG, which is lossless.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun resumed(manager: FragmentManager): Fragment? {
        // Prefers the primary navigation fragment, else the last fragment that is both resumed and
        // visible; with neither, this level yields null.
        val primary = manager.primaryNavigationFragment
            ?: manager.fragments.lastOrNull { it.isResumed && it.isVisible }
            ?: return null
        // Descends through child managers and returns the deepest match, falling back to this
        // level's fragment when its children give none.
        return resumed(primary.childFragmentManager) ?: primary
    }

    private fun dump(view: View, depth: Int) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        // runCatching covers ids with no resource entry, such as generated ids, for which
        // getResourceEntryName throws.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) {
            // Only views with an id name or non-empty text are printed. Children of unprinted
            // groups are still visited at depth + 1, so the indent counts every level of the tree.
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), depth + 1)
    }
}
