/*
 * Holds the single summary text field. saveSummary commits its text to MyPrefs under "SUMMARY",
 * and getSummary reads that value back with a fallback string.
 */
package itis.cv.maker;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class Summary extends Fragment {

	SharedPreferences sp;
	EditText summary;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.summarize, null);
		
		summary = view.findViewById(R.id.etsum);
		return view;
		
	}
	void saveSummary(Context context){
		sp= context.getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		SharedPreferences.Editor e= sp.edit();
		e.putString("SUMMARY", summary.getText().toString());
		e.commit();
		
	}
	String getSummary(){
		
		// sp is assigned only in saveSummary, so saveSummary must run on this instance before this
		// method is called.
		return sp.getString("SUMMARY", "Defualut Summary");
		
	}

}
