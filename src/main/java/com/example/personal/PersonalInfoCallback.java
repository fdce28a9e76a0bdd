/*
 * Handles the profile reply for PersonalActivity. On error 0 it replaces the static
 * PersonalActivity.coach with a new CoachInfo and copies the fields of the data object into it,
 * using optString and optInt defaults. It also fills nameView, hintView, statusView and the
 * avatar. Other code reads that static coach; for example, MoneySuccessWalletListener passes it to
 * the wallet screen. Replies with a non-zero error only show a toast.
 */
package com.example.personal;

import android.widget.Toast;

import com.example.R;
import com.example.data2.CoachInfo;
import com.example.main.AppConfig;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class PersonalInfoCallback implements ResultCallback {

    final PersonalActivity activity;

    PersonalInfoCallback(PersonalActivity personalactivity) {
        activity = personalactivity;
    }

    @Override
    public void onMessage(String txt) {
        // Network failures show a fixed toast and leave coach and the labels as they were.
        Toast.makeText(activity.getApplicationContext(),
                "\u6570\u636E\u83B7\u53D6\u5931\u8D25\uFF0C\u8BF7\u68C0\u67E5\u7F51\u7EDC\u662F\u5426\u901A\u7545",
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String data, int source) {
        String msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
        try {
            JSONObject json = new JSONObject(data);
            if (json.getInt("error") == 0) {
                // coach is replaced before any field is read, so if getJSONObject("data") throws
                // right after, coach stays a blank CoachInfo and the catch shows the default msg.
                PersonalActivity.coach = new CoachInfo();
                // Each setter gets the key written next to it, whatever its name. For example
                // setCarType gets userName and setRank gets coachCount. Missing keys give "" or 0.
                PersonalActivity.coach.setUserImage(json.getJSONObject("data").optString(
                        "userImage", ""));
                // nameView shows viewName, which is also stored through setViewName further down.
                activity.nameView.setText(json.getJSONObject("data").optString(
                        "viewName", ""));
                // hintView and statusView each show a fixed prefix followed by userName.
                activity.hintView.setText((new StringBuilder(
                        "\u624B\u673A\u53F7\u7801\uFF1A")).append(
                        json.getJSONObject("data").optString("userName", ""))
                        .toString());
                activity.statusView.setText((new StringBuilder(
                        "\u767B\u5F55\u8D26\u53F7: ")).append(
                        json.getJSONObject("data").optString("userName", ""))
                        .toString());
                PersonalActivity.coach.setCarType(json.getJSONObject("data").optString(
                        "userName", ""));
                // Every field reads json.getJSONObject("data") again and gets the same nested
                // object each time. The order of these reads only matters in one place: setSex
                // must run before the getSex check.
                PersonalActivity.coach.setRegion(json.getJSONObject("data").optString(
                        "workID", ""));
                PersonalActivity.coach.setShortName(json.getJSONObject("data").optString(
                        "address", ""));
                PersonalActivity.coach.setBankName(json.getJSONObject("data").optString(
                        "bankName", ""));
                PersonalActivity.coach.setRealName(json.getJSONObject("data").optString(
                        "carName", ""));
                PersonalActivity.coach.setIdCard(json.getJSONObject("data").optString(
                        "cardNo", ""));
                // optInt gives 0 when a key is missing or its value cannot be read as a number,
                // and converts numeric text such as "12" to 12.
                PersonalActivity.coach.setRank(json.getJSONObject("data").optInt(
                        "coachCount", 0));
                PersonalActivity.coach.setPrice(json.getJSONObject("data").optInt(
                        "coachTime", 0));
                PersonalActivity.coach.setCoachNo(json.getJSONObject("data").optString(
                        "createTime", ""));
                PersonalActivity.coach.setViewName(json.getJSONObject("data").optString(
                        "viewName", ""));
                PersonalActivity.coach.setLevel(json.getJSONObject("data").optInt(
                        "driveTime", 0));
                PersonalActivity.coach.setMobileNumber(json.getJSONObject("data").optString(
                        "mobile", ""));
                PersonalActivity.coach.setTrainingHours(json.getJSONObject("data").optInt(
                        "state", 0));
                PersonalActivity.coach.setDistrict(json.getJSONObject("data").optString(
                        "averagePrice", ""));
                PersonalActivity.coach.setVehicle(json.getJSONObject("data").optString(
                        "identify", ""));
                PersonalActivity.coach.setSchedule(json.getJSONObject("data").optString(
                        "bankAcount", ""));
                PersonalActivity.coach.setRemark(json.getJSONObject("data").optString(
                        "homeTown", ""));
                PersonalActivity.coach.setComment(json.getJSONObject("data").optString(
                        "schoolName", ""));
                // The "sex" value is stored through setSex, and the avatar check below
                // reads it back.
                PersonalActivity.coach.setSex(json.getJSONObject("data").optInt(
                        "sex", 0));
                // birthDay is stored through setCity. Because optInt returns 0 for an absent sex
                // key, a reply without sex takes the 0 branch below.
                PersonalActivity.coach.setCity(json.getJSONObject("data").optString(
                        "birthDay", ""));
                // A value of 0 picks avatar_female as the default image. Any other value, including a
                // missing key, picks avatar_male.
                if (PersonalActivity.coach.getSex() == 0)
                    activity.avatarView
                            .setDefaultImageResource(R.drawable.avatar_female);
                else
                    activity.avatarView
                            .setDefaultImageResource(R.drawable.avatar_male);
                activity.avatarView.setCacheCallback(activity.imageCache);
                // The avatar path is AppConfig.websiteUrl plus the part of userImage before the
                // first ';', so "a.jpg;b.jpg" gives websiteUrl followed by "a.jpg".
                activity.avatarView.setPath((new StringBuilder(
                        String.valueOf(AppConfig.websiteUrl)))
                        .append(
                                json.getJSONObject("data").optString("userImage",
                                        "").split(";")[0])
                        .toString());
                // From here on every value goes only into coach, and no label is touched.
                PersonalActivity.coach.setTag(json.getJSONObject("data").optString(
                        "trainTreet", ""));
                PersonalActivity.coach.setExtra(json.getJSONObject("data").optString(
                        "comeFrom", ""));
                PersonalActivity.coach.setLessonCount(json.getJSONObject("data").optInt(
                        "trainTarget", 0));
                PersonalActivity.coach.setImageUrl(json.getJSONObject("data").optString(
                        "makeUpFee", ""));
                PersonalActivity.coach.setVideoUrl(json.getJSONObject("data").optString(
                        "trainArea", ""));
                PersonalActivity.coach.setCardUrl(json.getJSONObject("data").optString(
                        "bankAcountName", ""));
                PersonalActivity.coach.setStatusText(json.getJSONObject("data").optString(
                        "driverType", ""));
                PersonalActivity.coach.setCourseName(json.getJSONObject("data").optString(
                        "district", ""));
                PersonalActivity.coach.setCoachType(json.getJSONObject("data").optString(
                        "certificate", ""));
                PersonalActivity.coach.setCityName(json.getJSONObject("data").optString(
                        "city", ""));
                // homeTownID and schoolID are read as ints into setScore and setTradeCount, while
                // districtID below is read as text into setSchool.
                PersonalActivity.coach.setScore(json.getJSONObject("data").optInt(
                        "homeTownID", 0));
                PersonalActivity.coach.setTradeCount(json.getJSONObject("data").optInt(
                        "schoolID", 0));
                PersonalActivity.coach.setIntro(json.getJSONObject("data").optString(
                        "salesManager", ""));
                PersonalActivity.coach.setSchool(json.getJSONObject("data").optString(
                        "districtID", ""));
            } else {
                // A missing errorMsg key makes getString throw, sending control to the catch with
                // the default msg.
                if ("".equals(json.getString("errorMsg")))
                    msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
                else
                    msg = json.getString("errorMsg");
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            // Any JSON error, including a missing error or data key, ends here with the default
            // msg, and fields already copied into coach stay set.
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
