/*
 * Stores a LinearLayout as rootLayout alongside four ImageViews as final fields. The four icons
 * share one type, so firstIcon to fourthIcon simply take the order of the constructor arguments,
 * with no check by the compiler.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

public final class IconRowBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final ImageView fourthIcon;

    public IconRowBinding(
            @NonNull LinearLayout rootLayout,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon,
            @NonNull ImageView fourthIcon) {
        this.rootLayout = rootLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
    }
}
