// Generated-style view binding for layout_guide_task2.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideTask2Binding implements ViewBinding {
  private final LinearLayout rootView;
  public final LinearLayout clTask2;
  public final TextView tvCoinHint;
  public final TextView tvBalanceHint;

  private LayoutGuideTask2Binding(LinearLayout rootView, LinearLayout clTask2, TextView tvCoinHint, TextView tvBalanceHint) {
    this.rootView = rootView;
    this.clTask2 = clTask2;
    this.tvCoinHint = tvCoinHint;
    this.tvBalanceHint = tvBalanceHint;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutGuideTask2Binding bind(View rootView) {
    return new LayoutGuideTask2Binding((LinearLayout) rootView,
        (LinearLayout) rootView,
        rootView.findViewById(R.id.tvCoinHint),
        rootView.findViewById(R.id.tvBalanceHint));
  }
}
