package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import sw.app.R;

public final class FragmentCashBinding implements ViewBinding {
    private final ScrollView rootView;
    public final FrameLayout flPadding;
    public final ImageView ivAvatar;
    public final TextView tvName;
    public final TextView tvLevel;
    public final ImageView ivCalendarWarn;
    public final TextView tvGoldCount;
    public final TextView tvRedPacketCount;
    public final TextView tvRewardVideoTime;
    public final RecyclerView rvRedWithdrawList;
    public final TextView tvRedProgress;
    public final TextView tvRedWithdraw;
    public final RecyclerView rvGoldWithdrawList;
    public final TextView tvGoldProgress;
    public final TextView tvGoldWithdraw;
    public final TextView tvGoldRule;

    private FragmentCashBinding(ScrollView rootView) {
        this.rootView = rootView;
        flPadding = rootView.findViewById(R.id.flPadding);
        ivAvatar = rootView.findViewById(R.id.ivAvatar);
        tvName = rootView.findViewById(R.id.tvName);
        tvLevel = rootView.findViewById(R.id.tvLevel);
        ivCalendarWarn = rootView.findViewById(R.id.ivCalendarWarn);
        tvGoldCount = rootView.findViewById(R.id.tvGoldCount);
        tvRedPacketCount = rootView.findViewById(R.id.tvRedPacketCount);
        tvRewardVideoTime = rootView.findViewById(R.id.tvRewardVideoTime);
        rvRedWithdrawList = rootView.findViewById(R.id.rvRedWithdrawList);
        tvRedProgress = rootView.findViewById(R.id.tvRedProgress);
        tvRedWithdraw = rootView.findViewById(R.id.tvRedWithdraw);
        rvGoldWithdrawList = rootView.findViewById(R.id.rvGoldWithdrawList);
        tvGoldProgress = rootView.findViewById(R.id.tvGoldProgress);
        tvGoldWithdraw = rootView.findViewById(R.id.tvGoldWithdraw);
        tvGoldRule = rootView.findViewById(R.id.tvGoldRule);
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentCashBinding bind(View rootView) {
        return new FragmentCashBinding((ScrollView) rootView);
    }
}
