/*
 * Wraps one LinearLayout in a final field so callers can pass it around as a typed binding.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class ContainerBinding {
    @NonNull
    public final LinearLayout rootLayout;

    public ContainerBinding(@NonNull LinearLayout rootLayout) {
        this.rootLayout = rootLayout;
    }
}
