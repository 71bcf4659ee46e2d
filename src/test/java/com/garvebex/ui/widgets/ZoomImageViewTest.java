/*
 * Robolectric tests of ZoomImageView's image matrix, driven by layout and synthetic touch events.
 * Before each test a 200×100 bitmap is fitted into a 400×400 view, and matrix() reads back the
 * scale and offsets that fitting, tapping, dragging and pinching produce. touch builds one
 * multi-pointer event from x,y pairs.
 */
package com.garvebex.ui.widgets;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomImageViewTest {

	private ZoomImageView view;

	@Before
	public void fitImage() {
		view = new ZoomImageView(Robolectric.buildActivity(Activity.class).setup().get());
		view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		// The fit scale is min(400/200, 400/100) = 2, giving a 400×200 image, centred at y offset
		// (400 − 200) / 2 = 100.
		view.layout(0, 0, 400, 400);
	}

	private float[] matrix() {
		float[] values = new float[9];
		// Matrix values come in row order: index 0 is x scale, 2 x offset, 5 y offset.
		view.getImageMatrix().getValues(values);
		return values;
	}

	private void touch(int action, float... xy) {
		// Coordinates come in x,y pairs, pointer i taking id i.
		int count = xy.length / 2;
		PointerProperties[] properties = new PointerProperties[count];
		PointerCoords[] coords = new PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new PointerProperties();
			properties[i].id = i;
			coords[i] = new PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	@Test
	public void fitsTheImageCentredOnLayout() {
		float[] m = matrix();
		assertEquals(2f, m[0], 0.001f);
		assertEquals(0f, m[2], 0.001f);
		assertEquals(100f, m[5], 0.001f);
	}

	@Test
	public void touchBeforeAnImageIsSetIsIgnored() {
		// A fresh view is tapped before it has an image; the tap must leave the later fit
		// unchanged.
		view = new ZoomImageView(Robolectric.buildActivity(Activity.class).setup().get());
		tap(200, 200);
		view.setImageBitmap(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
		view.layout(0, 0, 400, 400);
		fitsTheImageCentredOnLayout();
	}

	@Test
	public void doubleTapZoomsToTwiceTheFitAndBack() {
		tap(200, 200);
		tap(200, 200);
		// The double tap doubles the fit scale of 2 to 4.
		assertEquals(4f, matrix()[0], 0.001f);
		tap(200, 200);
		// The next tap returns to the fit scale and its y offset of 100.
		assertEquals(2f, matrix()[0], 0.001f);
		assertEquals(100f, matrix()[5], 0.001f);
	}

	@Test
	public void dragPansOnlyWithinTheImage() {
		tap(200, 200);
		tap(200, 200);
		float left = matrix()[2];
		// Zooming ×2 about (200, 200) turns x = 2·x0 into 2·(2·x0 − 200) + 200 = 4·x0 − 200, an
		// 800 px wide image starting at −200.
		assertEquals(-200f, left, 0.001f);
		touch(MotionEvent.ACTION_DOWN, 200, 200);
		touch(MotionEvent.ACTION_MOVE, 250, 200);
		assertEquals(-150f, matrix()[2], 0.001f);
		// This move would push the left edge past the view's left, so it is held at 0.
		touch(MotionEvent.ACTION_MOVE, 900, 200);
		assertEquals(0f, matrix()[2], 0.001f);
		touch(MotionEvent.ACTION_UP, 900, 200);
	}

	@Test
	public void pinchZoomsByTheSpreadOfTheFingers() {
		touch(MotionEvent.ACTION_DOWN, 150, 200);
		// The pointer index is packed into the action's high bits, so the second finger, index 1,
		// goes down 100 px from the first.
		touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 150, 200, 250, 200);
		touch(MotionEvent.ACTION_MOVE, 125, 200, 275, 200);
		// The fingers spread from 100 to 150 px apart, a ratio of 1.5, which lifts the fit scale
		// of 2 to 3.
		assertEquals(3f, matrix()[0], 0.001f);
	}
}
