/*
 * Turns the values stored in "MyPrefs" into an A4 PDF résumé and then offers a button to open it.
 * onCreate does all the work in order. It reads the header fields with fallbacks, creates
 * Resume<timestamp>.pdf in external storage, and adds the name, address, zip, phone and career
 * objective. It then loops over the indexed education, experience and skills keys up to their
 * stored counts, closes the document, and only then shows the menu layout. The timestamp field
 * ties the written file to the one the button opens.
 */
package itis.cv.maker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;

public class Menu extends Activity {
    String defaultName="Jane Doe";
    String defaultCity = "Rawalpindi";
    String name="";
    String bio_add="";
    String bio_zip="";
    String bio_ph="";
    String summary="";
    Paragraph namePara,addressPara,zipPara,zipPara2,phonePara,phonePara2,sumPara,
            educationHeadPara,educationUnderline,headExp,expUnderline,underline0,skillsUnderline,
            summaryUnderline,objectivePara,headSkil,skillPara;
    Chunk nameChunk,addressChunk,summaryChunk,educationHeadChunk,educationLineChunk,lineChunk0,summaryLineChunk,schoolChunk,
            degreeChunk,chExp,chSkList,detailsChunk,expLineChunk,skillsLineChunk, whereChunk, jobTitleChunk, skillsHeadChunk;
    Paragraph eduSchoolPara,eduDegreePara,expWherePara,expJobTitlePara,expDetailsPara;
    Document document;
    SharedPreferences sp;
    Iterator iterator1,iterator2,iterator3,iterator4;
    Name nameHolder;
    /**
     * Fonts by role: nFont for the name and section headings, eFont for school and workplace
     * lines, tFont for degrees, details and skills, and cFont for job titles.
     */
    Font nFont = new Font(Font.FontFamily.HELVETICA,16,Font.BOLD | Font.UNDERLINE);
    Font eFont = new Font(Font.FontFamily.HELVETICA,14,Font.BOLD);
    Font bFont = new Font(Font.FontFamily.TIMES_ROMAN,16);
    Font tFont = new Font(Font.FontFamily.TIMES_ROMAN,14);
    Font cFont = new Font(Font.FontFamily.COURIER,14);
    Font fFont = new Font(Font.FontFamily.SYMBOL,14);
    Bio bio;
    String eduYears[],eduSchools[],eduDegrees[],eduGrades[];
    int count,index;
    /**
     * Set once in onCreate and reused by the button, so the viewer opens exactly the file written
     * here.
     */
    String timeStamp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplicationContext opens the same "MyPrefs" file the fragments write. Keys never
        // saved fall back to defaults; for example, no saved Name gives "JOHN DOE".
        sp = getApplicationContext().getSharedPreferences(CVUtils.MyPREFERENCES, Context.MODE_PRIVATE);
        name=sp.getString(CVUtils.Name, "JOHN DOE");
        bio_add=sp.getString(CVUtils.Address, "PMO");
        bio_zip=sp.getString(CVUtils.Zipcode, "00000");
        bio_ph=sp.getString(CVUtils.Phone, "12345");
        summary=sp.getString(CVUtils.Summary, "I'm My Competition");
        Date date= new Date();
        // The stamp changes each second, so CVs made in different seconds get their own file
        // names.
        timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(date);

        // No margins are passed, so the Document's default margins apply.
        document = new Document(PageSize.A4);

        try {
            // The writer must be bound before document.open. If the file cannot be created, the
            // user is told and the screen closes, with no CV to open.
            PdfWriter.getInstance(document, new FileOutputStream(Environment.getExternalStorageDirectory().getPath()
                    +"/Resume" +timeStamp+ ".pdf"));

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(this, "CV Not Saved", Toast.LENGTH_SHORT).show();
            finish();
            return;
        } catch (DocumentException e) {
            e.printStackTrace();
        }

        // Opening after the writer is bound lets every later add stream into the file.
        document.open();

        nameChunk = new Chunk(name, nFont);//Name
        namePara = new Paragraph();
        namePara.setSpacingAfter(12.0f);
        namePara.add(nameChunk);
        namePara.setAlignment(Paragraph.ALIGN_CENTER);

        addressChunk= new Chunk(bio_add);//Address
        // The constructor argument is the leading, 15 points between baselines.
        addressPara = new Paragraph(15);
        addressPara.setSpacingAfter(10.0f);
        addressPara.add(addressChunk);
        addressPara.setAlignment(Paragraph.ALIGN_CENTER);

