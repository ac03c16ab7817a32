// Generated-style view binding for layout_guide_task1.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuideTask1Binding implements ViewBinding {
  private final TextView rootView;
  public final TextView clTask1;

  private LayoutGuideTask1Binding(TextView rootView, TextView clTask1) {
    this.rootView = rootView;
    this.clTask1 = clTask1;
  }

  @NonNull
  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static LayoutGuideTask1Binding bind(View rootView) {
    return new LayoutGuideTask1Binding((TextView) rootView,
        (TextView) rootView);
  }
}
