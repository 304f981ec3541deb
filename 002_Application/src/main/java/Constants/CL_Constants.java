/*
 * Shared constants held in an interface, so any class that implements it, such as the splash
 * window, can use the version text, fonts and date patterns without qualifying them. Interface
 * fields are implicitly public, static and final, so each Font and DateFormat below is a single
 * instance. It is created once when the interface is initialized and then shared by every user.
 */
package Constants;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{
	/**
	 * The part before the first dot is drawn as the large number on the splash screen, so
	 * "2026.0.0" shows as "2026".
	 */
	public static final String VERSION = "2026.0.0";
	/**
	 * Built by constant concatenation, so it follows VERSION with no extra edit; the splash window
	 * uses it as its title.
	 */
	public static final String SOFTWARE = "EasyVoiceIP (B) v" + VERSION;
	
	/**
	 * Names follow FONT_family_style_size. If the "Arial Unicode MS" family is not installed,
	 * java.awt.Font falls back to a default font rather than failing.
	 */
	public static final Font FONT_ARIAL_PLAIN_11 = new Font( "Arial Unicode MS", Font.PLAIN, 11 );
	public static final Font FONT_ARIAL_PLAIN_12 = new Font( "Arial Unicode MS", Font.PLAIN, 12 );
	public static final Font FONT_ARIAL_PLAIN_13 = new Font( "Arial Unicode MS", Font.PLAIN, 13 );
	public static final Font FONT_ARIAL_PLAIN_14 = new Font( "Arial Unicode MS", Font.PLAIN, 14 );
	public static final Font FONT_ARIAL_PLAIN_16 = new Font( "Arial Unicode MS", Font.PLAIN, 16 );
	public static final Font FONT_ARIAL_PLAIN_18 = new Font( "Arial Unicode MS", Font.PLAIN, 18 );
	public static final Font FONT_ARIAL_PLAIN_20 = new Font( "Arial Unicode MS", Font.PLAIN, 20 );
	/**
	 * This 62-point size is the one the splash screen uses for the version number.
	 */
	public static final Font FONT_ARIAL_PLAIN_62 = new Font( "Arial Unicode MS", Font.PLAIN, 62 );
	public static final Font FONT_ARIAL_BOLD_11 = new Font( "Arial Unicode MS", Font.BOLD, 11 );
	public static final Font FONT_ARIAL_BOLD_12 = new Font( "Arial Unicode MS", Font.BOLD, 12 );
	public static final Font FONT_ARIAL_BOLD_13 = new Font( "Arial Unicode MS", Font.BOLD, 13 );
	public static final Font FONT_ARIAL_BOLD_14 = new Font( "Arial Unicode MS", Font.BOLD, 14 );
	public static final Font FONT_ARIAL_BOLD_16 = new Font( "Arial Unicode MS", Font.BOLD, 16 );
	public static final Font FONT_ARIAL_BOLD_18 = new Font( "Arial Unicode MS", Font.BOLD, 18 );
	public static final Font FONT_ARIAL_BOLD_20 = new Font( "Arial Unicode MS", Font.BOLD, 20 );
	public static final Font FONT_ARIAL_BOLD_24 = new Font( "Arial Unicode MS", Font.BOLD, 24 );
	public static final Font FONT_ARIAL_BOLD_32 = new Font( "Arial Unicode MS", Font.BOLD, 32 );
	public static final Font FONT_ARIAL_BOLD_48 = new Font( "Arial Unicode MS", Font.BOLD, 48 );
	public static final Font FONT_COURIER_PLAIN_12 = new Font( "Courier", Font.PLAIN, 12 );
	
	/**
	 * HH is the 0–23 hour and mm the minute, so 9:05 in the evening formats as "21:05".
	 */
	public static final DateFormat DATEFORMATHHmm = new SimpleDateFormat( "HH:mm" );
	public static final DateFormat DATEFORMATHHmmss = new SimpleDateFormat( "HH:mm:ss" );
	public static final DateFormat DATEFORMATyyyy = new SimpleDateFormat( "yyyy" );
	public static final DateFormat DATEFORMATMMyyyy = new SimpleDateFormat( "MMyyyy" );
	public static final DateFormat DATEFORMATyyyyMMdd = new SimpleDateFormat( "yyyyMMdd" );
	/**
	 * This pattern puts the day before the month, so day 05 of month 03 gives yyyy0503 rather than
	 * the yyyy0305 of the pattern above.
	 */
	public static final DateFormat DATEFORMATyyyyddMM = new SimpleDateFormat( "yyyyddMM" );
	public static final DateFormat DATEFORMATMMddyyyy= new SimpleDateFormat( "MM/dd/yyyy" );
	public static final DateFormat DATEFORMATddMMyyyy= new SimpleDateFormat( "dd/MM/yyyy" );
	public static final DateFormat DATEFORMATMMddyyyyHHmm = new SimpleDateFormat( "MM/dd/yyyy HH:mm" );
	public static final DateFormat DATEFORMATddMMyyyyHHmm = new SimpleDateFormat( "dd/MM/yyyy HH:mm" );
	public static final DateFormat DATEFORMATMMddyyyyHHmmss = new SimpleDateFormat( "MM/dd/yyyy HH:mm:ss" );
	public static final DateFormat DATEFORMATddMMyyyyHHmmss = new SimpleDateFormat( "dd/MM/yyyy HH:mm:ss" );
	/**
	 * These forms have fixed width and no separators, so the year-first, month-second ones sort
	 * chronologically when compared as plain strings.
	 */
	public static final DateFormat DATEFORMATyyyyMMddHHmm = new SimpleDateFormat( "yyyyMMddHHmm" );
	public static final DateFormat DATEFORMATyyyyddMMHHmm = new SimpleDateFormat( "yyyyddMMHHmm" );
	public static final DateFormat DATEFORMATyyyyMMddHHmmss = new SimpleDateFormat( "yyyyMMddHHmmss" );
	public static final DateFormat DATEFORMATyyyyddMMHHmmss = new SimpleDateFormat( "yyyyddMMHHmmss" );
}
