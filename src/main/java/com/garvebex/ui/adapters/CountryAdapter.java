/*
 * Builds list rows from CountryVO entries: each row shows the entry's countryName as text and a
 * flag bitmap decoded from an asset under "flags/". The asset name comes from passing the entry's
 * fileName to AppHelper.getGIFFileName. The count, the items and each row's content are all read
 * from the list held since construction, and the item id is the position.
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

import com.garvebex.apps.geowhizlite.CountryVO;
import com.garvebex.apps.geowhizlite.R;
import com.garvebex.utils.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CountryAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private ArrayList<CountryVO> mCountries;
	private Context mContext;
	private static final String TAG = "CountryAdapter";
	
	/**
	 * Keeps the caller's list itself, so every later getCount and getView reads its current
	 * contents.
	 */
	public CountryAdapter(Context context, ArrayList<CountryVO> countryItems) {
		mInflater = LayoutInflater.from(context);
		mContext = context;
		mCountries = countryItems;
	}
	
	@Override
	public int getCount() {
		return mCountries.size();
	}

	@Override
	public Object getItem(int position) {
		return mCountries.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position is the id, so an id matches the same country only while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflated with attachToRoot false, so the list view, not this method, adds the row to
		// parent.
		View view = mInflater.inflate(R.layout.country_layout, parent, false);
		ImageView countryImg = (ImageView) view.findViewById(R.id.country_img);
		TextView countryName = (TextView) view.findViewById(R.id.country_name);
		
		// The text and the flag come from two separate fields, so the displayed name and the asset
		// name can differ.
		CountryVO selCountry = mCountries.get(position);
		String cName = selCountry.countryName;
		String fName = selCountry.fileName;
		
		Log.d(TAG, "countryName="+cName);
		
		countryName.setText(cName);
		AssetManager mngr = mContext.getAssets();
		InputStream gifStream = null;
		
		try {
			String fileName = "flags/"+AppHelper.getGIFFileName(fName);
			Log.d(TAG, "country file name="+fileName);
			
			// If the asset cannot be opened or read, the trace is printed and the row keeps its
			// country name, with the image view left as the layout set it.
			gifStream = mngr.open(fileName);
			Bitmap bitmap = BitmapFactory.decodeStream(gifStream);
			countryImg.setImageBitmap(bitmap);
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
		
		// FIT_XY stretches the flag to the view's bounds on both axes, ignoring its aspect ratio.
		countryImg.setScaleType(ImageView.ScaleType.FIT_XY);
		return view;
	}
}
