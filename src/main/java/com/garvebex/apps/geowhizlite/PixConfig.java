/*
 * Holds the fixed analytics and ad identifiers and handles a one-time terms dialog. showTerms
 * reports whether the dialog is still needed by reading a flag from the calling activity's private
 * preferences. createTermsDialog shows a terms link in a WebView: accepting stores that flag
 * through setTermsAccepted, and rejecting finishes the activity. getPreferences is kept per
 * activity, so both calls must come from the same activity class for the flag to be seen.
 */
package com.garvebex.apps.geowhizlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;
import android.webkit.WebView;

/**
 * 
 *         <b>PixConfig</b>
 *         <br/>
 *         <br/>Simple class that is used as config
 */
public class PixConfig {

	private static final String OEM = "Market";
	
	private static final String MY_ANAL_ID = "UA-00000000-0";	
	
	private static final String MY_ADMOB_ID ="YOUR_ADMOB_PUBLISHER_ID";
	
	
	/**
	 * 	This flag is used to indicate if a webview should be shown on launch asking user to accept/reject
	 */
	private static final boolean SHOWTERMS = true ; 

	
	// Shared Pref keys
	private static final String KEY_ACCEPTED_TERMS = "terms_accepted";

	private static final boolean TERMS_ACCEPTED = true ; 
	private static final boolean TERMS_NOTACCEPTED = false ; 

	public static final boolean showListAds = true;

	public static final boolean showEditAds = true;


	/**
	 * The HTML is built from string resources as the app label between the pre and post texts,
	 * followed by a link to the terms URL.
	 */
	public static Dialog createTermsDialog(final Activity mCtx) {
		AlertDialog.Builder mDialog = new AlertDialog.Builder(mCtx);
		WebView wv = new WebView(mCtx) ;
		
		mDialog.setIcon(android.R.drawable.ic_dialog_alert);
		mDialog.setTitle(R.string.app_terms_title);
		
		StringBuilder sb = new StringBuilder() ; 
		sb.append(mCtx.getResources().getString(R.string.app_name_pre_text)).append(" ") ;
		sb.append( mCtx.getResources().getString(R.string.app_label)) ;
		sb.append(mCtx.getResources().getString(R.string.app_name_post_text)).append(" ") ; 
		sb.append("<a href=\"").append(mCtx.getResources().getString(R.string.app_terms_url)).append("\">") ;
		sb.append(mCtx.getResources().getString(R.string.app_terms)).append("</a>") ;
		
		wv.loadData(sb.toString(), "text/html", "UTF-8");
		 
		mDialog.setView(wv);
			
		mDialog.setNegativeButton(R.string.app_term_reject,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// Rejecting cancels the dialog and closes the activity that opened it.
						dialog.cancel();
						mCtx.finish();
					}
				});

		mDialog.setPositiveButton(R.string.app_term_accept,
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						Log.d("PixConfig", "accepted");
						// Accepting stores the flag in the same per-activity preferences that
						// showTerms reads.
						setTermsAccepted(mCtx.getPreferences(Context.MODE_PRIVATE));
					}
				});		
		
		return mDialog.create() ; 
		
	}	
	
	/**
	 * Returns true when SHOWTERMS is set and the flag has not been stored. The default of false
	 * means a first launch shows the dialog.
	 */
	public static boolean showTerms(Activity mCtx) 
	{
		boolean returnValue = SHOWTERMS ; 
		if(returnValue) { 
			SharedPreferences prefs = mCtx.getPreferences(Context.MODE_PRIVATE);
			returnValue = !prefs.getBoolean(KEY_ACCEPTED_TERMS,
					TERMS_NOTACCEPTED);
		}
		return returnValue ;
	}

	public static void setTermsAccepted(SharedPreferences prefs) {
		Editor at	=  prefs.edit() ;
		at.putBoolean(KEY_ACCEPTED_TERMS, TERMS_ACCEPTED);
		// commit writes the flag before returning.
		at.commit() ; 
	}	
	
	/**
	 * Yields "/" plus the package name plus "_Market", for example
	 * "/com.garvebex.apps.geowhizlite_Market".
	 */
	public static String getAppID()
	{
		return "/" + PixConfig.class.getPackage().getName() + "_" +  OEM;
	}
	
	public static String getAdId() {
		return MY_ADMOB_ID ;
	}
	
	public static String getAnalyticsId() {
		return MY_ANAL_ID ;
	}
	
}
