/*
 * Lets the user browse countries by continent or by a typed search and opens a detail screen for
 * the chosen country. onCreate restores the continent index, country index and search text, caches
 * one country list per continent from the lookup service, then wires two galleries. Picking a
 * continent swaps the country gallery's adapter, and picking a country shows its map and an
 * explore button. A search replaces the country gallery's contents and hides the continent
 * gallery, and the clear button goes back to the selected continent. The three selection fields
 * are shared by every handler and written back in onSaveInstanceState.
 */
package com.garvebex.apps.geowhizlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garvebex.ui.adapters.ContinentAdapter;
import com.garvebex.ui.adapters.CountryAdapter;
import com.garvebex.utils.AppHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class TutorMenuActivity extends Activity  {
	private static final String TAG = "ContinentsActivity";
	private Context mCtx;
    Gallery mContinentGallery;
    Gallery mCountryGallery;
    ImageView mCountryMap;
    Button mExploreCountry;
    ImageView mSearchButton;
    ImageView mHomeButton;
    ImageView mClearButton;
    RelativeLayout mSearchLayout;
    ArrayList<String> continentsList;
    ArrayList<CountryVO> africaCountriesList;
    ArrayList<CountryVO> asiaCountriesList;
    ArrayList<CountryVO> australiaCountriesList;
    ArrayList<CountryVO> europeCountriesList;
    ArrayList<CountryVO> northamericaCountriesList;
    ArrayList<CountryVO> southamericaCountriesList;
    CountryInfoLookupService cinfo;
    TextView mSearchLabel;
    String searchString = null;
    int selectedContinent;
    int selectedCountry;



    /**
     * State is restored before any view is built, because setupTutorScreen reads
     * selectedContinent, selectedCountry and searchString to choose the first adapter and
     * selection.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay ahead of it.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mCtx = getApplicationContext();
		GeoWhizApp ga = (GeoWhizApp) getApplication();
		// Large screens may rotate freely, while smaller ones are held in portrait.
		if (ga.isScreenLarge()) {
		     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
		     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
		
		
        // The three keys are always written together in onSaveInstanceState, so the continent key
        // alone decides whether saved state exists; a saved null search string comes back as null.
        if (savedInstanceState != null && savedInstanceState.containsKey("prefTutorContinent")) {
    		Log.d(TAG, "********  using savedInstanceState");
			selectedContinent = savedInstanceState.getInt("prefTutorContinent");
			selectedCountry = savedInstanceState.getInt("prefTutorCountry");
			searchString = savedInstanceState.getString("prefTutorSearch");
		} else {
    		Log.d(TAG, "******  without savedInstanceState");
			selectedContinent=0;
			selectedCountry=0;
			searchString=null;
		}
        

        // The lookup service must be ready before setupDataArrays, which queries it.
        cinfo = CountryInfoLookupService.getInstance(getBaseContext());

        // The layout must be inflated before setupTutorScreen, because its findViewById calls
        // return null without it.
        setContentView(R.layout.tutor_menu);
        
        // Data comes first because the gallery adapters are built from these lists; setSearchLabel
        // comes last because it changes the visibility of views found in setupTutorScreen.
        setupDataArrays();
        setupTutorScreen();
        setSearchLabel();

    }

    /**
     * The continent strings passed here must match the names compared in
     * setCountryAdapterForContinent, or a continent would find no cached list.
     */
    private void setupDataArrays() {

        continentsList = new ArrayList<String>(Arrays.asList(Constants.continents));

        africaCountriesList = cinfo.getInformationForContinent("Africa");
        asiaCountriesList = cinfo.getInformationForContinent("Asia");
        australiaCountriesList = cinfo.getInformationForContinent("Australia");
        europeCountriesList = cinfo.getInformationForContinent("Europe");
        northamericaCountriesList = cinfo.getInformationForContinent("North America");
        southamericaCountriesList = cinfo.getInformationForContinent("South America");
    }
    

    
    /**
     * Finds the views, installs every click handler, fills both galleries from the restored
     * selection and finally shows the restored country's map.
     */
    private void setupTutorScreen() {
        mCountryMap = (ImageView) findViewById(R.id.country_map);
        mSearchButton = (ImageView) findViewById(R.id.searchButton);
        mHomeButton = (ImageView) findViewById(R.id.homeButton);
        mClearButton = (ImageView) findViewById(R.id.clearButton);
        mSearchLayout = (RelativeLayout) findViewById(R.id.searchLayout);
        mExploreCountry = (Button) findViewById(R.id.exploreButton);
        // The explore button stays hidden until setCountryMap has loaded a map and given it a
        // country to open.
        mExploreCountry.setVisibility(View.GONE);
        mSearchLabel = (TextView) findViewById(R.id.label_searchstring);



        mSearchButton.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View arg0) {
            	showSearchDialog();
            }
        });
        
        mHomeButton.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View arg0) {
            	finish();
            }
        });
    	
        mContinentGallery = (Gallery)findViewById(R.id.continent_gallery);
        mContinentGallery.setSpacing(2);      
        mContinentGallery.setAdapter(new ContinentAdapter(this, continentsList));
        // Restores the continent chosen before the state was saved, which is index 0 on a fresh
        // start.
        mContinentGallery.setSelection(selectedContinent);
        
        mContinentGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	selectedContinent = position;
            	// The country index is reset because it would otherwise point into the previous
            	// continent's list.
            	selectedCountry = 0;
              	setCountryAdapterForContinent((String) mContinentGallery.getAdapter().getItem(position));
              	setupCountry();
            }
        });
        
        
        mCountryGallery = (Gallery)findViewById(R.id.country_gallery);
        mCountryGallery.setSpacing(2);      
        // Fills the country gallery from the restored search, or else from the restored continent,
        // so a saved country index applies to the list it was chosen from.
        ArrayList<CountryVO> searchList = (searchString != null) ? cinfo.getInformationForCountry(searchString) : null;
        if (searchList != null) {
        	mCountryGallery.setAdapter(new CountryAdapter(this, searchList));
        	mCountryGallery.setSelection(selectedCountry);
        } else {
        	// The gallery's selected position here is the index just set from selectedContinent,
        	// so the restored continent's countries are shown.
        	setCountryAdapterForContinent((String) mContinentGallery.getAdapter().getItem(mContinentGallery.getSelectedItemPosition()));
        }

        
        mCountryGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	selectedCountry = position;
              	setupCountry();
            }
        });
        
        
        // Clearing drops the search, shows the continent gallery again and refills the countries
        // from the current continent. selectedCountry is not reset here;
        // setCountryAdapterForContinent clamps it, so a search index of 7 becomes 0 for a
        // five-country continent.
        mClearButton.setOnClickListener(new ImageView.OnClickListener() {
            public void onClick(View arg0) {
            	mSearchLabel.setText("");
            	searchString = null;
            	setSearchLabel();
            	setCountryAdapterForContinent((String) mContinentGallery.getAdapter().getItem(mContinentGallery.getSelectedItemPosition()));
            	setupCountry();
            }
        });
        
        setupCountry();
      
    }

    /**
     * Reads selectedCountry from whichever adapter the country gallery holds now, a continent list
     * or search results, and shows that country's map; a null item leaves the previous map in
     * place.
     */
    private void setupCountry() {
       	CountryVO sCountry = (CountryVO) mCountryGallery.getAdapter().getItem(selectedCountry);
       	
    	if (sCountry != null) {
    		setCountryMap(sCountry);
    	}
    }
    private void setSearchLabel() {
        // A non-empty search shows the search bar and hides the continent gallery. An empty string
        // counts as no search, so submitting blank text brings the continent gallery back.
        if ((searchString != null) && (searchString.length() > 0)) {
            mSearchLabel.setText("Search: " + searchString);
            mSearchLayout.setVisibility(View.VISIBLE);
            mContinentGallery.setVisibility(View.GONE);
            mCountryGallery.setVisibility(View.VISIBLE);
        } else {
        	mSearchLayout.setVisibility(View.GONE);
            mContinentGallery.setVisibility(View.VISIBLE);
            mCountryGallery.setVisibility(View.VISIBLE);


        }

    }

    /**
     * Builds the search dialog from its own layout; its button stores the typed text, refills the
     * country gallery, updates what is visible and closes the dialog.
     */
    private void showSearchDialog() {
        LayoutInflater inflater = (LayoutInflater)mCtx.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.search_dialog, null);

        Button search  = (Button) layout.findViewById(R.id.searchButton);
        final EditText searchStr  = (EditText) layout.findViewById(R.id.searchText);
       
        AlertDialog.Builder builder = new AlertDialog.Builder(TutorMenuActivity.this);
        builder.setView(layout);
	    final Dialog dialog = builder.create();
     
	    search.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	// The field is set first because setCountryAdapterForSearch and setSearchLabel
            	// both read it.
            	searchString = searchStr.getText().toString();
            	setCountryAdapterForSearch();
            	setSearchLabel();
                
                dialog.dismiss();
            }

        });
	    dialog.show();
    	
    }
    

    /**
     * Loads the country's map from the maps folder in the app assets, using the file name
     * AppHelper.getGIFFileName derives, and decodes it onto the map view. Both the explore button
     * and the map image then open this country's detail screen. If opening the asset throws
     * IOException, the previous image, button text and handlers remain.
     */
    private void setCountryMap(final CountryVO country) {

       AssetManager mngr = mCtx.getAssets();
   	   InputStream bitmap = null;
    	try {
    		String fileName = "maps/" + AppHelper.getGIFFileName(country.fileName);
    		Log.d(TAG, "country file name=" + fileName);
        	bitmap = mngr.open(fileName);
    		Bitmap bit = BitmapFactory.decodeStream(bitmap);
    		mCountryMap.setImageBitmap(bit);
    		
    		// The handlers are replaced on each call so that they capture the country now shown
    		// instead of an earlier one.
    		mExploreCountry.setText("Explore " + country.countryName );
    		mExploreCountry.setVisibility(View.VISIBLE);
    		mExploreCountry.setOnClickListener(new ImageView.OnClickListener() {
                public void onClick(View arg0) {
                	setCountryIntent(country);
                }
            });
    		mCountryMap.setOnClickListener(new ImageView.OnClickListener() {
                public void onClick(View arg0) {
                	setCountryIntent(country);
                }
            });
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			// the stream stays null when the asset could not be opened
			if (bitmap != null) {
				try {
					bitmap.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}


		// The scale type is set whether or not the map loaded.
		mCountryMap.setScaleType(ScaleType.FIT_XY);
    	

    }
    

    /**
     * Opens the detail screen and passes the country's Id under the "countryid" extra.
     */
    private void setCountryIntent(CountryVO country) {
	   	 Intent newIntent = new Intent(mCtx, TutorCardTab.class);
		 Log.d(TAG, "sending country id= " + country.Id);
		 newIntent.putExtra("countryid", country.Id);
		 startActivityForResult(newIntent, 0); 
    	
    }

    /**
     * Picks the cached list whose continent name matches exactly, puts it in the country gallery
     * and clamps the country index to it. For example, index 12 with a 10-country list becomes 0;
     * with an empty list the index is left as it is.
     */
    private void setCountryAdapterForContinent(String continent) {
    	ArrayList<CountryVO> countriesList = null;
    	if (continent.equals("Asia")) {
    		countriesList = asiaCountriesList;
    	} else if (continent.equals("Africa")) {
    		countriesList = africaCountriesList;
    	} else if (continent.equals("Australia")) {
    		countriesList = australiaCountriesList;
    	} else if (continent.equals("Europe")) {
    		countriesList = europeCountriesList;
    	} else if (continent.equals("North America")) {
    		countriesList = northamericaCountriesList;
    	} else if (continent.equals("South America")) {
    		countriesList = southamericaCountriesList;
    	}
        mCountryGallery.setAdapter(new CountryAdapter(this, countriesList));
        if ((countriesList.size()>0) && (selectedCountry >= countriesList.size()) ) {
        	selectedCountry = 0;
        }
        mCountryGallery.setSelection(selectedCountry);

    	
    }

    /**
     * Runs the search on the stored text. A returned list, even an empty one, replaces the gallery
     * contents, selects its first entry and shows that map; a null result leaves the gallery
     * unchanged.
     */
    private void setCountryAdapterForSearch() {
    	ArrayList<CountryVO> countriesList = null;
    	if (searchString != null) {
    		countriesList = cinfo.getInformationForCountry(searchString);
    	}
        
        if (countriesList != null) {
    		Log.d(TAG, "search returned " + countriesList.size());
    		selectedCountry = 0;
        	mCountryGallery.setAdapter(new CountryAdapter(this, countriesList));
            mCountryGallery.setSelection(selectedCountry);
            setupCountry();
        }
    	
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

		Log.d(TAG, "onSaveInstanceState  selectedContinent=" + selectedContinent + " selectedCountry=" + selectedCountry);

		// These keys are the ones onCreate checks and reads, and searchString may be stored as
		// null when no search is active.
		outState.putInt("prefTutorContinent", selectedContinent);
		outState.putInt("prefTutorCountry", selectedCountry);
		outState.putString("prefTutorSearch", searchString);
    }
    


    
   

}
