package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImagePairBinding {
    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    /**
     * Both images are ImageViews; argument order alone decides which becomes left and which right.
     */
    public ImagePairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView leftImage,
            @NonNull ImageView rightImage) {
        this.leftImage = leftImage;
        this.rightImage = rightImage;
    }
}
