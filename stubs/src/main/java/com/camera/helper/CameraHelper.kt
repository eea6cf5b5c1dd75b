// Stand-in for the camera device: hands out preview frames, plain bitmaps it draws itself.
package com.camera.helper

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class CameraHelper(val width: Int, val height: Int) {
    private var frame: Bitmap? = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(255, 204, 128) }
    private var count = 0

    /** Draws the next frame (a face on a slowly changing background) into the reused bitmap. */
    fun nextFrame(): Bitmap {
        val bitmap = frame ?: throw IllegalStateException("Camera released")
        count++
        bitmap.eraseColor(Color.HSVToColor(floatArrayOf((count * 3 % 360).toFloat(), 0.4f, 0.8f)))
        val radius = minOf(width, height) / 4f
        Canvas(bitmap).drawCircle(width / 2f + (count % 20 - 10), height / 2f, radius, paint)
        return bitmap
    }

    fun release() {
        frame?.recycle()
        frame = null
    }
}
