/*
 * Stores a LinearLayout content area, a RecyclerView and a MaterialToolbar as final fields
 * assigned once by the constructor. Each has its own type, so the compiler rejects any constructor
 * call that passes them out of order.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

public final class ListToolbarBinding {
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ListToolbarBinding(
        @NonNull RelativeLayout rootView,
        @NonNull LinearLayout contentLayout,
        @NonNull RecyclerView recyclerView,
        @NonNull MaterialToolbar toolbar) {
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
