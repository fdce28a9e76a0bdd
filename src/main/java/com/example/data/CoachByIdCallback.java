/*
 * Turns a server reply into the coach record and the next screen for NewDataActivity. On error 0
 * it builds a new static NewDataActivity.userInfo from the data object. It also writes data's
 * checkStatus and reason to the shared AppSession.version and AppSession.checkReason, which other
 * callbacks and screens read. The stored status then picks the outcome: 6 rewrites step4Value, 3
 * opens PersonalsDateActivity and 15 opens EditDateActivity. Any other status changes nothing
 * visible. Every onDataLoaded path ends in the finally, which dismisses the popup.
 */
package com.example.data;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.data2.AppSession;
import com.example.data2.CoachInfo;
import com.example.net.ResultCallback;
import com.example.personal.PersonalsDateActivity;

import org.json.JSONObject;

/**
 * Loads the coach record into the static NewDataActivity.userInfo, then branches on the returned
 * checkStatus.
 */
class CoachByIdCallback implements ResultCallback {
    /**
     * The screen this callback reads and drives: its popup, actionLayout, step4Value and
     * startActivity.
     */
    final NewDataActivity activity;

    CoachByIdCallback(NewDataActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing is written to userInfo or AppSession on this path, so both keep whatever an earlier
     * reply stored.
     */
    @Override
    public void onMessage(String msg) {
        // Dismisses the popup but leaves actionLayout's clickable state as it is.
        this.activity.dismissPopup();
        Toast.makeText(this.activity.getApplicationContext(), "\u6570\u636e\u83b7\u53d6\u5931\u8d25\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u662f\u5426\u901a\u7545", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataLoaded(String json, int size) {
        // Default toast text. It is still this value whenever an exception arrives before the
        // server's errorMsg is read, and it is set again below when errorMsg is empty.
        String errorMsg = "\u6570\u636e\u52a0\u8f7d\u5931\u8d25";
        try {
            // A body that is not a JSON object throws here, as does a missing or non-numeric error
            // key on the next line. Both reach the catch and show the default text.
            JSONObject jobj = new JSONObject(json);
            if (jobj.getInt("error") == 0) {
                // A new CoachInfo replaces the static one on each success. Keys absent from data
                // become "" or 0 rather than keeping earlier values.
                NewDataActivity.userInfo = new CoachInfo();
                // Each setter reads a differently named key. The pairing as written decides which
                // getter returns which value.
                NewDataActivity.userInfo.setUserImage(jobj.getJSONObject("data").optString("userImage", ""));
                // Each call re-reads the data object. If data is missing or not an object, the
                // first call throws after userInfo has already been replaced by an empty
                // CoachInfo, so later readers see blank fields.
                NewDataActivity.userInfo.setCarType(jobj.getJSONObject("data").optString("userName", ""));
                NewDataActivity.userInfo.setRegion(jobj.getJSONObject("data").optString("workID", ""));
                NewDataActivity.userInfo.setShortName(jobj.getJSONObject("data").optString("address", ""));
                NewDataActivity.userInfo.setBankName(jobj.getJSONObject("data").optString("bankName", ""));
                NewDataActivity.userInfo.setRealName(jobj.getJSONObject("data").optString("carName", ""));
                NewDataActivity.userInfo.setIdCard(jobj.getJSONObject("data").optString("cardNo", ""));
                // optInt returns 0 both for an absent key and for a value that cannot be read as a
                // number, so a stored 0 does not tell those cases apart.
                NewDataActivity.userInfo.setRank(jobj.getJSONObject("data").optInt("coachCount", 0));
                NewDataActivity.userInfo.setPrice(jobj.getJSONObject("data").optInt("coachTime", 0));
                NewDataActivity.userInfo.setCoachNo(jobj.getJSONObject("data").optString("createTime", ""));
                NewDataActivity.userInfo.setViewName(jobj.getJSONObject("data").optString("viewName", ""));
                NewDataActivity.userInfo.setLevel(jobj.getJSONObject("data").optInt("driveTime", 0));
                NewDataActivity.userInfo.setMobileNumber(jobj.getJSONObject("data").optString("mobile", ""));
                NewDataActivity.userInfo.setTrainingHours(jobj.getJSONObject("data").optInt("state", 0));
                NewDataActivity.userInfo.setDistrict(jobj.getJSONObject("data").optString("averagePrice", ""));
                NewDataActivity.userInfo.setVehicle(jobj.getJSONObject("data").optString("identify", ""));
                NewDataActivity.userInfo.setSchedule(jobj.getJSONObject("data").optString("bankAcount", ""));
                NewDataActivity.userInfo.setRemark(jobj.getJSONObject("data").optString("homeTown", ""));
                NewDataActivity.userInfo.setComment(jobj.getJSONObject("data").optString("schoolName", ""));
                NewDataActivity.userInfo.setSex(jobj.getJSONObject("data").optInt("sex", 0));
                NewDataActivity.userInfo.setCity(jobj.getJSONObject("data").optString("birthDay", ""));
                NewDataActivity.userInfo.setTag(jobj.getJSONObject("data").optString("trainTreet", ""));
                NewDataActivity.userInfo.setExtra(jobj.getJSONObject("data").optString("comeFrom", ""));
                NewDataActivity.userInfo.setLessonCount(jobj.getJSONObject("data").optInt("trainTarget", 0));
                NewDataActivity.userInfo.setImageUrl(jobj.getJSONObject("data").optString("makeUpFee", ""));
                NewDataActivity.userInfo.setVideoUrl(jobj.getJSONObject("data").optString("trainArea", ""));
                NewDataActivity.userInfo.setCardUrl(jobj.getJSONObject("data").optString("bankAcountName", ""));
                NewDataActivity.userInfo.setStatusText(jobj.getJSONObject("data").optString("driverType", ""));
                NewDataActivity.userInfo.setCourseName(jobj.getJSONObject("data").optString("district", ""));
                NewDataActivity.userInfo.setCoachType(jobj.getJSONObject("data").optString("certificate", ""));
                // getCityName() is shown in the status-6 text below, so that text displays the value
                // of the city key.
                NewDataActivity.userInfo.setCityName(jobj.getJSONObject("data").optString("city", ""));
                NewDataActivity.userInfo.setScore(jobj.getJSONObject("data").optInt("homeTownID", 0));
                NewDataActivity.userInfo.setTradeCount(jobj.getJSONObject("data").optInt("schoolID", 0));
                NewDataActivity.userInfo.setSchool(jobj.getJSONObject("data").optString("districtID", ""));
                NewDataActivity.userInfo.setIntro(jobj.getJSONObject("data").optString("salesManager", ""));
                NewDataActivity.userInfo.setCustomSchoolName(jobj.getJSONObject("data").optString("customSchoolName", ""));
                NewDataActivity.userInfo.setAddress(jobj.getJSONObject("data").optString("cityID", ""));
                // A missing checkStatus becomes 0, which matches no branch below, so the screen
                // stays as it is. optString without a default gives "" for a missing reason.
                AppSession.version = jobj.getJSONObject("data").optInt("checkStatus", 0);
                AppSession.checkReason = jobj.getJSONObject("data").optString("reason");
                // Status 6 only updates the step text. Statuses 3 and 15 open a new screen
                // carrying userInfo as the serializable "coach" extra.
                if (AppSession.version == 6) {
                    // When the city key was absent, setCityName stored "" above, so the brackets
                    // in this text enclose nothing.
                    this.activity.step4Value.setText("\u3010" + NewDataActivity.userInfo.getCityName() + "\u3011Acme\u5ba2\u670d" + "\u5c06\u901a\u77e5\u60a8\u5177\u4f53\u7684\u7b7e\u7ea6\u65f6\u95f4\u3001\u5730\u70b9\uff0c\u5c4a\u65f6\u9700\u8981\u60a8\u524d\u5f80\u5230\u96c6\u4e2d\u5730\u70b9\uff08\u8003\u573a/\u8bad\u7ec3\u573a\u7b49\uff09\u7b7e\u7ea6");
                } else if (AppSession.version == 3) {
                    // PersonalsDateActivity also receives intent = 2 in the bundle. The status-15
                    // path sends only the coach.
                    Intent intent = new Intent(this.activity, PersonalsDateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("intent", 2);
                    // putSerializable takes a Serializable, so CoachInfo must implement it for
                    // this line to compile.
                    bundle.putSerializable("coach", NewDataActivity.userInfo);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    // actionLayout is made clickable again only after the new screen is started,
                    // so it is usable when the user comes back.
                    this.activity.actionLayout.setClickable(true);
                } else if (AppSession.version == 15) {
                    Intent intent = new Intent(this.activity, EditDateActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("coach", NewDataActivity.userInfo);
                    intent.putExtras(bundle);
                    this.activity.startActivity(intent);
                    this.activity.actionLayout.setClickable(true);
                }
            } else {
                // getString throws if errorMsg is absent. Control then goes to the catch, which
                // shows the default text.
                if ("".equals(jobj.getString("errorMsg"))) {
                    errorMsg = "\u6570\u636e\u52a0\u8f7d\u5931\u8d25";
                } else {
                    errorMsg = jobj.getString("errorMsg");
                }
                Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            // This also catches a throw midway through the setters. In that case userInfo keeps
            // the fields set so far and AppSession is left unchanged.
            ex.printStackTrace();
            Toast.makeText(this.activity.getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
        } finally {
            // Only the popup is dismissed here. actionLayout is made clickable only in the 3 and
            // 15 branches.
            this.activity.dismissPopup();
        }
    }
}
