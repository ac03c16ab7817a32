package sw.app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

public final class LayoutGuideTask1Binding implements ViewBinding {
    private final TextView rootView;
    public final TextView clTask1;

    private LayoutGuideTask1Binding(TextView rootView) {
        this.rootView = rootView;
        clTask1 = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static LayoutGuideTask1Binding bind(View rootView) {
        return new LayoutGuideTask1Binding((TextView) rootView);
    }
}
