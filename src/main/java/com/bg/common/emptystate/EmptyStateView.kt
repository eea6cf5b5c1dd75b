/*
 * Shows an empty-state panel made of a title, a description, a button and an image, all inflated
 * from a layout into this LinearLayout. Each display property keeps its value in a backing field
 * and pushes it into the matching child when it is set. The init block reads the XML attributes
 * and routes them through those same setters, so the inflate call has to come first. Button clicks
 * reach onButtonClickListener through this view's own onClick.
 */
package com.bg.common.emptystate

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixlefen.challenge.faceemoji.R

class EmptyStateView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : LinearLayout(context, attrs, 0, 0), View.OnClickListener {
    /**
     * Each text setter hides its child with GONE when the text is null or empty, and shows it
     * otherwise. For example, init assigns "" when the attribute is absent, which hides the title.
     * If the child is not in the layout, the value is still stored but nothing is shown.
     */
    var title: CharSequence? = null
        set(charString) {
            field = charString
            findViewById<TextView>(R.id.textTitle)?.let {
                it.text = charString
                it.visibility = if (charString.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    var description: CharSequence? = null
        set(charString) {
            field = charString
            findViewById<TextView>(R.id.textDes)?.let {
                it.text = charString
                it.visibility = if (charString.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    var buttonText: CharSequence? = null
        set(charString) {
            field = charString
            findViewById<TextView>(R.id.buttonEmptyState)?.let {
                it.text = charString
                it.visibility = if (charString.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        }

    /**
     * The color, font and drawable setters only touch the child for a non-null value. Setting null
     * clears the stored field but leaves the last color, font or image on screen.
     */
    var titleTextColor: Int? = null
        set(color) {
            field = color
            color?.let { findViewById<TextView>(R.id.textTitle)?.setTextColor(it) }
        }

    var titleFontFamily: Typeface? = null
        set(font) {
            field = font
            font?.let { findViewById<TextView>(R.id.textTitle)?.setTypeface(font) }
        }

    var descriptionFontFamily: Typeface? = null
        set(font) {
            field = font
            font?.let { findViewById<TextView>(R.id.textDes)?.typeface = font }
        }

    var descriptionTextColor: Int? = null
        set(color) {
            field = color
            color?.let { findViewById<TextView>(R.id.textDes)?.setTextColor(it) }
        }

    var buttonTextColor: Int? = null
        set(color) {
            field = color
            color?.let { findViewById<TextView>(R.id.buttonEmptyState)?.setTextColor(it) }
        }

    var emptyDrawable: Drawable? = null
        set(drawble) {
            field = drawble
            drawble?.let {
                findViewById<ImageView?>(R.id.imageEmpty)?.setImageDrawable(it)
            }
        }

    /**
     * Receives the clicked button; while this is null, button clicks do nothing.
     */
    var onButtonClickListener: ((View) -> Unit)? = null

    init {
        // Inflation must come before the setter calls below, because every setter looks up its
        // child by id and does nothing when that child is missing.
        inflate(context, R.layout.empty_state_view, this)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyStateStyleable)

        try {
            // These are only passed to getColor as fallbacks. Each read is guarded by hasValue, so
            // a missing color attribute keeps the color set by the layout rather than these
            // values.
            val defaultTitleTextColor = Color.parseColor("#313A46")
            val defaultDescriptionTextColor = Color.parseColor("#708195")
            val defaultButtonTextColor = Color.parseColor("#FFFFFF")

            title = if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvTitle)) {
                typedArray.getText(R.styleable.EmptyStateStyleable_esvTitle)
            } else ""

            description = if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvDescription)) {
                typedArray.getText(R.styleable.EmptyStateStyleable_esvDescription)
            } else ""

            buttonText = if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvButtonText)) {
                typedArray.getText(R.styleable.EmptyStateStyleable_esvButtonText)
            } else ""

            if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvTitleTextColor)) {
                titleTextColor = typedArray.getColor(R.styleable.EmptyStateStyleable_esvTitleTextColor, defaultTitleTextColor)
            }

            if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvTitleFontFamily)) {
                // TypedArray.getFont needs API 26, so font attributes are ignored on older
                // devices.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    titleFontFamily = typedArray.getFont(R.styleable.EmptyStateStyleable_esvTitleFontFamily)
                }
            }

            if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvDescriptionFontFamily)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    descriptionFontFamily = typedArray.getFont(R.styleable.EmptyStateStyleable_esvDescriptionFontFamily)
                }
            }

            if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvDescriptionTextColor)) {
                descriptionTextColor = typedArray.getColor(
                    R.styleable.EmptyStateStyleable_esvDescriptionTextColor,
                    defaultDescriptionTextColor
                )
            }

            if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvButtonTextColor)) {
                buttonTextColor = typedArray.getColor(R.styleable.EmptyStateStyleable_esvButtonTextColor, defaultButtonTextColor)
            }

            if (typedArray.hasValue(R.styleable.EmptyStateStyleable_esvEmptyDrawable)) {
                emptyDrawable = typedArray.getDrawable(R.styleable.EmptyStateStyleable_esvEmptyDrawable)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }

        // This is set outside the try so the button gets its listener even when attribute reading
        // fails.
        findViewById<View>(R.id.buttonEmptyState)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Only clicks from the button's id are dispatched; any other view given this listener is
        // ignored.
        if (v?.id == R.id.buttonEmptyState) {
            onButtonClickListener?.invoke(v)
        }
    }
}
