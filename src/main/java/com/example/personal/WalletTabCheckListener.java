/*
 * Reacts to a wallet tab check. It logs the id and recolors the tabs, then moves the ViewPager to
 * the mapped page unless the check came from WalletPageChangeListener.
 */
package com.example.personal;

import android.util.Log;
import android.widget.RadioGroup;

public class WalletTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final MyWalletActivity activity;

    public WalletTabCheckListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radiogroup, int checkedId) {
        Log.d("onCheckedChanged", (new StringBuilder(String.valueOf(checkedId)))
                .toString());
        activity.updateTabColor(checkedId);
        // checkedId must be a key of tabIndexMap, since a missing key returns null and unboxing it
        // throws NullPointerException.
        int index = (Integer) activity.tabIndexMap.get(checkedId);
        if (activity.isFirstLoad)
            activity.viewPager.setCurrentItem(index);
    }

}
