/*
 * Lets the user stage any number of education entries before saving. The button toggles: a tap on
 * "+" only relabels it "Ok". A tap on "Ok" copies the four fields into the editor under School<i>,
 * Year<i>, Degree<i> and Grade<i>, clears them and advances the index. saveEducation then stores
 * the entry count as "loopSize" and commits, and Menu uses that count to loop over those keys.
 * onCreateView must run before either method, since it creates the editor.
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

import java.util.Set;

public class Education extends Fragment implements View.OnClickListener




{
    /**
     * Always advanced and reset together, so all four hold the same value: the index of the next
     * entry, which is also the count staged since the last save.
     */
    int schoolIndex,yearIndex,degreeIndex,gradeIndex;
    SharedPreferences.Editor editor;
    SharedPreferences sp;
    EditText school,year,degree,grade;
    Button addsc;
    Set<String> degreeSet,gradeSet,schoolSet,timeSet;
    Set<String> degreeSetTwo,gradeSetTwo,schoolSetTwo,timeSetTwo;
String schoolText="",yearText="",degreeText="",gradeText="";
    public Education(){
        schoolIndex=0;
        yearIndex=0;
        degreeIndex=0;
        gradeIndex=0;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.education,null);
        school = view.findViewById(R.id.etschool);
        year = view.findViewById(R.id.ettime);
        degree = view.findViewById(R.id.etdegree);
        grade = view.findViewById(R.id.etgrade);
        addsc = view.findViewById(R.id.plusone);
        addsc.setOnClickListener(this);
        // One editor per fragment, kept with the index across a rotation; its puts accumulate
        // until saveEducation commits them.
        setRetainInstance(true);
        sp = this.getActivity().getSharedPreferences("MyPrefs",Context.MODE_PRIVATE);
        if (editor == null) editor = sp.edit();

        return view;
    }

    @Override
    public void onClick(View v) {
        switch(v.getId())
        {
        case R.id.plusone:
            if("+".equals(addsc.getText().toString())){
                addsc.setText("Ok");
            }
            else if(!"+".equals(addsc.getText().toString()))
            {
                addsc.setText("+");
                schoolText = school.getText().toString();
                yearText = year.getText().toString();
                degreeText = degree.getText().toString();
                gradeText = grade.getText().toString();
                Toast.makeText(getActivity(), "Tap + to Add another Degree",Toast.LENGTH_SHORT).show();
                school.setText("");
                year.setText("");
                degree.setText("");
                grade.setText("");

                // A blank field is stored as "0", which Menu treats as empty. A field typed as a
                // literal 0 reads the same way.
                if(schoolText.isEmpty())
                    editor.putString("School"+schoolIndex, "0");
                else
                    editor.putString("School"+schoolIndex, schoolText);

                if(yearText.isEmpty())
                    editor.putString("Year"+yearIndex, "0");
                else
                    editor.putString("Year"+yearIndex, yearText);

                if(degreeText.isEmpty())
                    editor.putString("Degree"+degreeIndex, "0");
                else
                    editor.putString("Degree"+degreeIndex, degreeText);
                if(gradeText.isEmpty())
                    editor.putString("Grade"+gradeIndex, "0");
                else
                    editor.putString("Grade"+gradeIndex, gradeText);

                // After two Ok taps the indices are 2, and keys School0 and School1 hold the
                // entries.
                schoolIndex++;
                yearIndex++;
                degreeIndex++;
                gradeIndex++;



            }
            break;


        }
    }

    void saveEducation(Context c)
    {
        editor.putInt("loopSize",schoolIndex);
        // Resetting lets the next entries overwrite from index 0. Keys beyond the new loopSize
        // stay in the file, but Menu never reads them.
        gradeIndex=degreeIndex=yearIndex=schoolIndex=0;
        // commit writes synchronously, and its result picks the toast.
        boolean b=editor.commit();
        if(b)
            Toast.makeText(c, "Its Saved", Toast.LENGTH_SHORT).show();
        else
            Toast.makeText(c, "Its Not Saved",Toast.LENGTH_SHORT).show();
    }

}
