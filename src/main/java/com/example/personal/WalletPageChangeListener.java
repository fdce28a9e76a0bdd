/*
 * Keeps the wallet tabs in step with the ViewPager: selecting a page records its fragment, checks
 * the matching tab and moves the indicator.
 */
package com.example.personal;

import android.support.v4.view.ViewPager;

import com.example.util.BaseFragment;

public class WalletPageChangeListener implements ViewPager.OnPageChangeListener {

    final MyWalletActivity activity;

    public WalletPageChangeListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        activity.currentFragment = (BaseFragment) activity.fragments.get(index);
        int checkedId = (Integer) activity.tabIndexMap.get(index);
        // isFirstLoad is false while tabGroup.check runs, so WalletTabCheckListener does not call
        // setCurrentItem back onto the pager. It is set true again right after.
        activity.isFirstLoad = false;
        activity.updateTabColor(checkedId);
        activity.tabGroup.check(checkedId);
        activity.isFirstLoad = true;
        activity.moveIndicator(index);
    }

}
