/*
 * Bundles an action button, a RecyclerView and a toolbar into final fields assigned once by the
 * constructor. Each has its own type, so a misordered constructor call fails to compile.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

public final class ButtonListBinding {
    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    public ButtonListBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton actionButton,
            @NonNull RecyclerView recyclerView,
            @NonNull MaterialToolbar toolbar) {
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
