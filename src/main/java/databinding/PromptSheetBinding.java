/*
 * Binding for the rating prompt bottom sheet: inflate creates bottom_sheet_rate_prompt, and the
 * private constructor fetches the rating bar, the rate and later buttons and the star image by id,
 * exposing them as fields.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bg.common.rate.ApplicationRatingBar;
import com.google.android.material.button.MaterialButton;
import com.ixlefen.challenge.faceemoji.R;

/** Binding of bottom_sheet_rate_prompt (RateAppPromptSheet). */
public final class PromptSheetBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ApplicationRatingBar ratingBar;
    @NonNull public final MaterialButton btnRate;
    @NonNull public final MaterialButton btnLater;
    @NonNull public final ImageView imgStar;

    private PromptSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ratingBar = rootView.findViewById(R.id.ratingBar);
        // The button ids here are btn_rate and btn_later, so the layout must use those snake-case
        // names, not the camel-case ids of the other rating layouts.
        btnRate = rootView.findViewById(R.id.btn_rate);
        btnLater = rootView.findViewById(R.id.btn_later);
        imgStar = rootView.findViewById(R.id.imgStar);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast needs a LinearLayout root.
        return new PromptSheetBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_rate_prompt, parent, attachToParent));
    }
}
