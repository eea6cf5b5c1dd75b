/*
 * Aggregates the main screen's views: a RelativeLayout root, header and footer layouts, a frame,
 * an image, a loading bar, a title and a subtitle. It also holds five nested bindings for the
 * control, item, list, icon and empty panels. The constructor copies all thirteen arguments into
 * same-named final fields, so views inside a panel are reached through its nested binding, for
 * example itemPanel.labelView, rather than from this class.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class MainScreenBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ControlPanelBinding controlPanel;

    @NonNull
    public final FrameLayout containerFrame;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final ItemRowBinding itemPanel;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final ListPanelBinding listPanel;

    @NonNull
    public final IconRowBinding iconPanel;

    @NonNull
    public final ContainerBinding emptyPanel;

    @NonNull
    public final TextView subtitleView;

    /**
     * Some pairs share a type and can be swapped in a call without a compile error: headerLayout
     * with footerLayout, and titleView with subtitleView. Each nested binding has its own distinct
     * type.
     */
    public MainScreenBinding(
            @NonNull RelativeLayout rootLayout,
            @NonNull LinearLayout headerLayout,
            @NonNull ControlPanelBinding controlPanel,
            @NonNull FrameLayout containerFrame,
            @NonNull ImageView imageView,
            @NonNull LinearLayout footerLayout,
            @NonNull ProgressBar loadingBar,
            @NonNull ItemRowBinding itemPanel,
            @NonNull TextView titleView,
            @NonNull ListPanelBinding listPanel,
            @NonNull IconRowBinding iconPanel,
            @NonNull ContainerBinding emptyPanel,
            @NonNull TextView subtitleView) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.controlPanel = controlPanel;
        this.containerFrame = containerFrame;
        this.imageView = imageView;
        this.footerLayout = footerLayout;
        this.loadingBar = loadingBar;
        this.itemPanel = itemPanel;
        this.titleView = titleView;
        this.listPanel = listPanel;
        this.iconPanel = iconPanel;
        this.emptyPanel = emptyPanel;
        this.subtitleView = subtitleView;
    }
}
