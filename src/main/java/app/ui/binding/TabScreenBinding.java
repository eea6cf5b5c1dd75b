/*
 * Holds a tabbed screen's views: a TabLayout and a ViewPager2, a frame, two Material buttons and
 * two icons, each copied once into a final field by the constructor. Any link between the
 * TabLayout and the ViewPager2 has to be made by the caller, since this class only holds
 * references.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class TabScreenBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Buttons and icons come in same-type pairs, so firstButton and secondButton, like firstIcon
     * and secondIcon, follow argument order only.
     */
    public TabScreenBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton firstButton,
            @NonNull MaterialButton secondButton,
            @NonNull ImageView firstIcon,
            @NonNull ImageView secondIcon,
            @NonNull TabLayout tabLayout,
            @NonNull ViewPager2 viewPager) {
        this.frameLayout = frameLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
