/*
 * Gathers shared constants: font instances, date formats, base addresses, a local upgrade file
 * path and key name strings. Every field of an interface is implicitly public, static and final. A
 * class that implements the interface, as the about dialog does, reads these fields without
 * qualification. Each object is created once, when the interface is first initialized, and that
 * single instance is shared by every user of the constant.
 */
package Constants;

import Util.CL_Path;

import java.awt.Font;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public interface CL_Constants
{
	String VERSION     = "2026.0.0";
	String SOFTWARE    = "EasyVoiceIP";
	String PREFIX1     = "EV";

	/**
	 * Plain and bold instances of one family, with the suffix giving the point size; Font objects
	 * are immutable, so every caller can share these instances.
	 */
	Font FONT_ARIAL_PLAIN_11  = new Font("Arial Unicode MS", Font.PLAIN, 11);
	Font FONT_ARIAL_PLAIN_12  = new Font("Arial Unicode MS", Font.PLAIN, 12);
	Font FONT_ARIAL_PLAIN_13  = new Font("Arial Unicode MS", Font.PLAIN, 13);
	Font FONT_ARIAL_PLAIN_14  = new Font("Arial Unicode MS", Font.PLAIN, 14);
	Font FONT_ARIAL_PLAIN_16  = new Font("Arial Unicode MS", Font.PLAIN, 16);
	
	Font FONT_ARIAL_PLAIN_62  = new Font("Arial Unicode MS", Font.PLAIN, 62);
	
	Font FONT_ARIAL_BOLD_11   = new Font("Arial Unicode MS", Font.BOLD, 11);
	Font FONT_ARIAL_BOLD_12   = new Font("Arial Unicode MS", Font.BOLD, 12);
	Font FONT_ARIAL_BOLD_13   = new Font("Arial Unicode MS", Font.BOLD, 13);
	Font FONT_ARIAL_BOLD_14   = new Font("Arial Unicode MS", Font.BOLD, 14);
	Font FONT_ARIAL_BOLD_16   = new Font("Arial Unicode MS", Font.BOLD, 16);
	Font FONT_ARIAL_BOLD_18   = new Font("Arial Unicode MS", Font.BOLD, 18);
	Font FONT_ARIAL_BOLD_20   = new Font("Arial Unicode MS", Font.BOLD, 20);
	Font FONT_ARIAL_BOLD_24   = new Font("Arial Unicode MS", Font.BOLD, 24);
	Font FONT_ARIAL_BOLD_32   = new Font("Arial Unicode MS", Font.BOLD, 32);

	Font FONT_COURIER_PLAIN_12  = new Font("Courier", Font.PLAIN, 12);

	/**
	 * Patterns use SimpleDateFormat letters: HH is the 24-hour clock, mm minutes, ss seconds, MM
	 * month, dd day and yyyy year.
	 */
	DateFormat DATEFORMATHHmm              = new SimpleDateFormat("HH:mm");
	DateFormat DATEFORMATHHmmss            = new SimpleDateFormat("HH:mm:ss");
	
	DateFormat DATEFORMATMMyyyy            = new SimpleDateFormat("MMyyyy");
	DateFormat DATEFORMATyyyyMMdd          = new SimpleDateFormat("yyyyMMdd");
	/**
	 * Day comes before month here: the ninth day of the third month formats as the year followed
	 * by 0903, while yyyyMMdd gives the year followed by 0309.
	 */
	DateFormat DATEFORMATyyyyddMM          = new SimpleDateFormat("yyyyddMM");
	
	DateFormat DATEFORMATMMddyyyy           = new SimpleDateFormat("MM/dd/yyyy");
	DateFormat DATEFORMATddMMyyyy           = new SimpleDateFormat("dd/MM/yyyy");
	
	DateFormat DATEFORMATMMddyyyyHHmm        = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	DateFormat DATEFORMATddMMyyyyHHmm        = new SimpleDateFormat("dd/MM/yyyy HH:mm");
	
	DateFormat DATEFORMATMMddyyyyHHmmss      = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss");
	DateFormat DATEFORMATddMMyyyyHHmmss      = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
	
	DateFormat DATEFORMATyyyyMMddHHmm        = new SimpleDateFormat("yyyyMMddHHmm");
	DateFormat DATEFORMATyyyyddMMHHmm        = new SimpleDateFormat("yyyyddMMHHmm");
	
	DateFormat DATEFORMATyyyyMMddHHmmss      = new SimpleDateFormat("yyyyMMddHHmmss");
	DateFormat DATEFORMATyyyyddMMHHmmss      = new SimpleDateFormat("yyyyddMMHHmmss");
	
	/**
	 * Each address ending in LANGUAGE= is incomplete on its own; callers append a language code,
	 * as the about dialog does with the current language.
	 */
	String URL_DOWNLOADS       = "https://www.vendor.example/downloads.aspx?LANGUAGE=";
	String URL_EUROPESOFTWARES = "https://www.vendor.example/default.aspx?LANGUAGE=";
	String URL_SOFTWARE        = "https://www.vendor.example/shareware-windows-macintosh-linux-solaris-easyvoiceip/easyvoiceip.aspx?LANGUAGE=";
	String URL_INSTALL         = "https://activ.vendor.example/install.aspx?";
	String URL_SUPPORT         = "https://e-commerce-support.vendor.example/default.aspx?LANGUAGE=";
	String URL_ADVERTISING     = "https://redirections.vendor.example/redirections.aspx?SOFTWARE=EV&LANGUAGE=";
	String URL_UPGRADE         = "https://www.vendor.example/UPGRADE/easyvoiceip.txt";
	
	/**
	 * Built from CL_Path.getDefault() once, when the interface is initialized, so a later change
	 * to that default path does not change this value.
	 */
	String PATH_UPGRADE        = CL_Path.getDefault()+"Upgrade/easyvoiceip.txt";
	
	/**
	 * Plain key names only; nothing in this interface assigns them values.
	 */
	String KEY                 = "EXKEY";
	String YEARKEY             = "EXYEARKEY";
	String OKKEY               = "EXOKKEY";
	String NAMEKEY             = "EXNAMEKEY";
	String LICENCEKEY          = "EXLICENCEKEY";
	String HTTPKEY             = "EXHTTPKEY";
	String DECLAREDKEY         = "EXDECLAREDKEY";
	String PIRATEKEY           = "EXPIRATEKEY";
}
