// Generated-style view binding for layout_guide_task3.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideTask3Binding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout clTask3;
  public final RecyclerView rvGoldWithdrawList;

  private LayoutGuideTask3Binding(LinearLayout rootView, LinearLayout clTask3, RecyclerView rvGoldWithdrawList) {
    this.rootView = rootView;
    this.clTask3 = clTask3;
    this.rvGoldWithdrawList = rvGoldWithdrawList;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutGuideTask3Binding bind(View rootView) {
    return new LayoutGuideTask3Binding((LinearLayout) rootView,
        (LinearLayout) rootView,
        rootView.findViewById(R.id.rvGoldWithdrawList));
  }
}
