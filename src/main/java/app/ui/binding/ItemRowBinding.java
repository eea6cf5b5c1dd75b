/*
 * Keeps a LinearLayout row with an icon and a label as final fields set once in the constructor.
 * The row itself is stored as rootLayout, so callers can reach it too.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class ItemRowBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    public ItemRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView iconView,
            @NonNull TextView labelView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.labelView = labelView;
    }
}
