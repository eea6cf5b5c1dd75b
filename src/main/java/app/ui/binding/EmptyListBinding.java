/*
 * Pairs an EmptyStateView with a RecyclerView in final fields, so a screen holding both a list and
 * an empty-state view reaches them from one object.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bg.common.emptystate.EmptyStateView;

public final class EmptyListBinding {
    @NonNull
    public final EmptyStateView emptyStateView;

    @NonNull
    public final RecyclerView recyclerView;

    public EmptyListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull EmptyStateView emptyStateView,
            @NonNull RecyclerView recyclerView) {
        this.emptyStateView = emptyStateView;
        this.recyclerView = recyclerView;
    }
}
