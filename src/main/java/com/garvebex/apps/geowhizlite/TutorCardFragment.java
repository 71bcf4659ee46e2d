/*
 * Builds one tab page of a country's details; the pager adapter in TutorCardTab creates an
 * instance per position through newInstance, and onCreateView uses that position, wrapped by the
 * CONTENT array length, to pick one of four panels: general info, facts, flag or statistics. Every
 * panel stacks a fixed banner (flag, "continent :: name" label and a back image that finishes the
 * activity) above a ScrollView holding an asset image plus either an HTML WebView or, for
 * statistics, pie charts drawn into bitmaps with colour legends. The country, position and title
 * live in fields that onSaveInstanceState writes and onCreate reads back, so they are in place
 * before onCreateView runs after a recreation.
 */
package com.garvebex.apps.geowhizlite;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garvebex.ui.widgets.PieItem;
import com.garvebex.ui.widgets.View_PieChart;
import com.garvebex.utils.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Displays the information for a country.
 *
 */

public final class TutorCardFragment extends Fragment {
	/**
	 * Used as the log tag and as the prefix of the saved-state keys below.
	 */
	private final static String 	TAG = "CountryInfoFragment";
    /**
     * The three stat types are passed from getStatsPanel to getStats to choose which parallel
     * label and percent arrays feed the chart.
     */
    private static final String     STATTYPE_LANGUAGE = "LANGUAGE";
    private static final String 	STATTYPE_RELIGION = "RELIGION";
    private static final String 	STATTYPE_ETHNICITY = "ETHNICITY";

	/**
	 * Prefixing with TAG gives keys such as "CountryInfoFragment:Content"; onCreate and
	 * onSaveInstanceState must use the same three keys.
	 */
	private static final String 	KEY_CONTENT = TAG + ":Content";
	private static final String 	KEY_COUNTRY = TAG + ":Country";
	private static final String 	KEY_POSITION = TAG + ":Position";
	private CountryVO 				mCountry = null;
    private String 					mContent = "???";
    /**
     * Stays -1 only if the fragment is never set up by newInstance; onCreateView then reaches its
     * default branch.
     */
    private int						mPosition = -1;
    
    /**
     * Fields are set directly rather than through an arguments Bundle, so after the framework
     * recreates the fragment they come back only through onSaveInstanceState and onCreate.
     */
    public static TutorCardFragment newInstance(int position, CountryVO country) {
    	TutorCardFragment fragment = new TutorCardFragment();

    	// The position wraps around the array, so a position equal to the array length picks entry
    	// 0 again.
    	fragment.mContent = Constants.CONTENT[position % Constants.CONTENT.length];
	    fragment.mCountry = country;
	    fragment.mPosition = position;
	    return fragment;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All three values are written together in onSaveInstanceState, so the presence of
        // KEY_CONTENT is taken to mean the other two keys are present as well.
        if ((savedInstanceState != null) && savedInstanceState.containsKey(KEY_CONTENT)) {
            mContent = savedInstanceState.getString(KEY_CONTENT);
            mCountry = savedInstanceState.getParcelable(KEY_COUNTRY);
            mPosition = savedInstanceState.getInt(KEY_POSITION);
        }
    }

