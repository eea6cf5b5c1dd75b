/*
 * Binds a ConstraintLayout root after checking that a child with the ivRemoveAdIcon id exists, and
 * fails fast with a named error otherwise.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.challenge.faceemoji.R;

import viewbinding.ViewFinder;

public final class ContentBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout contentView;

    public ContentBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout contentView) {
        this.rootView = rootView;
        this.contentView = contentView;
    }

    @NonNull
    public static ContentBinding bind(@NonNull View rootView) {
        // The same view object is cast here and again in the return, so rootView and contentView
        // refer to one ConstraintLayout. A root of any other type throws ClassCastException at
        // this step.
        ConstraintLayout contentView = (ConstraintLayout) rootView;
        // The remove-ad icon must be present in the layout
        ImageView ivRemoveAdIcon = ViewFinder.findChildViewById(R.id.ivRemoveAdIcon, rootView);
        if (ivRemoveAdIcon == null) {
            // getResourceName turns the numeric id into its full resource name, so the exception
            // message identifies which view was missing.
            String missingId = rootView.getResources().getResourceName(R.id.ivRemoveAdIcon);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ContentBinding((ConstraintLayout) rootView, contentView);
    }
}