        Chunk zC= new Chunk(bio_zip);//Zipcode
        zipPara2 = new Paragraph(15);
        zipPara2.setSpacingAfter(10.0f);
        zipPara2.add(zC);
        zipPara2.setAlignment(Paragraph.ALIGN_CENTER);

        Chunk pC= new Chunk(bio_ph);//Phone
        phonePara2 = new Paragraph(15);
        phonePara2.setSpacingAfter(10.0f);
        phonePara2.add(pC);
        phonePara2.setAlignment(Paragraph.ALIGN_CENTER);
        // This second call replaces the 10 set above, leaving a 25-point gap before the Career
        // Objective heading.
        phonePara2.setSpacingAfter(25);

        Chunk sChunk = new Chunk("Career Objective\n", nFont);//Objective
        Paragraph headSum = new Paragraph(12);
        headSum.add(sChunk);

        // A 2-point dark gray rule covering 95% of the line width, offset by 3.5 points; the same
        // rule is built under each section heading.
        summaryLineChunk = new Chunk(new LineSeparator(2.0f, 95, BaseColor.DARK_GRAY, Element.ALIGN_CENTER, 3.5f));
        summaryUnderline = new Paragraph(summaryLineChunk);

        summaryChunk = new Chunk(summary);//Detailced Objective
        Paragraph SumDet = new Paragraph(summaryChunk);




        educationHeadChunk = new Chunk("\nEducation\n", nFont);//Education
        educationLineChunk = new Chunk(new LineSeparator(2.0f, 95, BaseColor.DARK_GRAY, Element.ALIGN_CENTER, 3.5f));
        educationUnderline = new Paragraph(educationLineChunk);
        educationUnderline.setSpacingAfter(25);

        // Adds the header blocks in reading order. The Education heading goes in as a bare Chunk,
        // and its leading and trailing newlines supply the line breaks around it.
        try {
            document.add(namePara);
            document.add(addressPara);
            document.add(zipPara2);
            document.add(phonePara2);
            document.add(headSum);
            document.add(summaryUnderline);
            document.add(SumDet);
            document.add(educationHeadChunk);
            document.add(educationUnderline);


        } catch (DocumentException e) {

            // A failure here is only logged, and the later sections are still written.
            e.printStackTrace();
        }

        // "0" marks a field left empty when it was saved
        int leng =sp.getInt("loopSize", 0);
        // leng is the entry count saved by Education. With no loopSize it is 0, and the section is
        // the heading and rule alone.
        for(int t=0;t<leng;t++)
        {
            // Keys missing below the count read as "Default", which is not "0" and so is printed
            // as text.
            String schools = sp.getString("School"+t, "Default");
            String years = sp.getString("Year"+t, "Default");
            String degrs = sp.getString("Degree"+t, "Default");
            String grs = sp.getString("Grade"+t, "Default");
            // A blank school drops the whole entry. A blank year or grade only drops the " , "
            // part, so School "X" with Year "0" prints just "X".
            try {
            if(!schools.equals("0")) {
                if(!years.equals("0"))
                {
                    // eFont, bold 14pt, sets school lines apart from the plain 14pt degree lines
                    // below.
                    schoolChunk = new Chunk(schools+" , "+years,eFont);//school
                }else
                {
                    schoolChunk = new Chunk(schools,eFont);
                }
                eduSchoolPara = new Paragraph(12);
                eduSchoolPara.add(schoolChunk);
                eduSchoolPara.setSpacingAfter(15);
                document.add(eduSchoolPara);
                // The degree line appears only if a degree was given, so a grade without a degree
                // is not printed. Degree "BSc" with grade "A" prints "BSc , A"; with grade "0" it
                // prints just "BSc".
                if(!degrs.equals("0"))
                {
                    if(grs.equals("0"))
                    {
                        degreeChunk = new Chunk(degrs,tFont);//degree
                    }else
                    {
                        degreeChunk = new Chunk(degrs+" , "+grs,tFont);
                    }
                    eduDegreePara = new Paragraph(12);
                    eduDegreePara.add(degreeChunk);
                    eduDegreePara.setSpacingAfter(25);
                    document.add(eduDegreePara);
                }
            }
            } catch (DocumentException e) {

                // A failed add is only logged, and the loop goes on with the next entry.
                e.printStackTrace();
            }
        }

        // Unlike Education, the Experience heading and rule appear only when this count is
        // nonzero.
        int lengexp =sp.getInt("loopSizeExp", 0);

