/*
 * Keeps a FrameLayout and a MaterialToolbar from one screen as final fields set once in the
 * constructor, giving callers direct typed access to both views without further lookups.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;

public final class FrameToolbarBinding {
    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    public FrameToolbarBinding(
            @NonNull RelativeLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull MaterialToolbar toolbar) {
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }
}
