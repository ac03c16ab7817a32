package com.zaltenia.module.main.tab

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zaltenia.event.EventBusHelper
import com.zaltenia.event.NewUserGuideEvent
import com.zaltenia.event.VideoReadyEvent
import com.zaltenia.module.main.cash.fragment.CashFragment

class MainTabHelper(private val activity: FragmentActivity) {
    private val titles = arrayOf("视频", "排行", "任务", "提现")

    fun init(tabLayout: TabLayout, viewPager: ViewPager) {
        viewPager.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = titles.size

            override fun getItem(position: Int) = if (position == 3) CashFragment() else Fragment()

            override fun getPageTitle(position: Int) = titles[position]
        }
        tabLayout.setupWithViewPager(viewPager)
        // Tab 0's video screen is not part of this code: what it posts once its local video is ready.
        Handler(Looper.getMainLooper()).post {
            EventBusHelper.post(VideoReadyEvent())
            EventBusHelper.post(NewUserGuideEvent())
        }
    }
}
