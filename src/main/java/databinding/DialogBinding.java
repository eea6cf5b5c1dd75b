/*
 * View binding for the rate-app dialog: inflate builds the view tree, and the private constructor
 * looks up each child by id once, so callers read fields instead of calling findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bg.common.rate.ApplicationRatingBar;
import com.ixlefen.challenge.faceemoji.R;

/** Binding of dialog_rate_app (RateAppDialog). */
public final class DialogBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final Button btnRate;
    @NonNull public final View btnClose;
    @NonNull public final ApplicationRatingBar ratingBar;
    @NonNull public final ImageView imgStar;
    @NonNull public final TextView tvRatingTitle;

    /**
     * Lookups search only rootView's subtree, so every id must belong to dialog_rate_app.
     */
    private DialogBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        btnRate = rootView.findViewById(R.id.btnRate);
        btnClose = rootView.findViewById(R.id.btnClose);
        ratingBar = rootView.findViewById(R.id.ratingBar);
        imgStar = rootView.findViewById(R.id.imgStar);
        tvRatingTitle = rootView.findViewById(R.id.tvRatingTitle);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast requires the layout's root element to be a LinearLayout; parent supplies layout
        // params, and attachToParent decides whether the view is also added to it.
        return new DialogBinding((LinearLayout) inflater.inflate(R.layout.dialog_rate_app, parent, attachToParent));
    }
}
