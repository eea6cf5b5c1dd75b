/*
 * Binding for the trending preview screen: inflate creates fragment_trending_preview, looks up the
 * pager, the arrow and the banner container by id, and passes them with the FrameLayout root to
 * the private constructor, so callers get each view as a field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ixlefen.challenge.faceemoji.R;

/** Views of fragment_trending_preview: pager, back arrow and banner slot. */
public final class FragmentTrendingPreviewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final FrameLayout banner;

    private FragmentTrendingPreviewBinding(@NonNull FrameLayout rootView, @NonNull ViewPager2 viewPager,
            @NonNull ImageView ivArrow, @NonNull FrameLayout banner) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.ivArrow = ivArrow;
        this.banner = banner;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTrendingPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // All lookups run on this root right after inflation; the cast below needs a FrameLayout
        // root element.
        View root = inflater.inflate(R.layout.fragment_trending_preview, parent, attachToParent);
        // Argument order must match the constructor: pager, arrow, banner.
        return new FragmentTrendingPreviewBinding((FrameLayout) root, root.findViewById(R.id.viewPager),
                root.findViewById(R.id.ivArrow), root.findViewById(R.id.banner));
    }
}
