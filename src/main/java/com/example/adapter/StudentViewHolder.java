/*
 * Holds the views of one student row so StudentAdapter can rebind a recycled row without looking
 * them up again.
 */
package com.example.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.angel.devil.view.AsyncImageView;

class StudentViewHolder {
	final StudentAdapter owner;
    StudentViewHolder(StudentAdapter owner)
    {
    	this.owner=owner;
    }
    AsyncImageView avatar;
    TextView nameText;
    LinearLayout statusBackground;
    TextView statusText;
    TextView timeText;
}
