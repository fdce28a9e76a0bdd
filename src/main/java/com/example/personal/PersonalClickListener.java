/*
 * Routes taps on the personal screen's menu rows to other screens by comparing the tapped view's
 * id with the ids of view fields on the owning PersonalActivity. Whether a screen may open depends
 * on the shared AppSession.userId and the static PersonalActivity.coach, and the coach object is
 * passed on as a serializable extra. The first matching id decides the branch, so only one screen
 * opens per tap. A view whose id matches none of them does nothing.
 */
package com.example.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.data2.AppSession;
import com.example.main.LoginActvity;

public class PersonalClickListener implements View.OnClickListener {
    final PersonalActivity activity;

    public PersonalClickListener(PersonalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ids are read from the activity's view fields on each tap, so those fields must be set
        // before any click arrives.
        if (view.getId() == activity.menuComment.getId()) {

            // With no user id the tap goes to the login screen instead, with the extra "denglu"
            // set to "1".
            if(AppSession.userId != null){
                Intent intent6 = new Intent(activity, CommentActivity.class);
                activity.startActivity(intent6);
            } else {
                Intent in = new Intent(activity, LoginActvity.class);
                in.putExtra("denglu", "1");
                activity.startActivity(in);
            }

        } else if (view.getId() == activity.menuSettings.getId()) {// set
            // 设置
            Intent intent = new Intent(activity, SetActvity.class);
            activity.startActivity(intent);
        } else if (view.getId() == activity.headerLayout.getId()) {
            // Both the coach and a user id are required; if either is missing the tap is ignored,
            // with no login prompt.
            if (PersonalActivity.coach != null && AppSession.userId != null) {
                Intent intent1 = new Intent(activity,
                        PersonalsDateActivity.class);
                Bundle bundle1 = new Bundle();
                // The receiving screen gets the key "intent" with value 1 alongside the coach.
                bundle1.putInt("intent", 1);
                bundle1.putSerializable("coach", PersonalActivity.coach);
                intent1.putExtras(bundle1);
                activity.startActivity(intent1);
            }
        }
        else if (view.getId() == activity.menuWallet.getId()) {
            // Without a loaded coach the wallet tap does nothing.
            if (PersonalActivity.coach != null) {
                // 教练钱包
                Intent intent = new Intent(activity, MyWalletActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("coach", PersonalActivity.coach);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
        else if (view.getId() == activity.menuAchievement.getId()) {
            // 教练成就
            Intent intent = new Intent(activity,
                    AchievementActivity.class);
            activity.startActivity(intent);
        }
        else if (view.getId() == activity.menuHotline.getId()) {
            // ACTION_DIAL only opens the dialer with the number filled in and does not place the
            // call, so no call permission is needed.
            Intent intent1 = new Intent("android.intent.action.DIAL",
                    Uri.parse("tel://400-0000-000"));
            activity.startActivity(intent1);
        }
        else if (view.getId() == activity.menuNews.getId()) {
            // 公司动态
            Intent intent = new Intent(activity, NewsActivity.class);
            // The news screen gets its page title and address as string extras.
            intent.putExtra("title", "公司动态");
            intent.putExtra("url", "http://www.drivingnews.example/coachNews/trainer_q_list.html");
            activity.startActivity(intent);
        }
    }
}
