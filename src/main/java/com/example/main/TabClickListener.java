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
        this.menu.raceIcon.setBackgroundResource(2130837604);
        this.menu.informationIcon.setBackgroundResource(2130837602);
        this.menu.quizIcon.setBackgroundResource(2130837601);
        this.menu.setupIcon.setBackgroundResource(2130837603);

        switch (v.getId()) {
            case R.id.biao1b:
                this.menu.raceLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.tabHost.setCurrentTabByTag("RACE_ACTIVITY");
                this.menu.raceIcon.setBackgroundResource(2130837623);
                break;
            case R.id.biao2b:
                this.menu.tabHost.setCurrentTabByTag("INFORMATION_ACTIVITY");
                this.menu.informationLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.informationIcon.setBackgroundResource(2130837653);

                break;
            case R.id.biao3b:
                this.menu.quizLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.tabHost.setCurrentTabByTag("QUIZ_ACTIVITY");
                this.menu.quizIcon.setBackgroundResource(2130837639);

                break;
            case R.id.biao4b:
                this.menu.setupLabel.setTextColor(Color.parseColor("#1ca4df"));
                this.menu.tabHost.setCurrentTabByTag("SETUP_ACTIVITY");
                this.menu.setupIcon.setBackgroundResource(2130837642);

                break;
            default:
                break;
        }
    }
}
