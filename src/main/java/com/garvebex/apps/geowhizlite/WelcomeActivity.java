/*
 * Shows the main menu. Three buttons open the tutor, flash-card and quiz screens through one
 * shared listener, and an info icon opens a dialog with credits shown in a WebView. Links tapped
 * in that WebView are passed to other apps. onCreate sets the layout, picks the orientation from
 * the screen size class and wires the buttons.
 */
package com.garvebex.apps.geowhizlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.MailTo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class WelcomeActivity extends Activity {
	Context mCtx;
	ImageView mInfoButton;


    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		mCtx = getApplicationContext();
        setContentView(R.layout.main_menu);
		// Large screens may rotate freely, while smaller ones are held in portrait.
		if (isScreenLarge()) {
		     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
		} else {
		     setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT );
		}
        
        initButtons();

    }

    /**
     * Masks screenLayout down to its size bits. The size constants rise from small to normal to
     * large to xlarge, so the >= test is true for both large and extra-large screens.
     */
    public boolean isScreenLarge() {
    	int screenSize = (getResources().getConfiguration().screenLayout &
    	        Configuration.SCREENLAYOUT_SIZE_MASK);
    	if (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
    	    return true;
    	} else {
    		return false;
    	}
    	
    }
    private void initButtons() {

    Button	btn_learn      = (Button)findViewById(R.id.LearnButton);
    Button	btn_test      = (Button)findViewById(R.id.QuizButton);
    Button	btn_flashcards  = (Button)findViewById(R.id.FlashCardsButton);
    mInfoButton = (ImageView)findViewById(R.id.infoButton);

    btn_learn.setOnClickListener(welcome_listener);
    btn_test.setOnClickListener(welcome_listener);
    btn_flashcards.setOnClickListener(welcome_listener);
    mInfoButton.setOnClickListener(new ImageView.OnClickListener() {
       public void onClick(View arg0) {
    	   showInfoDialog();
       }
       });
    }

 
    /**
     * One listener shared by the three menu buttons, dispatched on view id; any other id does
     * nothing.
     */
    OnClickListener welcome_listener = new OnClickListener() {
        public void onClick(View v) {
            if (v.getId() == R.id.LearnButton) {
           	 start_tutor();
            } else if (v.getId() == R.id.FlashCardsButton) {
            	start_flashcards_menu();
            } else if (v.getId() == R.id.QuizButton) {
           	 start_quiz();
            } 
           }
      };

    /**
     * Inflates the info layout and builds a WebView from the credits HTML. The WebView goes into
     * the creditText container, and the cancel icon closes the dialog.
     */
    private void showInfoDialog() {
        LayoutInflater inflater = (LayoutInflater)mCtx.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.info_dialog, null);
        LinearLayout ll = (LinearLayout)layout.findViewById(R.id.creditText);
        WebView wv = new WebView(mCtx);
        String creditText = getCreditsText();
        // loadData renders the HTML string directly, with no base URL.
        wv.loadData(creditText, "text/html", "UTF-8");
        wv.setWebViewClient(new WebViewClient() {
            // Returning true tells the WebView the link was handled elsewhere. A mailto link goes
            // to a chooser with the address and subject that MailTo parsed. Any URL starting with
            // http, which includes https, opens in an external viewer. Other links return false
            // and load inside the WebView.
            public boolean shouldOverrideUrlLoading(WebView  view, String  url)  { 
            	boolean reply = false;
            	if (url.startsWith("mailto:")) {
            		MailTo mt = MailTo.parse(url);
            		Intent intent = new Intent();
            		intent.setType("text/html");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[] {mt.getTo()});
                    intent.putExtra(Intent.EXTRA_SUBJECT, mt.getSubject());
                    startActivity(Intent.createChooser(intent, "Email ..."));
            		reply = true;
            	} else if (url.startsWith("http")) {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
            		reply = true;
            	}
            	return reply; 
            } 
        }); 
        
        ll.addView(wv);
        
        ImageView cancel  = (ImageView) layout.findViewById(R.id.cancelButton);
       
        AlertDialog.Builder builder = new AlertDialog.Builder(WelcomeActivity.this);
        builder.setView(layout);
	    final Dialog dialog = builder.create();
     
	    cancel.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
            	dialog.dismiss();
            }
        });
	    dialog.show();
    	
    }

    
    /**
     * Builds the small HTML block of credit links that showInfoDialog loads; its http links are
     * the ones sent to an external viewer.
     */
    private String getCreditsText() {
    	String htmlTxt = "<p><b>Credits: </b></p>";
    	htmlTxt += "<p><a href=\"https://www.cia.gov/library/publications/the-world-factbook/\"><b>CIA Factbook </b></a></p>";
    	htmlTxt += "<p><a href=\"http://en.wikipedia.org/wiki/List_of_sovereign_states\"><b>Wikipedia List of Sovereign States </b></a></p>";

    	return htmlTxt;
    }
    /**
     * The three launchers each start their screen with request code 0.
     */
    private void start_flashcards_menu() {
    	 Intent newIntent = new Intent(mCtx, FlashCardsMenuActivity.class);
    	 startActivityForResult(newIntent, 0); 
    }

    private void start_tutor() {
   	 Intent newIntent = new Intent(mCtx, TutorMenuActivity.class);
   	 startActivityForResult(newIntent, 0); 
    }

    private void start_quiz() {
   	 Intent newIntent = new Intent(mCtx, QuizMenuActivity.class);
   	 startActivityForResult(newIntent, 0); 
    }
}
