/*
 * Lets the user pick a continent from a horizontal gallery and a card set by stepping through
 * Constants.cards, then opens FlashCardsTab with both choices. The choices come from the saved
 * instance state when it has them, and otherwise from the "flashcards" preferences. They are
 * written back to those preferences each time a set is started. onCreate loads both indexes before
 * setupFlashCardScreen, because the gallery's first selection and the button text read them.
 * setSearchLabel keeps selectedContinent and mSelectedContinent in step by reading the name back
 * from the gallery adapter.
 */
package com.garvebex.apps.geowhizlite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvebex.ui.adapters.ContinentAdapter;
import com.garvebex.utils.AppHelper;

import java.util.ArrayList;
import java.util.Arrays;

public class FlashCardsMenuActivity extends Activity {

	private static final String TAG = "FlashCardsMenuActivity";

	Gallery mContinentGallery;
	
	CountryInfoLookupService cinfo;

	private Context mCtx;

    
    ArrayList<String> continentsList;
    SharedPreferences prefs;
    /**
     * Position in continentsList and the gallery. mSelectedContinent holds the matching name, and
     * setSearchLabel derives that name from this index.
     */
    int selectedContinent = 0;
    
    /**
     * Index into Constants.cards. prevCard and nextCard wrap it so it stays between 0 and length -
     * 1.
     */
    int cardsIndex ;
    
    Button fcButton;
    
	String searchString = null ;
	
	TextView mSearchLabel;
	String mSelectedContinent;
	ImageView mUpButton, mDownButton;
	ImageView mHomeButton;
	
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mCtx = getApplicationContext();
        
        // This preference file and the instance state bundle use the same two keys,
        // prefFlashContinent and prefFlashCard.
        prefs = mCtx.getSharedPreferences("flashcards", Context.MODE_PRIVATE);
        cinfo = CountryInfoLookupService.getInstance(this.getBaseContext());

        // Large screens may rotate freely, while all other screens are locked to portrait.
        if (((GeoWhizApp)getApplication()).isScreenLarge() )   
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
        else
        {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
    	// Copied into a modifiable list that is handed to ContinentAdapter.
    	continentsList = new ArrayList<String>(Arrays.asList(Constants.continents));
    	

    	
    	// The bundle is used only when onSaveInstanceState has written the continent key, and that
    	// method always writes the card key with it.
    	if (savedInstanceState != null && savedInstanceState.containsKey("prefFlashContinent"))
    	{
    		mSelectedContinent = savedInstanceState.getString("prefFlashContinent");
    		// Names are saved rather than indexes, so both names are turned back into positions
    		// with AppHelper.find.
    		cardsIndex = AppHelper.find(Constants.cards, savedInstanceState.getString("prefFlashCard"));
    		selectedContinent = AppHelper.find(Constants.continents, mSelectedContinent);
    	}
    	else 
    	{
	        // With no saved choice, the first continent and the first card set are the defaults.
	        mSelectedContinent = prefs.getString("prefFlashContinent", Constants.continents[0]);
	        selectedContinent = AppHelper.find(Constants.continents, mSelectedContinent);

	        cardsIndex = AppHelper.find(Constants.cards, prefs.getString("prefFlashCard", Constants.cards[0]));
    	}
        // The layout must be set before setupFlashCardScreen, which looks up every view with
        // findViewById.
        setContentView(R.layout.flashcard_menu);
        
        setupFlashCardScreen();
        // Runs after setup because fcButton is only assigned there.
        setCardInfo();
	}


	private void setCardInfo() {
		
			fcButton.setText(Constants.cards[cardsIndex]);
	}
	
	/**
	 * Steps back and wraps. With 3 sets, index 0 becomes -1 and then 2.
	 */
	private void prevCard()
	{
		cardsIndex--;
		if (cardsIndex < 0 )
		{
			cardsIndex = Constants.cards.length -1;
		}
	}
	
	/**
	 * Steps forward and wraps. With 3 sets, index 2 becomes 3 and then 0.
	 */
	private void nextCard()
	{
		cardsIndex++;
		if (cardsIndex == Constants.cards.length)
		{
			cardsIndex = 0;
		}
	}

	/**
	 * Both branches start the set, so a click on any view using this listener launches it.
	 */
	View.OnClickListener flashcards_listener = new View.OnClickListener() {
		public void onClick(View v) {
			if (v.getId() == R.id.FlashCardsButton) {
				start_flash_card_set();

			} else {
				start_flash_card_set();
			}
		}

	};

	
	/**
	 * Saves the choices before launching, so the menu reopens on them. FlashCardsTab.onCreate
	 * reads the "continent" and "cards" extras.
	 */
	private void start_flash_card_set() {

		AppHelper.editPreference(prefs, "prefFlashContinent", mSelectedContinent);

		AppHelper.editPreference(prefs, "prefFlashCard", Constants.cards[cardsIndex]);

		Intent newIntent = new Intent(mCtx, FlashCardsTab.class);

		newIntent.putExtra("continent", mSelectedContinent);
		newIntent.putExtra("cards", Constants.cards[cardsIndex]);
		
		startActivityForResult(newIntent, 0);

	}
	
	private void setupFlashCardScreen()
	{
	    fcButton = (Button) findViewById(R.id.FlashCardButton);
       
	    mSearchLabel = (TextView)findViewById(R.id.label_searchstring);
	    
	    
	    mHomeButton = (ImageView)findViewById(R.id.homeButton);
	    mUpButton =  (ImageView) findViewById(R.id.upButton);
	    mDownButton =  (ImageView) findViewById(R.id.downButton);	    
	    
		fcButton.setOnClickListener(flashcards_listener);
		
		
		mHomeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				FlashCardsMenuActivity.this.finish();
				
			}
		});

		// Changes the index first, then refreshes the button text from the new index.
		mUpButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				prevCard();
				setCardInfo();
			}
		});
		
		mDownButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				nextCard();
				setCardInfo();
			}
		});
		
		mContinentGallery = (Gallery) findViewById(R.id.continent_gallery);

		mContinentGallery.setSpacing(2);
		mContinentGallery.setAdapter(new ContinentAdapter(this,continentsList));
		// Shows the restored continent before the user touches the gallery.
		mContinentGallery.setSelection(selectedContinent);
		mContinentGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A tap moves the index, and setSearchLabel then updates the name and the label to
				// match.
				selectedContinent = position;
				setSearchLabel();
			}
		});
		
		// Also sets mSelectedContinent from the adapter item at the restored index, which replaces
		// the name read in onCreate.
		setSearchLabel();

	}

	private void setSearchLabel() {
		mSelectedContinent = (String) mContinentGallery.getAdapter().getItem(selectedContinent);
		searchString = "Selected Continent: " + mSelectedContinent;
		mSearchLabel.setText(searchString);
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves names under the preference keys, which onCreate looks for when it restores.
		outState.putString("prefFlashContinent", mSelectedContinent);
		outState.putString("prefFlashCard", Constants.cards[cardsIndex]);
		
	}
}
