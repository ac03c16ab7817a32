// Generated-style view binding for layout_guide_bag.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideBagBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final TextView clBagTitle;

  private LayoutGuideBagBinding(FrameLayout rootView, TextView clBagTitle) {
    this.rootView = rootView;
    this.clBagTitle = clBagTitle;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutGuideBagBinding bind(View rootView) {
    return new LayoutGuideBagBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.clBagTitle));
  }
}
