/*
 * Holds the views of a two-part header: top and bottom ConstraintLayouts, start and end icons, and
 * a title, each copied unchanged into a final field. The two layouts share a type, as do the two
 * icons, so argument order alone decides which becomes top or bottom and which becomes start or
 * end.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final ImageView startIcon;

    @NonNull
    public final ImageView endIcon;

    @NonNull
    public final TextView titleView;

    public HeaderBinding(
            @NonNull LinearLayout rootView,
            @NonNull ConstraintLayout topLayout,
            @NonNull ConstraintLayout bottomLayout,
            @NonNull ImageView startIcon,
            @NonNull ImageView endIcon,
            @NonNull TextView titleView) {
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.titleView = titleView;
    }
}