        if(lengexp!=0){
            headExp= new Paragraph(20);
            chExp=new Chunk("Experience\n", nFont);
            headExp.add(chExp);
            headExp.setSpacingBefore(12);
            expLineChunk = new Chunk(new LineSeparator(2.0f, 95, BaseColor.DARK_GRAY, Element.ALIGN_CENTER, 3.5f));
            expUnderline = new Paragraph(expLineChunk);
            expUnderline.setSpacingAfter(25);
            try {
                document.add(headExp);
                document.add(expUnderline);
            } catch (DocumentException e) {

                e.printStackTrace();
            }

            for(int t=0;t<lengexp;t++)
            {
                String wrkplace = sp.getString("Where"+t, "Default");
                String period = sp.getString("When"+t, "Default");
                String jobtitle = sp.getString("JobTitle"+t, "Default");
                String detexp = sp.getString("Details"+t, "Default");
                try {
                // A "0" workplace skips the entry, while a "0" period drops only the " , " suffix
                // from the workplace line.
                if(!wrkplace.equals("0")) {


                    if(!period.equals("0"))
                    {
                        whereChunk = new Chunk(wrkplace+" , "+period,eFont);//workplace
                    }else
                    {
                        whereChunk= new Chunk(wrkplace,eFont);
                    }
                    expWherePara = new Paragraph(12);
                    expWherePara.add(whereChunk);
                    expWherePara.setSpacingAfter(20);
                    document.add(expWherePara);
                    if(!jobtitle.equals("0"))
                    {
                        jobTitleChunk = new Chunk(jobtitle,cFont);//job title
                        expJobTitlePara = new Paragraph(12);
                        expJobTitlePara.add(jobTitleChunk);
                        expJobTitlePara.setSpacingAfter(15);
                        document.add(expJobTitlePara);
                        // Details print only under a shown job title. With workplace "X", period
                        // "0", job title "0" and details "Y", only "X" is printed.
                        if(!detexp.equals("0"))
                        {
                            detailsChunk = new Chunk(detexp,tFont);//details
                            expDetailsPara = new Paragraph(12);
                            expDetailsPara.add(detailsChunk);
                            expDetailsPara.setSpacingAfter(20);
                            document.add(expDetailsPara);
                        }

                    }
                }
                } catch (DocumentException e) {

                    e.printStackTrace();
                }


            }
        }


        // Uses the same indexed pattern. Entries that are missing default to "0" and print
        // nothing.
        int lengskl =sp.getInt("loopSizeSkills", 0);
        // The Skills heading and rule appear only when loopSizeSkills is nonzero, and each stored
        // skill becomes its own bullet paragraph.
        if(lengskl!=0){skillsHeadChunk=new Chunk( " Skills\n", nFont);//Skills
            headSkil= new Paragraph(20);
            headSkil.add(skillsHeadChunk);
            headSkil.setSpacingBefore(20);
            headSkil.setSpacingAfter(10);
            skillsLineChunk = new Chunk(new LineSeparator(2.0f, 95, BaseColor.DARK_GRAY, Element.ALIGN_CENTER, 3.5f));
            skillsUnderline = new Paragraph(skillsLineChunk);
            skillsUnderline.setSpacingAfter(25);
            try {
                document.add(headSkil);
                document.add(skillsUnderline);
            } catch (DocumentException e) {

                e.printStackTrace();
            }

            for(int rr=0; rr<lengskl;rr++)
            {
                String strskl=sp.getString("Skills"+rr, "0");
                try {
                if(!strskl.equals("0"))
                {
                    // The leading newline and " * " put each skill on a fresh line as a bullet;
                    // for example, "Java" prints as "* Java".
                    chSkList =new Chunk("\n * "+strskl,tFont);//Skills
                    skillPara = new Paragraph(10);
                    skillPara.add(chSkList);
                    skillPara.setSpacingAfter(5);
                    skillPara.setSpacingBefore(5);
                    document.add(skillPara);
                }
                } catch (DocumentException e) {

                    e.printStackTrace();
                }
            }
        }

        // Closing finishes and flushes the PDF. It must come before showing the button, which
        // hands the file to another app.
        document.close();
        setContentView(R.layout.menu);
        Button btn = findViewById(R.id.button1);
        btn.setOnClickListener(new View.OnClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onClick(View v) {
                File file = new File(Environment.getExternalStorageDirectory(),"Resume"+timeStamp+".pdf");
                Uri path = Uri.fromFile(file);
                Intent pdfOpenintent = new Intent(Intent.ACTION_VIEW);
                pdfOpenintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                pdfOpenintent.setDataAndType(path, "application/pdf");
                try {
                    // When no installed app handles application/pdf, the exception is caught and
                    // the click does nothing.
                    startActivity(pdfOpenintent);
                }
                catch (ActivityNotFoundException e) {

                }

            }
        });
    }
}
