// Generated-style view binding for layout_guide_ranking.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideRankingBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final LinearLayout clRankingTitle;
  public final TextView tvMyBag;

  private LayoutGuideRankingBinding(FrameLayout rootView, LinearLayout clRankingTitle, TextView tvMyBag) {
    this.rootView = rootView;
    this.clRankingTitle = clRankingTitle;
    this.tvMyBag = tvMyBag;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutGuideRankingBinding bind(View rootView) {
    return new LayoutGuideRankingBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.clRankingTitle),
        rootView.findViewById(R.id.tvMyBag));
  }
}
