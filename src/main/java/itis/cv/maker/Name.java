/*
 * Holds the name field. saveName writes its text under CVUtils.Name in "MyPrefs", where Menu reads
 * it as the CV title. getName reads the stored value back, showing it in a toast before returning
 * it.
 */
package itis.cv.maker;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

@SuppressLint("NewApi")
public class Name extends Fragment {
	
	EditText myname;
	TextView namelabel;
	Intent nextThing;
	public static final String MyPREFERENCES = "MyPrefs";
	private String name="";

	Button nextBtn;
	/**
	 * Set only by saveName, so getName needs saveName to have run first.
	 */
	SharedPreferences sp;
	Class getClass;

	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.name,null);
		myname=view.findViewById(R.id.etname);
		return view;
	}

	public void saveName(Context c)
	{


		sp = c.getSharedPreferences(CVUtils.MyPREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		et.putString(CVUtils.Name, myname.getText().toString());
		et.commit();
	}

	public String getName()
	{
		Toast.makeText(getActivity(), sp.getString(CVUtils.Name, "Name"), Toast.LENGTH_SHORT).show();
		// Returns "Name" when nothing has been stored under the key.
		return sp.getString(CVUtils.Name, "Name");
	}
}
