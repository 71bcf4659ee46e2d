/*
 * Builds list rows for continent names: each row shows the name as text and a bitmap decoded from
 * an asset under "continents/", with the file name taken from AppHelper.getPNGFileName. The count,
 * the items and each row's content are all read from the list held since construction, and each
 * item id is its position.
 */
package com.garvebex.ui.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvebex.apps.geowhizlite.R;
import com.garvebex.utils.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContinentAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private ArrayList<String> mContinents;
	private Context mContext;
	
	private static final String TAG = "ContinentAdapter";
	
	/**
	 * Keeps the caller's list itself, so every later getCount and getView reads its current
	 * contents.
	 */
	public ContinentAdapter(Context context, ArrayList<String> continentItems) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mContinents = continentItems;
	}
	
	@Override
	public int getCount() {
		return mContinents.size();
	}

	@Override
	public Object getItem(int position) {
		return mContinents.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id matches the same name only while the list order
		// stays the same.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated with attachToRoot false, so the list view, not this method, adds the row to
		// parent.
		View view = mInflater.inflate(R.layout.continent_layout, parent, false);
		ImageView continentImg = (ImageView) view.findViewById(R.id.continent_img);
		TextView continentName = (TextView) view.findViewById(R.id.continent_name);
		String cName = mContinents.get(position);
		
		Log.d(TAG, "continentName="+cName);
		
		continentName.setText(cName);
		AssetManager mngr = mContext.getAssets();
		InputStream gifStream = null;
		
		try {
			// If opening or reading the asset throws IOException, the trace is printed and the row
			// still shows its name, with the image view left as the layout set it.
			gifStream = mngr.open("continents/"+AppHelper.getPNGFileName(cName));
			Bitmap bitmap = BitmapFactory.decodeStream(gifStream);
			continentImg.setImageBitmap(bitmap);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
		finally {
			// gifStream stays null when open() throws, so only an opened stream is closed.
			if (gifStream != null) {
				try {
					gifStream.close();
				} catch (IOException ioe) {
					ioe.printStackTrace();
				}
			}
		}
		
		// FIT_XY stretches the bitmap to fill the view on both axes, ignoring its aspect ratio.
		continentImg.setScaleType(ImageView.ScaleType.FIT_XY);
		return view;
	}
}
