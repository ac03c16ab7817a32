package sw.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideTask2Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout clTask2;
    public final TextView tvCoinHint;
    public final TextView tvBalanceHint;

    private LayoutGuideTask2Binding(LinearLayout rootView) {
        this.rootView = rootView;
        clTask2 = rootView;
        tvCoinHint = rootView.findViewById(R.id.tvCoinHint);
        tvBalanceHint = rootView.findViewById(R.id.tvBalanceHint);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideTask2Binding bind(View rootView) {
        return new LayoutGuideTask2Binding((LinearLayout) rootView);
    }
}
