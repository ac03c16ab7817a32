// Generated-style view binding for fragment_cash.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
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

  private FragmentCashBinding(ScrollView rootView, FrameLayout flPadding, ImageView ivAvatar, TextView tvName, TextView tvLevel, ImageView ivCalendarWarn, TextView tvGoldCount, TextView tvRedPacketCount, TextView tvRewardVideoTime, RecyclerView rvRedWithdrawList, TextView tvRedProgress, TextView tvRedWithdraw, RecyclerView rvGoldWithdrawList, TextView tvGoldProgress, TextView tvGoldWithdraw, TextView tvGoldRule) {
    this.rootView = rootView;
    this.flPadding = flPadding;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvLevel = tvLevel;
    this.ivCalendarWarn = ivCalendarWarn;
    this.tvGoldCount = tvGoldCount;
    this.tvRedPacketCount = tvRedPacketCount;
    this.tvRewardVideoTime = tvRewardVideoTime;
    this.rvRedWithdrawList = rvRedWithdrawList;
    this.tvRedProgress = tvRedProgress;
    this.tvRedWithdraw = tvRedWithdraw;
    this.rvGoldWithdrawList = rvGoldWithdrawList;
    this.tvGoldProgress = tvGoldProgress;
    this.tvGoldWithdraw = tvGoldWithdraw;
    this.tvGoldRule = tvGoldRule;
  }

  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentCashBinding bind(View rootView) {
    return new FragmentCashBinding((ScrollView) rootView,
        rootView.findViewById(R.id.flPadding),
        rootView.findViewById(R.id.ivAvatar),
        rootView.findViewById(R.id.tvName),
        rootView.findViewById(R.id.tvLevel),
        rootView.findViewById(R.id.ivCalendarWarn),
        rootView.findViewById(R.id.tvGoldCount),
        rootView.findViewById(R.id.tvRedPacketCount),
        rootView.findViewById(R.id.tvRewardVideoTime),
        rootView.findViewById(R.id.rvRedWithdrawList),
        rootView.findViewById(R.id.tvRedProgress),
        rootView.findViewById(R.id.tvRedWithdraw),
        rootView.findViewById(R.id.rvGoldWithdrawList),
        rootView.findViewById(R.id.tvGoldProgress),
        rootView.findViewById(R.id.tvGoldWithdraw),
        rootView.findViewById(R.id.tvGoldRule));
  }
}
