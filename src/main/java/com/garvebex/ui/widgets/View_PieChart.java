package com.garvebex.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

/**
 * Pie chart of PieItems. It draws at the geometry it is given, so it can be drawn into a bitmap
 * without being laid out: the background, one slice per item sized Count / total, then the
 * overlay drawable on top.
 */
public class View_PieChart extends View {

	private int mWidth, mHeight;
	private int mGapLeft, mGapRight, mGapTop, mGapBottom;
	private int mOverlayId;
	private int mBgColor;
	private List<PieItem> mData;
	private int mTotal;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public View_PieChart(Context context) {
		super(context);
	}

	public void setGeometry(int width, int height, int gapLeft, int gapRight, int gapTop, int gapBottom, int overlayId) {
		mWidth = width;
		mHeight = height;
		mGapLeft = gapLeft;
		mGapRight = gapRight;
		mGapTop = gapTop;
		mGapBottom = gapBottom;
		mOverlayId = overlayId;
	}

	public void setSkinParams(int bgColor) {
		mBgColor = bgColor;
	}

	public void setData(List<PieItem> data, int total) {
		mData = data;
		mTotal = total;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(mBgColor);
		RectF oval = new RectF(mGapLeft, mGapTop, mWidth - mGapRight, mHeight - mGapBottom);
		float start = 0;
		if (mData != null && mTotal > 0) {
			for (PieItem item : mData) {
				float sweep = 360f * item.Count / mTotal;
				mPaint.setColor(item.Color);
				canvas.drawArc(oval, start, sweep, true, mPaint);
				start += sweep;
			}
		}
		if (mOverlayId != 0) {
			Drawable overlay = getResources().getDrawable(mOverlayId, null);
			overlay.setBounds((int) oval.left, (int) oval.top, (int) oval.right, (int) oval.bottom);
			overlay.draw(canvas);
		}
	}
}
