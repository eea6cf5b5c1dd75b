/*
 * Binds a ConstraintLayout root to two ImageViews found by id, keeping the root private and
 * exposing it through getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.challenge.faceemoji.R;

public final class ImagePairBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivExpand;

    /**
     * Both images are ImageViews; argument order alone decides which becomes the image and which
     * the expand button.
     */
    public ImagePairBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull ImageView ivExpand) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivExpand = ivExpand;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImagePairBinding bind(@NonNull View rootView) {
        // findViewById returns null when no view in the hierarchy has the id, and that result
        // passes straight into the constructor, so a missing view leaves its field null instead of
        // failing here. A root that is not a ConstraintLayout throws ClassCastException.
        return new ImagePairBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.imageView), rootView.findViewById(R.id.ivExpand));
    }
}
