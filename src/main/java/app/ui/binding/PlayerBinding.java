package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Holds a fixed reference to the player view of one inflated layout.
 */
public final class PlayerBinding {
    @NonNull
    public final PlayerView playerView;

    public PlayerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull PlayerView playerView) {
        this.playerView = playerView;
    }
}
