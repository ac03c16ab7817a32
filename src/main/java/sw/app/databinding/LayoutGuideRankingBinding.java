package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideRankingBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final LinearLayout clRankingTitle;
    public final TextView tvMyBag;

    private LayoutGuideRankingBinding(FrameLayout rootView) {
        this.rootView = rootView;
        clRankingTitle = rootView.findViewById(R.id.clRankingTitle);
        tvMyBag = rootView.findViewById(R.id.tvMyBag);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideRankingBinding bind(View rootView) {
        return new LayoutGuideRankingBinding((FrameLayout) rootView);
    }
}
