/*
 * Holds a list screen's progress bar, RecyclerView and toolbar together with a nested
 * ContentBinding, so callers reach the inner content views through contentBinding rather than
 * directly. The constructor only stores these four references and performs no lookups.
 */
package app.ui.binding;

import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListScreenBinding {
    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ListScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ContentBinding contentBinding,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.contentBinding = contentBinding;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
