/*
 * Switches FooterMenu's visible tab when a footer item is clicked. Every click first resets all
 * four labels to grey and all four icons to their normal drawables. It then highlights the clicked
 * item and selects its tab by the tag that initTabs registered, so exactly one item ends up
 * highlighted. It reads FooterMenu's package-visible views and tabHost directly, so initViews and
 * initTabs must have run first.
 */
package com.example.main;

import com.example.R;
import android.graphics.Color;
import android.view.View;

class TabClickListener implements View.OnClickListener {
    final FooterMenu menu;

    TabClickListener(FooterMenu footerMenu) {
        this.menu = footerMenu;
    }

    @Override
    public void onClick(View v) {
        // 重置所有标签颜色
        this.menu.raceLabel.setTextColor(Color.parseColor("#7a7e83"));
        this.menu.informationLabel.setTextColor(Color.parseColor("#7a7e83"));
        this.menu.quizLabel.setTextColor(Color.parseColor("#7a7e83"));
        this.menu.setupLabel.setTextColor(Color.parseColor("#7a7e83"));

        // 重置所有图标背景
        this.menu.raceIcon.setBackgroundResource(R.drawable.tab_race_normal);
        this.menu.informationIcon.setBackgroundResource(R.drawable.tab_information_normal);
        this.menu.quizIcon.setBackgroundResource(R.drawable.tab_quiz_normal);
        this.menu.setupIcon.setBackgroundResource(R.drawable.tab_setup_normal);

        // The clicked view's id decides the tab. An id outside the four footer layouts leaves
        // everything reset with no tab change.
        switch (v.getId()) {
            case R.id.biao1b:
                this.menu.raceLabel.setTextColor(Color.parseColor("#1ca4df"));
                // The tag must equal the one used in FooterMenu.initTabs, otherwise it matches no
                // tab.
                this.menu.tabHost.setCurrentTabByTag("RACE_ACTIVITY");
                this.menu.raceIcon.setBackgroundResource(R.drawable.tab_race_selected);
                break;
            case R.id.biao2b:
                this.menu.tabHost.setCurrentTabByTag("INFORMATION_ACTIVITY");
                this.menu.informationLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.informationIcon.setBackgroundResource(R.drawable.tab_information_selected);

                break;
            case R.id.biao3b:
                this.menu.quizLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.tabHost.setCurrentTabByTag("QUIZ_ACTIVITY");
                this.menu.quizIcon.setBackgroundResource(R.drawable.tab_quiz_selected);

                break;
            case R.id.biao4b:
                this.menu.setupLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.tabHost.setCurrentTabByTag("SETUP_ACTIVITY");
                this.menu.setupIcon.setBackgroundResource(R.drawable.tab_setup_selected);

                break;
            default:
                break;
        }
    }
}
