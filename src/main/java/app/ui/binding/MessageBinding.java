/*
 * Holds one TextView for a message as a final field; the constructor takes the ConstraintLayout
 * root alongside it.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MessageBinding {
    @NonNull
    public final TextView messageView;

    public MessageBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView messageView) {
        this.messageView = messageView;
    }
}
