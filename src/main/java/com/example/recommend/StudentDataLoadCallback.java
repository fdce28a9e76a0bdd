/*
 * Reuses StudentDataCallback's parsing unchanged for the bid-detail reply.
 */
package com.example.recommend;

/**
 * Fills the quote list of the student detail screen from get_bidding_detail, for one of my bids:
 * the same list shape as get_studyuser_info.
 */
class StudentDataLoadCallback extends StudentDataCallback {
    StudentDataLoadCallback(StudentDataActivity activity) {
        super(activity);
    }
}
