// Generated-style view binding for activity_main.xml (hand-written: Maven has no binding generator).
package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import sw.app.R;

public final class ActivityMainBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final FrameLayout flPadding;
  public final TextView tvLogin;
  public final ViewPager mainViewPager;
  public final TabLayout tabLayout;
  public final FrameLayout clGuide;
  public final LayoutGuideTask1Binding clTask1;
  public final LayoutGuideTask2Binding clTask2;
  public final LayoutGuideTask3Binding clTask3;
  public final LayoutGuideRankingBinding clRanking;
  public final LayoutGuideBagBinding clBag;

  private ActivityMainBinding(FrameLayout rootView, FrameLayout flPadding, TextView tvLogin, ViewPager mainViewPager, TabLayout tabLayout, FrameLayout clGuide, LayoutGuideTask1Binding clTask1, LayoutGuideTask2Binding clTask2, LayoutGuideTask3Binding clTask3, LayoutGuideRankingBinding clRanking, LayoutGuideBagBinding clBag) {
    this.rootView = rootView;
    this.flPadding = flPadding;
    this.tvLogin = tvLogin;
    this.mainViewPager = mainViewPager;
    this.tabLayout = tabLayout;
    this.clGuide = clGuide;
    this.clTask1 = clTask1;
    this.clTask2 = clTask2;
    this.clTask3 = clTask3;
    this.clRanking = clRanking;
    this.clBag = clBag;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding bind(View rootView) {
    return new ActivityMainBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.flPadding),
        rootView.findViewById(R.id.tvLogin),
        rootView.findViewById(R.id.mainViewPager),
        rootView.findViewById(R.id.tabLayout),
        rootView.findViewById(R.id.clGuide),
        LayoutGuideTask1Binding.bind(rootView.findViewById(R.id.clTask1)),
        LayoutGuideTask2Binding.bind(rootView.findViewById(R.id.clTask2)),
        LayoutGuideTask3Binding.bind(rootView.findViewById(R.id.clTask3)),
        LayoutGuideRankingBinding.bind(rootView.findViewById(R.id.clRanking)),
        LayoutGuideBagBinding.bind(rootView.findViewById(R.id.clBag)));
  }
}
