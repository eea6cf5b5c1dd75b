package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Holds a zoomable PhotoView and a plain ImageView from one layout.
 */
public final class PhotoBinding {
    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView imageView;

    /**
     * PhotoView is itself an ImageView, so a zoom view passed as imageView would still compile.
     */
    public PhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PhotoView photoView,
            @NonNull ImageView imageView) {
        this.photoView = photoView;
        this.imageView = imageView;
    }
}
