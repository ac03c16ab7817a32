package sw.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class LayoutGuideTask3Binding implements ViewBinding {
    private final LinearLayout rootView;
    public final LinearLayout clTask3;
    public final RecyclerView rvGoldWithdrawList;

    private LayoutGuideTask3Binding(LinearLayout rootView) {
        this.rootView = rootView;
        clTask3 = rootView;
        rvGoldWithdrawList = rootView.findViewById(R.id.rvGoldWithdrawList);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutGuideTask3Binding bind(View rootView) {
        return new LayoutGuideTask3Binding((LinearLayout) rootView);
    }
}
