/*
 * Stores a single EmptyStateView reference in a final field; the constructor assigns it and does
 * nothing else.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bg.common.emptystate.EmptyStateView;

public final class EmptyStateBinding {
    @NonNull
    public final EmptyStateView emptyStateView;

    public EmptyStateBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull EmptyStateView emptyStateView) {
        this.emptyStateView = emptyStateView;
    }
}
