package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideBagBinding implements ViewBinding {
    private final FrameLayout rootView;
    public final TextView clBagTitle;

    private LayoutGuideBagBinding(FrameLayout rootView) {
        this.rootView = rootView;
        clBagTitle = rootView.findViewById(R.id.clBagTitle);
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideBagBinding bind(View rootView) {
        return new LayoutGuideBagBinding((FrameLayout) rootView);
    }
}
