/*
 * Gathers the views of a screen built around a collapsing toolbar: the CollapsingToolbarLayout, a
 * MaterialToolbar, a title, an info layout, a frame, an action button and five
 * HorizontalElementView instances. The constructor stores each view argument in a final field and
 * performs no lookups or checks of its own, so which views end up here depends entirely on the
 * caller.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixlefen.challenge.faceemoji.HorizontalElementView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class CollapsingScreenBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final HorizontalElementView firstElement;

    /**
     * actionButton is a MaterialButton placed between firstElement and secondElement, so a call
     * that passes the element views consecutively will not compile. The five element arguments
     * themselves share one type and can be swapped without any error.
     */
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final HorizontalElementView secondElement;

    @NonNull
    public final HorizontalElementView thirdElement;

    @NonNull
    public final HorizontalElementView fourthElement;

    @NonNull
    public final HorizontalElementView fifthElement;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbar;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final MaterialToolbar toolbar;

    public CollapsingScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull HorizontalElementView firstElement,
            @NonNull MaterialButton actionButton,
            @NonNull HorizontalElementView secondElement,
            @NonNull HorizontalElementView thirdElement,
            @NonNull HorizontalElementView fourthElement,
            @NonNull HorizontalElementView fifthElement,
            @NonNull CollapsingToolbarLayout collapsingToolbar,
            @NonNull LinearLayout infoLayout,
            @NonNull TextView titleView,
            @NonNull MaterialToolbar toolbar) {
        this.frameLayout = frameLayout;
        this.firstElement = firstElement;
        this.actionButton = actionButton;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
        this.fourthElement = fourthElement;
        this.fifthElement = fifthElement;
        this.collapsingToolbar = collapsingToolbar;
        this.infoLayout = infoLayout;
        this.titleView = titleView;
        this.toolbar = toolbar;
    }
}
