package com.garvebex.ui.widgets;

import android.content.Context;
import android.view.View;

/**
 * The wheel that the wheel listeners name; nothing in the app shows one yet.
 */
public class WheelView extends View {

	public WheelView(Context context) {
		super(context);
	}
}
