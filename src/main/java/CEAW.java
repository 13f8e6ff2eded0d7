/*
 * Starts the game: it fixes paths, asks for the language and machine spec when they read 0, picks
 * windowed or full-screen mode from the OS version, sets the music default, checks that settings
 * can be saved, then builds the main screen and starts the background image loader. One
 * MediaTrackerThread loads the images for each dialog before that dialog is shown, then gets the
 * screen and is stored in Global.mt. The check methods above main each end the process through
 * System.exit on their failure path.
 */
import game.Global;
import game.MediaTrackerThread;

import gui.LanguageSelection;
import gui.MyJDialog;
import gui.TheScreen;
import gui.TwoSelectionDialog;

import java.util.GregorianCalendar;
import java.util.Vector;

import javax.swing.JOptionPane;

public class CEAW
{
	/**
	 * Runs cp2 once per letter on one shared vector; cp2 adds an entry only while the vector is
	 * empty, so the first call leaves one element and the later calls change nothing. The exit
	 * runs only if the vector is still empty at the end.
	 */
	public static void cp()
	{
		Vector v = new Vector();
		cp2(v, "C");
		cp2(v, "D");
		cp2(v, "E");
		cp2(v, "F");
		cp2(v, "G");
		cp2(v, "H");
		cp2(v, "I");
		cp2(v, "J");
		cp2(v, "K");
		cp2(v, "L");
		cp2(v, "M");
		cp2(v, "N");
		cp2(v, "O");
		cp2(v, "P");
		cp2(v, "Q");
		cp2(v, "R");
		cp2(v, "S");
		cp2(v, "T");
		cp2(v, "U");
		cp2(v, "V");
		cp2(v, "W");
		cp2(v, "X");
		cp2(v, "Y");
		cp2(v, "Z");
		if (v.size()==0) System.exit(2323);
	}
	
	public static void cp2(Vector v, String string)
	{
		if (v.size()==0)
		try
		{
			v.add(new String("j"));
		}
		catch (Exception e)
		{}
	}

		///////////////////////////////
		// CEAW copy protection
		///////////////////////////////

	public static void matrixCP()
	{
		try
		{
			// Blocks in waitFor until the external program in the install path ends. Any exit code
			// other than 1 shows message 99 with the code filled in, then ends the process. Any
			// exception, such as the file being absent, ends it with a different code.
			Process process = Runtime.getRuntime().exec(Global.getInstallPath()+"CmdEaWrez.exe");
			int exitcode = process.waitFor();
			if (exitcode != 1)
			{
				Global.showOkDialog(Global.createLanguageMessage(99,
					new String[] {""+exitcode}), true);
				System.exit(54548);
			}
		}
		catch (Exception e)
		{
			System.exit(46);
		}	
	}


		///////////////////////////////
		// Launcher copy protection
		///////////////////////////////

	public static void slitherineCP()
	{try
{	Process process = Runtime.getRuntime().exec(Global.getInstallPath()+"launcher.exe");
	// Same pattern as matrixCP, but with another executable, another expected exit code and
	// message 146.
	int exitcode = process.waitFor();
	if (exitcode != 1337666)
	{
		Global.showOkDialog(Global.createLanguageMessage(146,
			new String[] {""+exitcode}), true);
		System.exit(54548);
	}
}catch (Exception e){System.exit(46);}	}

	////////////////////////////
	// Expire the beta release
	////////////////////////////

	public static void expireBetaCheck()
	{
		// GregorianCalendar months are zero-based, so the month argument below is one less than
		// the calendar month. Any current time after that point ends the process.
		GregorianCalendar calendar = new GregorianCalendar();
	
		// June 1, 2007
		GregorianCalendar currentDate = new GregorianCalendar(2007, 5, 1);
		
		if (calendar.after(currentDate)) System.exit(1234567);
	}

