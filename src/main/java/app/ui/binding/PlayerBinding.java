/*
 * Binds a ConstraintLayout root to the PlayerView found by id, keeping the root private behind
 * getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;
import com.ixlefen.challenge.faceemoji.R;

public final class PlayerBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PlayerView playerView;

    public PlayerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull PlayerView playerView) {
        this.rootView = rootView;
        this.playerView = playerView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayerBinding bind(@NonNull View rootView) {
        // A root that is not a ConstraintLayout throws ClassCastException, and findViewById yields
        // null if no view with the playerView id exists in the hierarchy.
        return new PlayerBinding((ConstraintLayout) rootView, rootView.findViewById(R.id.playerView));
    }
}
