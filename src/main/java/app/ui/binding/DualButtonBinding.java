/*
 * Holds a left and a right Material button as final fields. Since both share a type, their order
 * in the constructor call alone decides which button becomes which.
 */
package app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class DualButtonBinding {
    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton rightButton;

    public DualButtonBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull MaterialButton leftButton,
            @NonNull MaterialButton rightButton) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
    }
}
