package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds a frame, a list, a material text view and a toolbar from a RelativeLayout-rooted layout;
 * no argument is checked for null.
 */
public final class TextListBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final MaterialToolbar toolbar;

    public TextListBinding(
        @NonNull RelativeLayout rootView,
        @NonNull FrameLayout frameLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialTextView textView,
        @NonNull MaterialToolbar toolbar) {
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }
}
