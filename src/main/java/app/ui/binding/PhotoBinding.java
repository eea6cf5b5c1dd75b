/*
 * Inflates a full-screen preview layout and binds its root, a PhotoView and a close ImageView,
 * keeping the root private behind getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.ixlefen.challenge.faceemoji.R;

public final class PhotoBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final PhotoView photoView;

    @NonNull
    public final ImageView imageView;

    public PhotoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull PhotoView photoView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.photoView = photoView;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates fragment_image_preview_full_screen: the photo view (id imageView) and ivClose. */
    @NonNull
    public static PhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout's own root rather than the parent,
        // which the ConstraintLayout cast below needs. Attaching is then done by hand with
        // addView.
        View root = inflater.inflate(R.layout.fragment_image_preview_full_screen, parent, false);
        if (attachToParent) parent.addView(root);
        // The view with id imageView is passed as the PhotoView and ivClose as the ImageView. A
        // root that is not a ConstraintLayout throws ClassCastException.
        return new PhotoBinding((ConstraintLayout) root, root.findViewById(R.id.imageView),
                root.findViewById(R.id.ivClose));
    }
}
