/*
 * Circular image view that sets a default user picture as its background in each of its three
 * constructors.
 */
package com.solmelix.mylibrary.widget.image;

import android.content.Context;
import android.util.AttributeSet;

import com.solmelix.mylibrary.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCircleImageView extends CircleImageView {
	/**
	 * No constructor delegates to another, so each one sets the background itself.
	 */
	public MyCircleImageView(Context context) {
		super(context);
		setBackgroundResource(R.drawable.image_user_default);
	}

	public MyCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setBackgroundResource(R.drawable.image_user_default);
	}

	public MyCircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setBackgroundResource(R.drawable.image_user_default);
	}
}
