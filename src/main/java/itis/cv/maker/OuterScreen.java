/*
 * Runs the résumé entry wizard. Six input pages (Name, Bio, Summary, Education, Experience,
 * Skills) take turns in one container, and fragmentIndex, 0 to 5, records which page is showing.
 * Each tap on Next passes a context to the current page's save method and then swaps in the next
 * page; on the last page it opens the Menu activity instead. The index survives rotation through
 * the instance state, and the restored page is put back into its typed field so the next save call
 * reaches it. The screen also loads a banner ad and sets a custom action-bar title in an asset
 * font.
 */
package itis.cv.maker;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class OuterScreen extends Activity implements View.OnClickListener {

	/**
	 * -1 means no page has been added yet; 0 to 5 follow the page order in onClick.
	 */
	int fragmentIndex = -1;
	Button nextButton;
	Summary summary;
	Bio bio;
	Name name;
	Skills skills;
	Education education;
	Experience experience;
	/**
	 * Resolved from its name only when the last page is saved.
	 */
	Class menuClass;
	/**
	 * Used only during a restore, to hold whatever fragment the manager put back into the
	 * container.
	 */
	Fragment fragment;


	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_frame); // XML file for the main screen


		// for admob
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);




        //custom font for actionbar
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View v = mInflater.inflate(R.layout.custom_title,null);
		// The font is read from the app's assets folder at this path.
		Typeface tf = Typeface.createFromAsset(getAssets(),"font/alice.ttf");

		TextView tv = v.findViewById(R.id.tv);
		tv.setTypeface(tf);

		
		getActionBar().setCustomView(v);
		
		// After a rotation the fragment manager has restored the page shown; take it back up
		// instead of loading Name over it.
		if (savedInstanceState != null) {
			// If the key is missing the index falls back to -1, so the first-load branch below
			// still adds Name.
			fragmentIndex = savedInstanceState.getInt("fragmentIndex", -1);
			fragment = getFragmentManager().findFragmentById(R.id.fragment_layout);
			// Only the field matching the restored page is filled, which is the one onClick will
			// call for the saved index.
			if (fragment instanceof Name) name = (Name) fragment;
			else if (fragment instanceof Bio) bio = (Bio) fragment;
			else if (fragment instanceof Summary) summary = (Summary) fragment;
			else if (fragment instanceof Education) education = (Education) fragment;
			else if (fragment instanceof Experience) experience = (Experience) fragment;
			else if (fragment instanceof Skills) skills = (Skills) fragment;
		}

		// Loading of the first fragment
		if (fragmentIndex == -1)
			/*
			 * for loading purpose fragmentIndex variable
			 * which was initialized to -1 is incremented BEFORE
			 * loading of every Fragment In this way the fragments
			 * are loaded in sequential order.
			 */
		{
			// Going from -1 to 0 makes the index match the Name page being added.
			fragmentIndex++;
			name = new Name();
			FragmentManager fm = getFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.fragment_layout, name);
			ft.commit();
		}
		
		nextButton = findViewById(R.id.next);
		nextButton.setOnClickListener(this);

	}


	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("fragmentIndex", fragmentIndex);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
		case R.id.next:
			// Each branch saves the visible page before advancing, so its values are written
			// before the fragment is replaced.
			if (fragmentIndex== 0) {
				name.saveName(getApplication());
				fragmentIndex++;
				bio = new Bio();
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				// replace removes the previous page from the container, but its field still points
				// to the removed fragment.
				ft.replace(R.id.fragment_layout, bio);
				ft.commit();
				break;
			} else if (fragmentIndex == 1) {
				bio.saveBio(getApplicationContext());
				fragmentIndex++;
				summary = new Summary();
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.fragment_layout, summary);
				ft.commit();
				break;
			} else if (fragmentIndex == 2) {
				summary.saveSummary(getApplicationContext());
				fragmentIndex++;
				education = new Education();
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.fragment_layout, education);
				ft.commit();
				break;
			} else if (fragmentIndex == 3) {
				education.saveEducation(getApplicationContext());
				fragmentIndex++;
				experience = new Experience();
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.fragment_layout, experience);
				ft.commit();
				break;
			} else if (fragmentIndex == 4) {
				experience.saveExp(getApplicationContext());
				fragmentIndex++;
				skills = new Skills();
				FragmentManager fm = getFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.fragment_layout, skills);
				ft.commit();
				break;
			} else if (fragmentIndex == 5){
				// Index 5 is never incremented, so every further tap saves the skills again and
				// starts another Menu.
				skills.saveSkills(getApplicationContext());

				try {
					menuClass = Class.forName("itis.cv.maker.Menu");
				} catch (ClassNotFoundException e1) {
					e1.printStackTrace();

				}

				// menuClass is whatever the lookup above left in the field.
				Intent gotomenu = new Intent(OuterScreen.this,menuClass);
				startActivity(gotomenu);
				
				break;
			}

			break;


		}
	}
}
