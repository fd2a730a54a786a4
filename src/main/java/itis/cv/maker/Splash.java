/*
 * Shows a splash layout under a custom-font action-bar title. A background thread then waits 2.5
 * seconds and starts OuterScreen. The activity finishes itself as soon as it is paused, so it does
 * not stay in the back stack.
 */
package itis.cv.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class Splash extends Activity{
	/**
	 * Filled by name inside the timer thread just before the intent is built.
	 */
	Class outerScreenClass;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		LayoutInflater mInflater = LayoutInflater.from(this);
		View v = mInflater.inflate(R.layout.custom_title,null);
		Typeface tf = Typeface.createFromAsset(getAssets(),"font/alice.ttf");
		TextView tv = v.findViewById(R.id.tv);
		tv.setTypeface(tf);

		getActionBar().setCustomView(v);
		setContentView(R.layout.activity_splash);

		Thread splashTimer = new Thread(){

			@Override
			public void run() {
				super.run();
				try {
					// The wait runs off the main thread, so the splash layout stays drawn
					// meanwhile.
					sleep(2500);

				} 

				catch (InterruptedException e) {

					Toast.makeText(getApplicationContext(),"sorry! \n Application Stopped Unexpectedly",Toast.LENGTH_SHORT).show();
					return;

				}
				finally {

					// A finally block runs even after the return in the catch, so OuterScreen is
					// started whether the sleep completes or is interrupted.
					try {
						outerScreenClass = Class.forName("itis.cv.maker.OuterScreen");
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					Intent gotoOuterScreen = new Intent(Splash.this,outerScreenClass);

					startActivity(gotoOuterScreen);

				}
			}



		};
		splashTimer.start();

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Starting OuterScreen pauses this activity, and finishing here means Back from
		// OuterScreen will not show the splash again.
		finish();  
	}
}
