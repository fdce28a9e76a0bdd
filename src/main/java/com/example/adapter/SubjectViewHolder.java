/*
 * Holds the five views of one stage row so SubjectAdapter can reuse a recycled row.
 */
package com.example.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SubjectViewHolder {
	final SubjectAdapter owner;
    SubjectViewHolder(SubjectAdapter owner)
    {
    	this.owner=owner;
    }
    TextView subjectName;
    TextView statusText;
    TextView scoreText;
    TextView progressText;
    ImageView badgeIcon;
}
