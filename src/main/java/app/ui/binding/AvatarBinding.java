/*
 * Keeps a shaped avatar image and a name text view together as final fields, set once by the
 * constructor, so code that fills an avatar entry reaches both views directly.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarBinding {
    @NonNull
    public final ShapeableImageView avatarImage;

    @NonNull
    public final TextView nameView;

    public AvatarBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull ShapeableImageView avatarImage,
            @NonNull TextView nameView) {
        this.avatarImage = avatarImage;
        this.nameView = nameView;
    }
}
