package sw.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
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

    private ActivityMainBinding(FrameLayout rootView) {
        this.rootView = rootView;
        flPadding = rootView.findViewById(R.id.flPadding);
        tvLogin = rootView.findViewById(R.id.tvLogin);
        mainViewPager = rootView.findViewById(R.id.mainViewPager);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        clGuide = rootView.findViewById(R.id.clGuide);
        clTask1 = LayoutGuideTask1Binding.bind(rootView.findViewById(R.id.clTask1));
        clTask2 = LayoutGuideTask2Binding.bind(rootView.findViewById(R.id.clTask2));
        clTask3 = LayoutGuideTask3Binding.bind(rootView.findViewById(R.id.clTask3));
        clRanking = LayoutGuideRankingBinding.bind(rootView.findViewById(R.id.clRanking));
        clBag = LayoutGuideBagBinding.bind(rootView.findViewById(R.id.clBag));
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding bind(View rootView) {
        return new ActivityMainBinding((FrameLayout) rootView);
    }
}
