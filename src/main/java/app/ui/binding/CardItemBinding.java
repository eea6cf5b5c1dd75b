/*
 * Holds a card container plus its icon, thumbnail and title views, each stored unchanged by the
 * constructor. iconView and thumbnailView share the ImageView type, so argument order alone
 * decides which is which.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

public final class CardItemBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final ImageView thumbnailView;

    @NonNull
    public final TextView titleView;

    public CardItemBinding(
            @NonNull CardView cardView,
            @NonNull ImageView iconView,
            @NonNull ImageView thumbnailView,
            @NonNull TextView titleView) {
        this.cardView = cardView;
        this.iconView = iconView;
        this.thumbnailView = thumbnailView;
        this.titleView = titleView;
    }
}
