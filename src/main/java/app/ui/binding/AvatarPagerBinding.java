/*
 * Groups the views of a screen that combines a toolbar, a tab strip, a ViewPager2, a button, a
 * frame and six circular avatar images. The constructor copies each view argument into a
 * same-named final field, so the object is a fixed set of view references that callers read after
 * construction.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class AvatarPagerBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialButton button;

    /**
     * The six avatar fields share one type, so position in the constructor call alone decides
     * which image view becomes firstAvatar through sixthAvatar; swapping two of these arguments
     * still compiles.
     */
    @NonNull
    public final CircleImageView firstAvatar;

    @NonNull
    public final CircleImageView secondAvatar;

    @NonNull
    public final CircleImageView thirdAvatar;

    @NonNull
    public final CircleImageView fourthAvatar;

    @NonNull
    public final CircleImageView fifthAvatar;

    @NonNull
    public final CircleImageView sixthAvatar;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ViewPager2 viewPager;

    public AvatarPagerBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialButton button,
            @NonNull CircleImageView firstAvatar,
            @NonNull CircleImageView secondAvatar,
            @NonNull CircleImageView thirdAvatar,
            @NonNull CircleImageView fourthAvatar,
            @NonNull CircleImageView fifthAvatar,
            @NonNull CircleImageView sixthAvatar,
            @NonNull TabLayout tabLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull ViewPager2 viewPager) {
        this.frameLayout = frameLayout;
        this.button = button;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.fourthAvatar = fourthAvatar;
        this.fifthAvatar = fifthAvatar;
        this.sixthAvatar = sixthAvatar;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }
}
