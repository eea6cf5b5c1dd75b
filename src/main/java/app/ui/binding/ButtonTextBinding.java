/*
 * Pairs two Material buttons with a message text view as three final fields. Because leftButton
 * and rightButton share a type, only their order in the constructor call decides which view lands
 * in which field.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

public final class ButtonTextBinding {
    @NonNull
    public final MaterialButton leftButton;

    @NonNull
    public final MaterialButton rightButton;

    @NonNull
    public final TextView messageView;

    public ButtonTextBinding(
            @NonNull LinearLayout rootView,
            @NonNull MaterialButton leftButton,
            @NonNull MaterialButton rightButton,
            @NonNull TextView messageView) {
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.messageView = messageView;
    }
}
