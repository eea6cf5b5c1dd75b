/*
 * Binds a RelativeLayout root to a progress bar and a RecyclerView looked up by id, with the root
 * kept private and exposed through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class LoadingListBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    public LoadingListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingListBinding bind(@NonNull View rootView) {
        // The R class is written fully qualified here because it is not imported. findViewById
        // returns null for an absent id, and that null goes into the field unchecked; a root that
        // is not a RelativeLayout throws ClassCastException.
        return new LoadingListBinding((RelativeLayout) rootView,
                rootView.findViewById(com.ixlefen.challenge.faceemoji.R.id.progressBar),
                rootView.findViewById(com.ixlefen.challenge.faceemoji.R.id.recyclerView));
    }
}
