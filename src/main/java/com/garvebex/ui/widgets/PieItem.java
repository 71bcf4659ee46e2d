package com.garvebex.ui.widgets;

/**
 * Holds one pie region. The fields are public and never checked.
 */
public class PieItem {

	public int Color;
	public float Percent;
	public String Label;
	public int Count;	/* Number of items of this region */
}
