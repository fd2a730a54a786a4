/*
 * Collects skills one at a time into a single pending SharedPreferences edit of MyPrefs. Pressing
 * "Ok" stores the field's text under "Skills" plus a running index, then relabels the button "+".
 * Pressing "+" only switches the label back to "Ok". OuterScreen later calls saveSkills, which
 * adds the count and commits everything in one write.
 */
package itis.cv.maker;

import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class Skills extends Fragment implements View.OnClickListener {
	
	/**
	 * Both the suffix for the next key and the number of keys written so far.
	 */
	int skillIndex=0;
    Button okbtn;
	EditText skill;
	String skillText = "";
	SharedPreferences sp;
	SharedPreferences.Editor editor;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.skills, null);
		
		skill = view.findViewById(R.id.etskills);
		okbtn = view.findViewById(R.id.btn1);
		okbtn.setOnClickListener(this);

		// Kept with skillIndex across a rotation, so the puts not yet committed stay.
		setRetainInstance(true);
		sp= getActivity().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
		// Keeping the existing editor means a recreated view does not drop puts already staged.
		if (editor == null) editor= sp.edit();
		return view;
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()){  
		case R.id.btn1:
			// Only the "Ok" press stores text; a "+" press changes nothing else.
			if ("+".equals(okbtn.getText().toString())){
				okbtn.setText("Ok");
			}else {
				okbtn.setText("+");
				skillText = skill.getText().toString();
                 Toast.makeText(getActivity()," Tap + to Add more Skills",Toast.LENGTH_SHORT).show();
				skill.setText("");

				if (skillText.isEmpty()) {
					// An empty entry is stored as "0" so the keys stay contiguous; inputs "Java",
					// "", "SQL" give Skills0=Java, Skills1=0, Skills2=SQL and a count of 3.
					editor.putString("Skills" + skillIndex, "0");
				}
				else {
					editor.putString("Skills" + skillIndex, skillText);
				}
				skillIndex++;
			}

			break;
		}
	}
	public void saveSkills(Context context){
		// Requires onCreateView to have run, since that is where the editor is created.
		editor.putInt("loopSizeSkills", skillIndex);
		 boolean res = editor.commit();
		    if(res)
		      Toast.makeText(context, "Saved", Toast.LENGTH_SHORT).show();
		    else
		      Toast.makeText(context, "Not Saved", Toast.LENGTH_SHORT).show();

	}

}
