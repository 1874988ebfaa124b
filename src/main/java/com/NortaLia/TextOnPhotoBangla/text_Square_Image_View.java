/*
 * An ImageView that always lays out as a square whose side is its measured width.
 */
package com.NortaLia.TextOnPhotoBangla;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class text_Square_Image_View extends ImageView {

	public text_Square_Image_View(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public text_Square_Image_View(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public text_Square_Image_View(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// super must run first so getMeasuredWidth holds the width from the parent's spec; the
		// height is then replaced, so 320 px wide gives 320x320.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}
}
