/*
 * A horizontal LinearLayout that inflates its own layout and shows a title text and an icon, set
 * from XML attributes or later through three properties. Each setter stores the value and pushes
 * it to the child TextView or ImageView found by id. The icon setters ignore null, while title
 * passes null on to the text.
 */
package com.ixlefen.challenge.faceemoji

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class HorizontalElementView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {

    var title: CharSequence? = null
        set(value) {
            field = value
            findViewById<TextView>(R.id.textView)?.text = value
        }

    var iconBackgroundTint: Int? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<ImageView>(R.id.icon)?.backgroundTintList =
                    ColorStateList.valueOf(value)
            }
        }

    var iconSrc: Drawable? = null
        set(value) {
            field = value
            if (value != null) {
                findViewById<ImageView>(R.id.icon)?.setImageDrawable(value)
            }
        }

    init {
        // Inflation must come first, because the setters look up children by id and silently do
        // nothing if those children are not there yet.
        inflate(context, R.layout.horizontal_element_view, this)
        val ta = this.context.obtainStyledAttributes(attrs, R.styleable.HorizontalElementView)
        try {
            // Attribute indices: 2 = title, 0 = icon background tint, 1 = icon
            if (ta.hasValue(R.styleable.HorizontalElementView_hevTitle)) {
                title = ta.getText(R.styleable.HorizontalElementView_hevTitle)
            }

            if (ta.hasValue(R.styleable.HorizontalElementView_hevIconBackgroundTint)) {
                iconBackgroundTint = ta.getColor(R.styleable.HorizontalElementView_hevIconBackgroundTint, Color.WHITE)
            }

            if (ta.hasValue(R.styleable.HorizontalElementView_hevIconSrc)) {
                iconSrc = ta.getDrawable(R.styleable.HorizontalElementView_hevIconSrc)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Recycling in finally releases the TypedArray even when reading an attribute throws.
            ta.recycle()
        }
    }
}