    /**
     * Creates a new ImageView for the flag read from the "flags" asset folder; if the asset cannot
     * be opened the stack trace is printed and the view is still returned, sized but empty.
     */
    private ImageView setCountryFlag(int maxHeight, int maxWidth)
    {
    	AssetManager mngr = getActivity().getBaseContext().getAssets();
        ImageView mCountryFlag = new ImageView (getActivity().getBaseContext());
        InputStream bitmap = null;
        try {
        	String fileName =  "flags/" + AppHelper.getGIFFileName(mCountry.fileName);
        	Log.d(TAG,"country file name=" + fileName);
			bitmap = mngr.open(fileName);
			Bitmap bit = BitmapFactory.decodeStream(bitmap);
			mCountryFlag.setImageBitmap(bit);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// The stream is closed in finally so it is released whether decoding succeeded or open
			// threw.
			try {
				if (bitmap != null) {
					bitmap.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        // Adjusting view bounds is what lets the max width and height below limit the view while
        // keeping the flag's aspect ratio.
        mCountryFlag.setAdjustViewBounds(true);
        mCountryFlag.setMaxWidth(maxWidth);    
        mCountryFlag.setMaxHeight(maxHeight);
        mCountryFlag.setPadding(10, 10, 10, 10);
        mCountryFlag.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return mCountryFlag; 
    }

    /**
     * Same loading and sizing as the overload above, but fills an ImageView that already exists,
     * such as the one inflated in the banner layout.
     */
    private void setCountryFlag(ImageView mCountryFlag, int maxHeight, int maxWidth)
    {
    	AssetManager mngr = getActivity().getBaseContext().getAssets();
        InputStream bitmap = null;
        try {
        	String fileName =  "flags/"+ AppHelper.getGIFFileName(mCountry.fileName);
        	Log.d(TAG,"country file name=" + fileName);
			bitmap = mngr.open(fileName);
			Bitmap bit = BitmapFactory.decodeStream(bitmap);
			mCountryFlag.setImageBitmap(bit);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bitmap != null) {
					bitmap.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        mCountryFlag.setAdjustViewBounds(true);
        mCountryFlag.setMaxWidth(maxWidth);    
        mCountryFlag.setMaxHeight(maxHeight);
        mCountryFlag.setPadding(10, 10, 10, 10);
        mCountryFlag.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
    }

    /**
     * The argument names the asset folder, so "locations" or "maps" is joined with the country's
     * GIF file name; unlike the flag, no maximum size is set.
     */
    private ImageView setCountryImage(String whichImage)
    {
    	AssetManager mngr = getActivity().getBaseContext().getAssets();
        ImageView mCountryMap = new ImageView (getActivity().getBaseContext());
        InputStream bitmap = null;
        try {
        	String fileName =  whichImage+"/"+ AppHelper.getGIFFileName(mCountry.fileName);
        	Log.d(TAG,"country file name=" + fileName);
			bitmap = mngr.open(fileName);
			Bitmap bit = BitmapFactory.decodeStream(bitmap);
			mCountryMap.setImageBitmap(bit);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (bitmap != null) {
					bitmap.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
        mCountryMap.setPadding(10, 10, 10, 10);
        mCountryMap.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return mCountryMap; 
    }
    
    private View getBanner()
    {
        // The banner is inflated with a null root, so each panel gets its own new copy to add at
        // its top.
        LayoutInflater inflater =(LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup vg = (ViewGroup)inflater.inflate(R.layout.banner, null);
        ImageView mCountryFlag = (ImageView)vg.findViewById(R.id.countryFlag);
        ImageView mWorldBack = (ImageView)vg.findViewById(R.id.worldBack);
        // Tapping the back image finishes the hosting activity, closing every tab at once rather
        // than moving between pages.
        mWorldBack.setOnClickListener(new View.OnClickListener(){
        	public void onClick(View arg0) {
        		getActivity().finish();
        	}
        });
        // The banner flag is capped at 100 by 100 pixels, while the flag panel itself uses 500 by
        // 500.
        setCountryFlag(mCountryFlag,100, 100);
        TextView mCountryText = (TextView)vg.findViewById(R.id.countryLabel);
    	mCountryText.setText(mCountry.continent+" :: "+mCountry.countryName);
        return vg;
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View infoPanel = null;
        // Java's % keeps the dividend's sign, so a position of -1 gives -1, which matches no case
        // and falls to the default info panel.
        int pos = mPosition % Constants.CONTENT.length;
        switch (pos){
    	case Constants.POS_INFO:
    		infoPanel = getInfoPanel();
    		break;
    	case Constants.POS_FACTS:
    		infoPanel = getFactsPanel();
    		break;
    	case Constants.POS_FLAG:
    		infoPanel = getFlagPanel();
    		break;
    	case Constants.POS_STATS:
    		infoPanel = getStatsPanel();
    		break;
    	default:
    		infoPanel = getInfoPanel();
    		break;
    	}
        
        return infoPanel;
    }
    
    /**
     * Builds the info HTML from the official name and the background text, which is escaped before
     * WebView.loadData turns it into a data URL.
     */
    private String getInfoPanelText()
    {
    	String htmlTxt = "<p><b>Official Name: </b>" + mCountry.officialName+"</p>";
    	try {
    		// URLEncoder turns '%', '#' and other symbols into %XX escapes that the data URL
    		// decodes back, and writes spaces as '+', which is swapped back to a space: "50% of
    		// land" becomes "50%25+of+land" and then "50%25 of land". UTF-8 is a charset every
    		// Java platform must support, so the empty catch leaves only the official-name
    		// paragraph in an unexpected case.
    		htmlTxt +=  "<b>Background</b><p>" + URLEncoder.encode(mCountry.background,"utf-8").replace('+', ' ') + "</p>";
		} catch (UnsupportedEncodingException e) {
		}
        return htmlTxt;
    }

    private String getFlagPanelText()
    {
    	// On the return line the '%' replacement has to run before the '#' one; reversed, the '%'
    	// of each inserted %23 would be escaped again into %2523.
    	String htmlTxt = "<b>Flag Information</b>" + "<p>" + mCountry.flagInformation + "</p>";
        // loadData's data URL would decode '%' and end the page at '#', so both are escaped.
        return htmlTxt.replace("%", "%25").replace("#", "%23");
    }

    private String getReligionsText()
    {
    	return "<p><b>Religions: </b>"+mCountry.religionsString+"</p>";
    }

    private String getLanguagesText()
    {
    	return "<p><b>Languages: </b> "+mCountry.languagesString+"</p>";
    }

    /**
     * One labelled paragraph per fact, with both coordinate fields formatted through
     * AppHelper.getCoordinates.
     */
    private String getFactsPanelText()
    {
    	String htmlTxt = "<p><b>Location: </b>" + mCountry.location + "</p>";
    	htmlTxt += "<p><b>Co-ordinates: </b>" + AppHelper.getCoordinates(mCountry.coordinates) + "</p>";
    	htmlTxt += "<p><b>Total Area: </b>" + mCountry.totalArea + "</p>";
    	htmlTxt += "<p><b>Capital City: </b>" + mCountry.capitalCity + "</p>";
    	htmlTxt += "<p><b>Capital Coordinates: </b>" + AppHelper.getCoordinates(mCountry.capitalCoordinates) + "</p>";
    	htmlTxt += "<p><b>Capital Time Difference: </b>" + mCountry.capitalTimeDifference + "</p>";
    	htmlTxt += "<p><b>Government Type: </b>" + mCountry.governmentType + "</p>";
    	htmlTxt += "<p><b>National Symbols: </b>" + mCountry.nationalSymbols + "</p>";
    	htmlTxt += "<p><b>National Anthem: </b>" + mCountry.nationalAnthem + "</p>";
    	htmlTxt += "<p><b>Currency: </b>" + mCountry.currency + "</p>";
    	htmlTxt += "<p><b>Internet Country Code: </b>" + getInternetCountryCode() + "</p>";
    	htmlTxt += "<p><b>Phone Country Code: </b>" + mCountry.phoneCountryCode + "</p>";
    	htmlTxt += "<p><b>Climate: </b>" + mCountry.climate + "</p>";
    	htmlTxt += "<p><b>Natural Resources: </b>" + mCountry.naturalResources + "</p>";
        // Escaped as in getFlagPanelText.
        return htmlTxt.replace("%", "%25").replace("#", "%23");
    }

    /**
     * Keeps only the text before the first ';', so "a;b" shows as "a"; a code without ';' is
     * returned whole.
     */
    private String getInternetCountryCode() {
        if (mCountry.internetCountryCode.contains(";")) {
            return mCountry.internetCountryCode.substring(0,mCountry.internetCountryCode.indexOf(";"));
        } else {
            return mCountry.internetCountryCode;
        }
    }

    /**
     * The banner is added outside the ScrollView, so it stays fixed while the location image and
     * HTML text scroll beneath it.
     */
    private View getInfoPanel()
    {
    	LinearLayout layout = new LinearLayout(getActivity());
    	layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(getBanner());

		ScrollView sv = new ScrollView(getActivity());

		LinearLayout ll1 = new LinearLayout(getActivity());
		ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		ll1.setOrientation(LinearLayout.VERTICAL);
		ll1.addView(setCountryImage("locations"));
		
        WebView wv = new WebView (getActivity().getBaseContext());
        wv.loadData(getInfoPanelText(),"text/html","UTF-8");
        ll1.addView(wv);
		sv.addView(ll1);
		layout.addView(sv);
		
        return layout;
    }
    
    
    /**
     * Same structure as the info panel, but with the image from the "maps" folder and the facts
     * HTML.
     */
    private View getFactsPanel()
    {
    	LinearLayout layout = new LinearLayout(getActivity());
    	layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView(getBanner());

		ScrollView sv = new ScrollView(getActivity());
		LinearLayout ll1 = new LinearLayout(getActivity());
		ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		ll1.setOrientation(LinearLayout.VERTICAL);
		ll1.addView(setCountryImage("maps"));
		
        WebView wv = new WebView (getActivity().getBaseContext());
        wv.loadData(getFactsPanelText(),"text/html","UTF-8");
        ll1.addView(wv);
		sv.addView(ll1);
		layout.addView(sv);
		return layout;
    }

    /**
     * Same structure again, with a large flag capped at 500 by 500 pixels followed by the flag
     * description HTML.
     */
    private View getFlagPanel()
    {
    	LinearLayout layout = new LinearLayout(getActivity());
    	layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    	layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(getBanner());
		
		ScrollView sv = new ScrollView(getActivity());
		LinearLayout ll1 = new LinearLayout(getActivity());
		ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		ll1.setOrientation(LinearLayout.VERTICAL);

		ll1.addView(setCountryFlag(500,500));
		
        WebView wv = new WebView (getActivity().getBaseContext());
        wv.loadData(getFlagPanelText(),"text/html","UTF-8");
        ll1.addView(wv);
		sv.addView(ll1);
		layout.addView(sv);
        return layout;
    }
    
    /**
     * One row per label: a 10-pixel swatch in Constants.COLOR[i], the same index getStats uses for
     * slice i, so legend and chart colours match. percent and COLOR need at least as many entries
     * as labels, and a row reads like "12.5% - label".
     */
    private LinearLayout getLegend(String[] labels, Double[] percent)
    {
    	LinearLayout layout = new LinearLayout(getActivity());
    	layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    	layout.setOrientation(LinearLayout.VERTICAL);
    	for (int i=0; i<labels.length; i++)
    	{
    		LinearLayout ll1 = new LinearLayout(getActivity());
    		ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    		ll1.setOrientation(LinearLayout.HORIZONTAL);
    		ll1.setPadding(5, 5, 5, 5);
    		
    		LinearLayout ll2 = new LinearLayout(getActivity());
    		ll2.setLayoutParams(new LinearLayout.LayoutParams(10, LinearLayout.LayoutParams.MATCH_PARENT));
    		ll2.setBackgroundColor(Constants.COLOR[i]);
	    	ll2.setPadding(10, 10, 10, 10);
    		ll1.addView(ll2);
    		ll1.addView(getText(percent[i].floatValue()+"% - "+labels[i], false , 10));
    		layout.addView(ll1);    			
    	}
    	return layout;
    }
    
    /**
     * Builds the left-aligned grey label used for stat headings (bold, 16) and for legend and
     * fallback text (plain, 10 or 12).
     */
    private TextView getText(String content, boolean isBold, int size) {
	    	TextView text = new TextView(getActivity());
    		text.setGravity(Gravity.LEFT);
	    	text.setText(content);
		    // The size is in scaled pixels, so the screen density is applied once, by setTextSize.
		    text.setTextSize(size);
	    	text.setPadding(5, 5, 5, 5);
	    	text.setTextColor(0xFF555555);
	    	if(isBold) {
	    		text.setTypeface(null,Typeface.BOLD);
	    	}
	    	return text;
    }
    
    /**
     * Sections appear in the order religion, languages, ethnicity; a section is left out entirely
     * when its string is null, and shows the raw string instead of a chart when no parsed
     * breakdown is available.
     */
    private View getStatsPanel()
    {
    	LinearLayout layout = new LinearLayout(getActivity());
    	layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    	layout.setOrientation(LinearLayout.VERTICAL);

		layout.addView(getBanner());
		ScrollView sv = new ScrollView(getActivity());
		LinearLayout ll1 = new LinearLayout(getActivity());
		ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		ll1.setOrientation(LinearLayout.VERTICAL);
		// Centre gravity keeps the fixed-size chart images centred across the panel width.
		ll1.setGravity(Gravity.CENTER);

		if (mCountry.religionsString != null) {
            ll1.addView(getText("Religion ", true, 16));
            if (mCountry.religionsAvailable) {
                ll1.addView(getStats(STATTYPE_RELIGION));
                ll1.addView(getLegend(mCountry.religions,mCountry.religionsPercent));
            } else {
                ll1.addView(getText(mCountry.religionsString,false, 12));
            }
        }
		if (mCountry.languagesString != null) {
            ll1.addView(getText("Languages ", true, 16));
            if (mCountry.languagesAvailable) {
                ll1.addView(getStats(STATTYPE_LANGUAGE));
                ll1.addView(getLegend(mCountry.languages,mCountry.languagesPercent));
            } else {
                ll1.addView(getText(mCountry.languagesString,false, 12));
            }
        }
		if (mCountry.ethnicityString != null) {
            ll1.addView(getText("Ethnicity ", true, 16));
            if (mCountry.ethnicityAvailable) {
                ll1.addView(getStats(STATTYPE_ETHNICITY));
                ll1.addView(getLegend(mCountry.ethnicity,mCountry.ethnicityPercent));
            } else {
                ll1.addView(getText(mCountry.ethnicityString,false, 12));
            }
        }
        sv.addView(ll1);
		layout.addView(sv);
        return layout;
    }

    // Renders the pie chart for the given statistic type into an image
    private ImageView getStats(String statType)
    {
    	// Each branch below needs both a matching statType and its available flag, so at most one
    	// branch adds items.
    	List<PieItem> PieData = new ArrayList<PieItem>(0);
    	int MaxCount = 0;
    	ImageView mImageView = null;
    	if(statType.equals(STATTYPE_LANGUAGE) && mCountry.languagesAvailable)
    	{
    		for(int i = 0; i < mCountry.languages.length; i++)
			{
				PieItem Item = new PieItem();
				// Percent is scaled by 100 and truncated, so 12.34 gives 1234 and anything under
				// 0.01 gives 0; MaxCount sums these counts and goes to setData with the items.
				Item.Count = (int) (mCountry.languagesPercent[i].floatValue() * 100.0F);
	    		Item.Label = mCountry.languages[i];
				Item.Color = Constants.COLOR[i];
				PieData.add(Item);
				MaxCount += Item.Count;
			}
    	}
    	if(statType.equals(STATTYPE_RELIGION) && mCountry.religionsAvailable)
    	{
    		for(int i = 0; i < mCountry.religions.length; i++)
			{
				PieItem Item = new PieItem();
				Item.Count = (int) (mCountry.religionsPercent[i].floatValue() * 100.0F);
	    		Item.Label = mCountry.religions[i];
				Item.Color = Constants.COLOR[i];
				PieData.add(Item);
				MaxCount += Item.Count;
			}
    	}
    	if(statType.equals(STATTYPE_ETHNICITY) && mCountry.ethnicityAvailable)
    	{
    		for(int i = 0; i < mCountry.ethnicity.length; i++)
			{
				PieItem Item = new PieItem();
				Item.Count = (int) (mCountry.ethnicityPercent[i].floatValue() * 100.0F);
	    		Item.Label = mCountry.ethnicity[i];
				Item.Color = Constants.COLOR[i];
				PieData.add(Item);
				MaxCount += Item.Count;
			}
    	}

        // With no items no chart is built and null is returned.
        if(PieData.size() > 0)
        {
		    int OverlayId = R.drawable.cam_overlay_big;
		    int Size = 315;
		    int BgColor = 0xFFF3F3F3;
			// The chart view is never attached to a window; it is drawn straight into this 315 by
			// 315 bitmap, which an ImageView then shows.
			Bitmap mBackgroundImage = Bitmap.createBitmap(Size, Size, Bitmap.Config.RGB_565);
			View_PieChart PieChartView = new View_PieChart(getActivity());
			PieChartView.setLayoutParams(new LinearLayout.LayoutParams(Size, Size));
			PieChartView.setGeometry(Size, Size, 2,2,2,2, OverlayId);
			PieChartView.setSkinParams(BgColor);
			PieChartView.setData(PieData, MaxCount);
			PieChartView.invalidate();
			PieChartView.draw(new Canvas(mBackgroundImage));
			mImageView = new ImageView(getActivity());
			mImageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			// The image background matches the colour passed to setSkinParams, so the area around
			// the bitmap blends with the chart's background.
			mImageView.setBackgroundColor(BgColor);
			mImageView.setImageBitmap(mBackgroundImage);
        }
        return mImageView;
    }


    /**
     * Writes the three fields under the keys onCreate reads; without this a recreated fragment
     * would have no country or position to build its panel from.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CONTENT, mContent);
        outState.putParcelable(KEY_COUNTRY, mCountry);
        outState.putInt(KEY_POSITION, mPosition);
    }
}
