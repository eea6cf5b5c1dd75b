/*
 * Holds two frames, a bottom navigation bar and a floating add button as final fields, and exposes
 * getBanner as a second name for secondFrame.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NavigationBinding {
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final FloatingActionButton addButton;

    /**
     * No root parameter is taken here. firstFrame and secondFrame share a type, so swapping them
     * in the call still compiles and also changes what getBanner returns.
     */
    public NavigationBinding(
            @NonNull FrameLayout firstFrame,
            @NonNull FrameLayout secondFrame,
            @NonNull BottomNavigationView bottomNavigation,
            @NonNull FloatingActionButton addButton) {
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.bottomNavigation = bottomNavigation;
        this.addButton = addButton;
    }

    /** The banner frame (HomeFragment's name for secondFrame). */
    @NonNull
    public FrameLayout getBanner() {
        return secondFrame;
    }
}
