/*
 * Looks up the level sheet's views once, when bind is called, and keeps them as fields; each of
 * the three levels has a container, an indicator image and a label, and there is one random
 * button.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixlefen.challenge.faceemoji.R;

/**
 * Views of level_selector_bottom_sheet_fragment.
 */
public final class LevelSelectorBottomSheetFragmentBinding {
    @NonNull
    public final ConstraintLayout clEasy;
    @NonNull
    public final ConstraintLayout clNormal;
    @NonNull
    public final ConstraintLayout clDifficult;
    /**
     * Typed as plain View, so a view of any kind under that id fits.
     */
    @NonNull
    public final View btnRandom;
    @NonNull
    public final ImageView ivEasyIndicator;
    @NonNull
    public final ImageView ivNormalIndicator;
    @NonNull
    public final ImageView ivDifficultIndicator;
    @NonNull
    public final TextView tvEasy;
    @NonNull
    public final TextView tvNormal;
    @NonNull
    public final TextView tvDifficult;

    /**
     * Every lookup runs on the given root, so it must be the inflated sheet layout that holds all
     * ten ids.
     */
    private LevelSelectorBottomSheetFragmentBinding(@NonNull View root) {
        clEasy = root.findViewById(R.id.clEasy);
        clNormal = root.findViewById(R.id.clNormal);
        clDifficult = root.findViewById(R.id.clDifficult);
        btnRandom = root.findViewById(R.id.btnRandom);
        ivEasyIndicator = root.findViewById(R.id.ivEasyIndicator);
        ivNormalIndicator = root.findViewById(R.id.ivNormalIndicator);
        ivDifficultIndicator = root.findViewById(R.id.ivDifficultIndicator);
        tvEasy = root.findViewById(R.id.tvEasy);
        tvNormal = root.findViewById(R.id.tvNormal);
        tvDifficult = root.findViewById(R.id.tvDifficult);
    }

    /**
     * The only way to build a binding, since the constructor is private.
     */
    @NonNull
    public static LevelSelectorBottomSheetFragmentBinding bind(@NonNull View rootView) {
        return new LevelSelectorBottomSheetFragmentBinding(rootView);
    }
}
