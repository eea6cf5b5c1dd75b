/*
 * Holds direct references to two Material buttons and a NativeAdView so callers can reach them
 * without repeated view lookups. The constructor assigns each reference once, and the final fields
 * never change afterwards.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.veltelix.ads.NativeAdView;
import com.google.android.material.button.MaterialButton;

public final class AdButtonsBinding {
    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    @NonNull
    public final NativeAdView adView;

    public AdButtonsBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton positiveButton,
            @NonNull MaterialButton negativeButton,
            @NonNull NativeAdView adView) {
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
        this.adView = adView;
    }
}
