/*
 * Collects a toolbar, a frame and six HorizontalElementView instances for one screen into final
 * fields assigned once by the constructor. The six element views have one type, so the compiler
 * cannot catch a swapped argument: firstElement through sixthElement follow the exact order of the
 * call.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ixlefen.challenge.faceemoji.HorizontalElementView;
import com.google.android.material.appbar.MaterialToolbar;

public final class ElementScreenBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final HorizontalElementView firstElement;

    @NonNull
    public final HorizontalElementView secondElement;

    @NonNull
    public final HorizontalElementView thirdElement;

    @NonNull
    public final HorizontalElementView fourthElement;

    @NonNull
    public final HorizontalElementView fifthElement;

    @NonNull
    public final HorizontalElementView sixthElement;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The frame comes before the elements and the toolbar comes last. Those two positions have
     * distinct types, so misplacing either one fails to compile.
     */
    public ElementScreenBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull HorizontalElementView firstElement,
            @NonNull HorizontalElementView secondElement,
            @NonNull HorizontalElementView thirdElement,
            @NonNull HorizontalElementView fourthElement,
            @NonNull HorizontalElementView fifthElement,
            @NonNull HorizontalElementView sixthElement,
            @NonNull MaterialToolbar toolbar) {
        this.frameLayout = frameLayout;
        this.firstElement = firstElement;
        this.secondElement = secondElement;
        this.thirdElement = thirdElement;
        this.fourthElement = fourthElement;
        this.fifthElement = fifthElement;
        this.sixthElement = sixthElement;
        this.toolbar = toolbar;
    }
}
