/*
 * Holds the address, zip code and phone fields of the bio screen. saveBio writes their text into
 * the "MyPrefs" preferences under the CVUtils keys, where Menu reads them for the CV header, and
 * the getters read them back with fixed defaults.
 */
package itis.cv.maker;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

@SuppressLint("NewApi")
public class Bio extends Fragment{

	EditText address,zipcode,phone;
	
	/**
	 * Assigned only in saveBio, so getAddress, getZip and getPhone need saveBio to have run first.
	 */
	SharedPreferences sp;
	@SuppressLint("InflateParams")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.bio,null);
		address = view.findViewById(R.id.address);
		zipcode = view.findViewById(R.id.zipcode);
		phone = view.findViewById(R.id.phone);

		return view;
	}

	void saveBio(Context c)
	{
		sp=c.getSharedPreferences(CVUtils.MyPREFERENCES, Context.MODE_PRIVATE);
		SharedPreferences.Editor et = sp.edit();
		et.putString(CVUtils.Address, address.getText().toString());
		et.putString(CVUtils.Zipcode, zipcode.getText().toString());
		et.putString(CVUtils.Phone, phone.getText().toString());
		// commit writes at once, before saveBio returns.
		et.commit();
	}

	String getAddress()
	{
		return sp.getString(CVUtils.Address, "Default Address");
	}
	
	String getZip()
	{
		return sp.getString(CVUtils.Zipcode, "44000");
	}
	String getPhone()
	{
		return sp.getString(CVUtils.Phone, "0123-1234567");
	}

}
