/*
 * Holds a FrameLayout, an ImageView and a ViewPager2 as final fields. Each has a different type,
 * so a misordered constructor call fails to compile rather than mixing the views up.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public final class ImagePagerBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ViewPager2 viewPager;

    public ImagePagerBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull ViewPager2 viewPager) {
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.viewPager = viewPager;
    }
}
