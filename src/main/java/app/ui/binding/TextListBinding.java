/*
 * Inflates and binds a screen with a toolbar, a title MaterialTextView, a RecyclerView and a
 * FrameLayout, keeping the root private behind getRoot; the get accessors return the stored fields
 * under second names. inflate builds the view tree and hands its root to bind, which looks up the
 * four children by id and constructs the binding. Code that already holds an inflated view can
 * call bind directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;
import com.ixlefen.challenge.faceemoji.R;

public final class TextListBinding {
    @NonNull
    private final RelativeLayout rootView;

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
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
        this.toolbar = toolbar;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /** The language screen's names for the same views. */
    @NonNull
    public RecyclerView getRvLanguage() {
        return recyclerView;
    }

    @NonNull
    public MaterialTextView getTitle() {
        return textView;
    }

    @NonNull
    public FrameLayout getBanner() {
        return frameLayout;
    }

    @NonNull
    public static TextListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not the parent. The root
        // is added to parent afterwards only when requested, and bind receives the layout root in
        // both cases.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextListBinding bind(@NonNull View rootView) {
        // Each findViewById result goes straight into the constructor: banner becomes frameLayout,
        // rvLanguage the RecyclerView, and title the text view. A root that is not a
        // RelativeLayout throws ClassCastException.
        return new TextListBinding((RelativeLayout) rootView, rootView.findViewById(R.id.banner),
            rootView.findViewById(R.id.rvLanguage), rootView.findViewById(R.id.title), rootView.findViewById(R.id.toolbar));
    }
}
