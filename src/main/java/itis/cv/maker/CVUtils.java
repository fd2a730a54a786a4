package itis.cv.maker;

public class CVUtils {
				/**
				 * This is the preferences file shared by every screen. Education, Experience,
				 * Skills, Summary and Name.MyPREFERENCES also spell "MyPrefs" literally, so a rename
				 * must change them too.
				 */
				public static final String MyPREFERENCES = "MyPrefs";
				/*Below are the values used in saving and retrieving in SP
				 * DO NOT CHANGE THEM
				 */
				public static final String Name = "NAMEONCV";
				/**
				 * Changing a value orphans data already stored under the old key.
				 */
				public static final String School = "SCHOOL";
				public static final String Year = "YEAR";
				public static final String Degree = "DEGREE";
				public static final String Grade = "GRADE";
				public static final String Address = "ADDRESS";
				public static final String Zipcode= "ZIPCODE";
				public static final String Summary= "SUMMARY";
				public static final String Phone= "Phone";

				/*
				 * Add more keys here like wise
				 */


				/*In case of spelling mistaken in above data
				 * simple change the String at right
				 */



		
}