	public static void main(String[] arg) 
	{
		Global.fixPaths();

		// Created with a null screen. Until setTheScreen is called near the end of main, it is
		// only used through readImages for each dialog before that dialog is shown.
		MediaTrackerThread mt = new MediaTrackerThread(null);

		// Read images: language selection

		LanguageSelection ls = new LanguageSelection(null);
		mt.readImages(ls);
  
		
		if (Global.getLanguage()==0)
		{
			ls.setVisible(true);

			// The chosen button is applied to Global and also written to the LANGUAGE setting.
			Global.setLanguage(ls.getSelectedButton());

			// Save new settings
			Global.SETTINGS_DATA.setVal("LANGUAGE", ls.getSelectedButton());

		}

		// Runs only after the language is settled. fixVariables2 runs later, after the display and
		// music settings are chosen.
		Global.fixVariables();

		if (Global.getMachineSpec()==0)
		{
			TwoSelectionDialog tsd = new TwoSelectionDialog(null,
			Global.getMessage(321),

			Global.getMessage(322),

			Global.getMessage(323),

			Global.createLanguageMessage(127, new String[] { "1.4"} ),

			Global.createLanguageMessage(127, new String[] { "2"} ),

			Global.createLanguageMessage(128, new String[] { "512"} )+" ",
			Global.createLanguageMessage(128, new String[] { "1.5GB"} ));

			mt.readImages(tsd);

			tsd.setVisible(true);

			Global.setMachineSpec(tsd.getSelectedButton());

		}

		String osVersion = System.getProperty("os.version");
		String osArch = System.getProperty("os.arch");
  
		float osv = 0;

		// Keeps only the first two dot-separated parts. For example, "10.5.8" becomes "10.5" and
		// parses to 10.5. A version with one dot or none is left as it is.
		int ind = osVersion.indexOf('.');
		if (ind>=0)
		{
			ind = osVersion.indexOf('.',ind+1);
			if (ind>=0) osVersion = new String(osVersion.substring(0,ind));
		}
		
		// If parsing fails, osv stays 0, which counts as below 10.5 in every check below.
		try	{ osv = Float.valueOf(osVersion.trim()).floatValue(); }
		catch (Exception e) {			} 

System.out.println("OS " +osv);
System.out.println(osArch);

		// Provide full screen mode selection for OS X Leopard
		if (osv<10.5) Global.SETTINGS_DATA.setVal("WINDOWED_MODE", 1);
		else Global.SETTINGS_DATA.setVal("WINDOWED_MODE", 2);

		// The value is 2 only when the branch above set it for 10.5 or later. The dialog answer
		// then replaces it with 1 for button 1, or 0 for any other button.
		if (Global.SETTINGS_DATA.getVal("WINDOWED_MODE")==2)
		{
			TwoSelectionDialog tsd0 = new TwoSelectionDialog(null,
			Global.getMessage(1301),

			Global.getMessage(1302),

			Global.getMessage(1303),

			Global.getMessage(1304),
			Global.getMessage(1305),

			Global.getMessage(1306),

			Global.getMessage(1307));

			mt.readImages(tsd0);

			tsd0.setVisible(true);

			// Save new setting
			Global.SETTINGS_DATA.setVal("WINDOWED_MODE", (tsd0.getSelectedButton()==1)?1:0);
		}

		// Only a stored 2 is replaced; any other stored value is kept.
		if (Global.SETTINGS_DATA.getVal("NO_MUSIC")==2)
		{
			// Music is off by default for OS versions 10.5 and newer
			if (osv>=10.5)	Global.SETTINGS_DATA.setVal("NO_MUSIC", 1);
			else Global.SETTINGS_DATA.setVal("NO_MUSIC", 0);
		}

		Global.fixVariables2();

		Global.SETTINGS_DATA.setVal("SAVE_CHECK", 0);

		// After SAVE_CHECK is written, saveError is checked. If it is set, an error dialog is
		// shown and the process exits with 88 before any game screen is built.
		if (Global.SETTINGS_DATA.saveError)
		{
			JOptionPane.showMessageDialog(
				null,
				Global.getMessage(1321),
				Global.getMessage(1320),
				JOptionPane.ERROR_MESSAGE);
			System.exit(88);
		}

		TheScreen ts = new TheScreen();
		// This is a static field, so it is set here before later dialogs read it.
		MyJDialog.ts = ts; // For fast SCREEN reference

		// Read images in the background
		mt.setTheScreen(ts);
		// setTheScreen comes before start, so the loader has the screen from the moment it runs.
		mt.start();
  
		Global.mt = mt;
	}
}
