/*
 * Loads comments for the comment screen and turns them into rating statistics. A reply with error
 * 0 fills commentList and switches between the empty view and the stars view. Each rating from 1
 * to 5 is counted into score2 to score6 and added into score1, then the counts, the average and
 * the stars are written before refreshList redraws the list. Other replies and parse failures show
 * a toast, and the popup is dismissed whatever the outcome.
 */
package com.example.personal;

import android.view.View;
import android.widget.Toast;

import com.example.data2.LessonInfo;
import com.example.net.CachedRequester;
import com.example.net.JsonParser;
import com.example.net.ResultCallback;

import org.json.JSONObject;

class CommentLoadCallback implements ResultCallback {

    final CommentActivity activity;

    CommentLoadCallback(CommentActivity commentactivity) {
        activity = commentactivity;
    }

    @Override
    public void onMessage(String txt) {
        // A failed request still dismisses the popup, so it is not left open after a failure.
        activity.dismissPopup();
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
                // Only a SOURCE_NETWORK reply clears the list first; a reply from any other source
                // is appended to the current items.
                if (CachedRequester.SOURCE_NETWORK == source)
                    activity.commentList.clear();
                activity.commentList.addAll(JsonParser.parseComments(json
                        .getJSONObject("data").getJSONArray("list")));
                // An empty list shows contentLayout, otherwise starsLayout is shown.
                if (activity.commentList.size() == 0) {
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.starsLayout.setVisibility(View.GONE);
                } else {
                    activity.starsLayout.setVisibility(View.VISIBLE);
                    activity.contentLayout.setVisibility(View.GONE);
                }
                // count ratings per star level and sum up the total score
                for (int i = 0; i < activity.commentList.size(); i++)
                    switch (((LessonInfo) activity.commentList.get(i))
                            .getScore()) {
                        // The counters are added to without being zeroed here, so they start from
                        // whatever the activity holds. A rating of 1 goes to score2 and a rating
                        // of 5 goes to score6.
                        case 1:
                            activity.score2 = 1 + activity.score2;
                            activity.score1 = 1 + activity.score1;
                            break;

                        case 2:
                            activity.score3 = 1 + activity.score3;
                            activity.score1 = 2 + activity.score1;
                            break;

                        case 3:
                            activity.score4 = 1 + activity.score4;
                            activity.score1 = 3 + activity.score1;
                            break;

                        case 4:
                            activity.score5 = 1 + activity.score5;
                            activity.score1 = 4 + activity.score1;
                            break;

                        case 5:
                            activity.score6 = 1 + activity.score6;
                            activity.score1 = 5 + activity.score1;
                            break;

                        // A rating outside 1 to 5 adds to no counter and 0 to the total, yet it
                        // still counts in commentList.size(); ratings 5 and 0 give average 2.5.
                        default:
                            activity.score1 = 0 + activity.score1;
                            break;
                    }

                // countView shows the list size followed by a fixed suffix, so three comments show
                // "3" plus that suffix.
                activity.countView.setText((new StringBuilder(
                        String.valueOf(activity.commentList.size())))
                        .append("\u4EBA\u8BC4\u4EF7").toString());
                activity.score2View.setText((new StringBuilder(
                        String.valueOf(activity.score2))).toString());
                activity.score3View.setText((new StringBuilder(
                        String.valueOf(activity.score3))).toString());
                activity.score4View.setText((new StringBuilder(
                        String.valueOf(activity.score4))).toString());
                activity.score5View.setText((new StringBuilder(
                        String.valueOf(activity.score5))).toString());
                activity.score6View.setText((new StringBuilder(
                        String.valueOf(activity.score6))).toString());
                // The size check keeps the int division from throwing ArithmeticException and the
                // float division from giving NaN when there are no comments.
                if (activity.commentList.size() != 0) {
                    // Ratings 5, 4, 4 give score1 13 and size 3. That makes average 4.3333335, shown
                    // as text, and stars 4 after truncation, which sets the star count.
                    float average = (float) activity.score1
                            / (float) activity.commentList.size();
                    // Integer division truncates, so the star count never rounds up.
                    int stars = activity.score1 / activity.commentList.size();
                    activity.averageScoreView
                            .setText((new StringBuilder(String.valueOf(average)))
                                    .toString());
                    activity.drawStars(activity.starsContainer, stars);
                }
                // refreshList is reached only after a successful parse.
                activity.refreshList();
            } else {
                // If errorMsg is absent, getString throws and the catch shows the default msg.
                if ("".equals(json.getString("errorMsg")))
                    msg = "\u6570\u636E\u52A0\u8F7D\u5931\u8D25";
                else
                    msg = json.getString("errorMsg");
                Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT)
                    .show();
        } finally {
            // Runs after success, error and exceptions alike, so the popup closes once a reply has
            // been handled.
            activity.dismissPopup();
        }

    }
}
