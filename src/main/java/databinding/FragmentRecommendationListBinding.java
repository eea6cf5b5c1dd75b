/*
 * Binding for the recommendation list screen: unlike the inflate-based bindings, bind wraps a view
 * that is already inflated, such as a fragment's root, and looks up its RecyclerView.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlefen.challenge.faceemoji.R;

/** Binding of fragment_recommendation_list (RecommendationFragment). */
public final class FragmentRecommendationListBinding {
    @NonNull private final View rootView;
    @NonNull public final RecyclerView recyclerView;

    private FragmentRecommendationListBinding(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentRecommendationListBinding bind(@NonNull View rootView) {
        // Only rootView's own subtree is searched for recyclerView, once per bind call.
        return new FragmentRecommendationListBinding(rootView, rootView.findViewById(R.id.recyclerView));
    }
}
