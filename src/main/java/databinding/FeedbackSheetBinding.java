/*
 * View binding for the rating feedback bottom sheet: inflate creates bottom_sheet_rate_feedback,
 * and the private constructor resolves the rating bar, both buttons and the app name text by id,
 * so callers use fields rather than findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bg.common.rate.EmojiRatingBar;
import com.google.android.material.button.MaterialButton;
import com.ixlefen.challenge.faceemoji.R;

/** Binding of bottom_sheet_rate_feedback (RateAppFeedbackSheet). */
public final class FeedbackSheetBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final EmojiRatingBar ratingBar;
    @NonNull public final MaterialButton buttonRateApp;
    @NonNull public final MaterialButton buttonNoThanks;
    @NonNull public final TextView textAppName;

    /**
     * Each id is looked up once under rootView; the fields then keep those view instances for the
     * binding's lifetime.
     */
    private FeedbackSheetBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        ratingBar = rootView.findViewById(R.id.ratingBar);
        buttonRateApp = rootView.findViewById(R.id.buttonRateApp);
        buttonNoThanks = rootView.findViewById(R.id.buttonNoThanks);
        textAppName = rootView.findViewById(R.id.textAppName);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FeedbackSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The cast fails with ClassCastException unless the layout's root is a LinearLayout.
        return new FeedbackSheetBinding((LinearLayout) inflater.inflate(R.layout.bottom_sheet_rate_feedback, parent, attachToParent));
    }
}
