/*
 * Combines a nested ContentBinding with a toolbar, title and subtitle text views, and a ViewPager2
 * for a paged screen. The constructor stores the five references and does no lookups.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;

public final class PagerScreenBinding {
    @NonNull
    public final ContentBinding contentBinding;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final TextView subtitleView;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * titleView and subtitleView are both TextViews, so only their position in the call tells them
     * apart.
     */
    public PagerScreenBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ContentBinding contentBinding,
            @NonNull MaterialToolbar toolbar,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ViewPager2 viewPager) {
        this.contentBinding = contentBinding;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.viewPager = viewPager;
    }
}
