package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a progress bar with a list in a RelativeLayout-rooted layout; both references are final.
 */
public final class LoadingListBinding {
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public LoadingListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
