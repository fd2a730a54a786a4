/*
 * Stages experience entries one at a time for the CV. Tapping "+" relabels the button "Ok".
 * Tapping "Ok" reads workplace, period, job title and details, clears the fields, and puts them in
 * the retained editor under Where<i>, When<i>, JobTitle<i> and Details<i>. saveExp records the
 * count as "loopSizeExp", resets the index and commits. Menu prints an Experience section only
 * when that count is nonzero. The editor comes from onCreateView, so it must run before onClick or
 * saveExp.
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

public class Experience extends Fragment implements View.OnClickListener






{
    /**
     * Kept equal: each Ok tap increments all four and each save zeroes all four, so whereIndex
     * serves as the count.
     */
    int whereIndex,whenIndex,jobIndex,detailsIndex;
    EditText where,when,job,details;
    SharedPreferences.Editor editor;
    String whereText="",whenText="",jobText="",detailsText="";
    SharedPreferences sp;
    Button addmore;

    public Experience(){
        whereIndex=0;
        whenIndex=0;
        jobIndex=0;
        detailsIndex=0;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.exp,null);
        where = view.findViewById(R.id.etesub);
        job = view.findViewById(R.id.ettitle);
        when = view.findViewById(R.id.etetime);
        details = view.findViewById(R.id.etedet);
        addmore = view.findViewById(R.id.plustwo);
        addmore.setOnClickListener(this);
        // One editor per fragment, kept with the index across a rotation; its puts accumulate
        // until saveExp commits them.
        setRetainInstance(true);
        sp = this.getActivity().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        if (editor == null) editor = sp.edit();
        return view;
    }
    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
            case R.id.plustwo:
                if("+".equals(addmore.getText().toString())){
                    addmore.setText("Ok");
                }
                else if(!"+".equals(addmore.getText().toString()))
                {
                    addmore.setText("+");
                    whereText = where.getText().toString();
                    whenText = when.getText().toString();
                    jobText = job.getText().toString();
                    detailsText = details.getText().toString();
                    Toast.makeText(getActivity(), "Tap + to Add another Experience",Toast.LENGTH_SHORT).show();
                    where.setText("");
                    when.setText("");
                    job.setText("");
                    details.setText("");

                    // Empty text becomes "0". In Menu, a "0" workplace hides the whole entry, and
                    // a "0" job title also hides its details.
                    if(whereText.isEmpty())
                        editor.putString("Where"+whereIndex, "0");
                    else
                        editor.putString("Where"+whereIndex, whereText);

                    if(whenText.isEmpty())
                        editor.putString("When"+whenIndex, "0");
                    else
                        editor.putString("When"+whenIndex, whenText);

                    if(jobText.isEmpty())
                        editor.putString("JobTitle"+jobIndex, "0");
                    else
                        editor.putString("JobTitle"+jobIndex, jobText);
                    if(detailsText.isEmpty())
                        editor.putString("Details"+detailsIndex, "0");
                    else
                        editor.putString("Details"+detailsIndex, detailsText);

                    // Example: the first Ok tap writes Where0 through Details0 and moves to 1; a
                    // second tap writes Where1 through Details1.
                    whereIndex++;
                    whenIndex++;
                    jobIndex++;
                    detailsIndex++;



                }

                break;

        }
    }
    public void saveExp(Context c)
    {
        // Saving with no Ok tap since the last save writes 0, so Menu omits the Experience
        // section.
        editor.putInt("loopSizeExp", whereIndex);
        detailsIndex=jobIndex=whenIndex=whereIndex=0;
        // Staged puts live only in the editor until this commit, and the returned boolean chooses
        // the toast.
        boolean b=editor.commit();
        if(b)
            Toast.makeText(c, "Its Saved", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(c, "Its Not Saved",Toast.LENGTH_SHORT).show();

    }


}
