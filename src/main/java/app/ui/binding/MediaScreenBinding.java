/*
 * Holds the views of a media viewer: an ExoPlayer PlayerView, a zoomable PhotoView, back and share
 * ImageViews, a toolbar and a frame, each set once by the constructor. Both media views are held
 * at the same time; this class does not decide which one is shown.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.appbar.MaterialToolbar;

public final class MediaScreenBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final PlayerView playerView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final ImageView shareButton;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * backButton and shareButton are both ImageViews, so their order in the call alone decides
     * which field each lands in.
     */
    public MediaScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull PlayerView playerView,
            @NonNull PhotoView photoView,
            @NonNull ImageView backButton,
            @NonNull ImageView shareButton,
            @NonNull MaterialToolbar toolbar) {
        this.frameLayout = frameLayout;
        this.playerView = playerView;
        this.photoView = photoView;
        this.backButton = backButton;
        this.shareButton = shareButton;
        this.toolbar = toolbar;
    }
}
