/*
 * Shows a paged credits screen: a single column of up to 30 text labels between two empty side
 * panels, which moves on one page whenever the user presses a key or clicks. All text comes from
 * Global.getMessage by fixed message number. reset() sets the page counter from the
 * CREDITS_EXTRA_PAGES setting, so that many pages of 30 script lines come before the six credits
 * pages, numbered 0 to 5. After page 5 the next press resets and shows the main menu and rewinds
 * this screen, so it starts over the next time it is shown.
 */
package gui;

import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Every listener registered here ends in nextPage, so the page changes only through reset and
 * nextPage.
 */
public class Credits extends BackgroundPanel {

	private static final long serialVersionUID=9;
	/**
	 * state is the page on screen: negative values are extra script pages, 0 to 5 are credits
	 * pages, and anything above 5 ends the credits. artCount counts pages turned since reset and
	 * selects each script page's block of messages.
	 */
	int state=0,artCount=0;
	BorderLayout borderLayout1=new BorderLayout();
	JPanel jPanel1=new JPanel();
	/**
	 * Kept so nextPage can hand control back to the main menu after the last page.
	 */
	MainMenu mainMenu;
	TheScreen theScreen;
	GridLayout gridLayout1=new GridLayout();
	JPanel jPanel2=new JPanel();
	JPanel jPanel3=new JPanel();

	public Credits(TheScreen theScr, MainMenu mm, Image im) {
		super(im);
		theScreen=theScr;
		mainMenu=mm;
		// A failure in jbInit is only printed, so the panel is still created but may be only
		// partly set up.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	private void jbInit() throws Exception {
		this.setCursor(Cursor.getDefaultCursor());
		this.setLayout(borderLayout1);
		this.setBackground(Color.black);
		this.setOpaque(true);
		// At the preferred width of 1024, the side panels' 400 and 300 leave 324 pixels for the
		// centre column. BorderLayout stretches all three panels to the full height, so the
		// heights of 10 do not limit anything.
		this.setPreferredSize(new Dimension(1024, 10));
		this.addMouseListener(new Credits_this_mouseAdapter(this));
		this.addKeyListener(new Credits_this_keyAdapter(this));
		jPanel1.setBackground(Color.black);
		// The child panels are transparent so whatever this panel paints shows through behind the
		// text.
		jPanel1.setOpaque(false);
		jPanel1.addMouseListener(new Credits_jPanel1_mouseAdapter(this));
		jPanel1.setLayout(gridLayout1);
		gridLayout1.setColumns(1);
		// With rows fixed at 30, GridLayout gives each label one equal-height row. No page adds
		// more than 30 labels, so the text never spills into a second column.
		gridLayout1.setRows(30);
		jPanel2.setBackground(Color.black);
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(400, 10));
		jPanel2.addMouseListener(new Credits_jPanel2_mouseAdapter(this));
		jPanel3.setBackground(Color.black);
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(300, 10));
		jPanel3.addMouseListener(new Credits_jPanel3_mouseAdapter(this));
		this.add(jPanel2,BorderLayout.WEST);
		this.add(jPanel3,BorderLayout.EAST);
		this.add(jPanel1,BorderLayout.CENTER);
		// Called last so the first page is built after the panels are in place.
		reset();
	}

	public void reset() {
		state=0;
		int i=Global.SETTINGS_DATA.getVal("CREDITS_EXTRA_PAGES");
		// Example: with the setting at 2, state starts at -2, so two script pages come before
		// credits page 0. A negative setting would start on a later credits page instead.
		state=state-i;
		artCount=0;
		updateAll();
	}
	/**
	 * Each call takes the next grid row, so the order of calls is the top-to-bottom order on
	 * screen.
	 */
	public void addLabel(String text,int fontSize) {
		JLabel jLabel=new JLabel(""+text);
		// Sizes above 14 use the big font in plain style; anything smaller uses the small font in
		// bold. Empty text at size 0 is used as a blank spacer row.
		if (fontSize>14) {
			  jLabel.setFont(new java.awt.Font(Global.bigFontName1, 0, fontSize));
		}
		else {
			  jLabel.setFont(new java.awt.Font(Global.smallFontName1, Font.BOLD, fontSize));
		}
		jLabel.setForeground(Color.white);
		jPanel1.add(jLabel);
	}
	public void nextPage() {
		// Both counters move together, so artCount always equals the number of pages turned since
		// reset.
		state=state+1;
		artCount=artCount+1;
		// Past the last credits page: main menu state is reset before it is shown.
		if (state>5) {
			mainMenu.reset();
			theScreen.showPanel(mainMenu);
			// Rewinds this screen after leaving it, so the next visit starts from the first page
			// again.
			reset();
		}
		else {
			updateAll();
		}
	}
	/**
	 * Rebuilds the centre column for the current state by clearing it and adding that page's
	 * labels in order. A state outside every branch leaves the column empty.
	 */
	public void updateAll() {
  	int huge=32;
  	int large=18;
  	int small=12;
  		this.jPanel1.removeAll();
  		// Called after removing the old labels, before this page's labels are added.
  		this.updateUI();
  		// extra pages before the credits proper show 30 script lines each
  		if (state<0) {
  			// Script page blocks are 30 messages long and start at 600. Example: artCount 0 shows
  			// messages 600 to 629, and artCount 1 shows 630 to 659.
  			int scriptStart=600+(artCount*30);
  			for (int i=0;i<30;i++) {
  				addLabel(Global.getMessage(scriptStart+i),large);
  			}
      }
      // Credits pages 0 to 5 each open with a spacer, message 71 in the huge size and another
      // spacer. Page 0 then lists headings, each followed by small lines, and uses 26 rows.
      if (state==0) {
      	addLabel("",0);
      	addLabel(Global.getMessage(71),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(72),large);
      	addLabel(Global.getMessage(1002)+" ("+Global.getMessage(1001)+")",small);
      	addLabel(Global.getMessage(1004)+" ("+Global.getMessage(1003)+")",small);
      	addLabel("",0);
      	addLabel(Global.getMessage(73),large);
      	addLabel(Global.getMessage(1002)+" ("+Global.getMessage(1001)+")",small);
      	addLabel("",0);
      	addLabel(Global.getMessage(74),large);
      	addLabel(Global.getMessage(1005),small);
      	addLabel("",0);
      	addLabel(Global.getMessage(75),large);
      	addLabel(Global.getMessage(1006),small);
      	addLabel("",0);
      	addLabel(Global.getMessage(76),large);
      	addLabel(Global.getMessage(1002)+" ("+Global.getMessage(1001)+")",small);
      	addLabel(Global.getMessage(1004)+" ("+Global.getMessage(1003)+")",small);
      	addLabel("",0);
      	addLabel(Global.getMessage(77),large);
      	addLabel(Global.getMessage(1007),small);
      	addLabel("",0);
      	addLabel(Global.getMessage(78),large);
      	addLabel(Global.getMessage(1002)+" ("+Global.getMessage(1001)+")",small);
      	addLabel(Global.getMessage(1007),small);

      }
      else if (state==1) {
  			// Pages 1 to 4 each put heading 80 over 26 consecutive small messages: 1007 and 1008
  			// to 1032 here, then 1033 to 1058, 1059 to 1084 and 1085 to 1110. Each page uses 30
  			// rows.
  			addLabel("",0);
      	addLabel(Global.getMessage(71),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(80),large);
      	addLabel(Global.getMessage(1008),small);
      	addLabel(Global.getMessage(1007),small);
      	addLabel(Global.getMessage(1009),small);
      	addLabel(Global.getMessage(1010),small);
      	addLabel(Global.getMessage(1011),small);
      	addLabel(Global.getMessage(1012),small);
      	addLabel(Global.getMessage(1013),small);
      	addLabel(Global.getMessage(1014),small);
      	addLabel(Global.getMessage(1015),small);
      	addLabel(Global.getMessage(1016),small);
      	addLabel(Global.getMessage(1017),small);
      	addLabel(Global.getMessage(1018),small);
      	addLabel(Global.getMessage(1019),small);
      	addLabel(Global.getMessage(1020),small);
      	addLabel(Global.getMessage(1021),small);
      	addLabel(Global.getMessage(1022),small);
      	addLabel(Global.getMessage(1023),small);
      	addLabel(Global.getMessage(1024),small);
      	addLabel(Global.getMessage(1025),small);
      	addLabel(Global.getMessage(1026),small);
      	addLabel(Global.getMessage(1027),small);
      	addLabel(Global.getMessage(1028),small);
      	addLabel(Global.getMessage(1029),small);
      	addLabel(Global.getMessage(1030),small);
      	addLabel(Global.getMessage(1031),small);
      	addLabel(Global.getMessage(1032),small);
      }
      else if (state==2) {
  			addLabel("",0);
      	addLabel(Global.getMessage(71),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(80),large);
      	addLabel(Global.getMessage(1033),small);
      	addLabel(Global.getMessage(1034),small);
      	addLabel(Global.getMessage(1035),small);
      	addLabel(Global.getMessage(1036),small);
      	addLabel(Global.getMessage(1037),small);
      	addLabel(Global.getMessage(1038),small);
      	addLabel(Global.getMessage(1039),small);
      	addLabel(Global.getMessage(1040),small);
      	addLabel(Global.getMessage(1041),small);
      	addLabel(Global.getMessage(1042),small);
      	addLabel(Global.getMessage(1043),small);
      	addLabel(Global.getMessage(1044),small);
      	addLabel(Global.getMessage(1045),small);
      	addLabel(Global.getMessage(1046),small);
      	addLabel(Global.getMessage(1047),small);
      	addLabel(Global.getMessage(1048),small);
      	addLabel(Global.getMessage(1049),small);
      	addLabel(Global.getMessage(1050),small);
      	addLabel(Global.getMessage(1051),small);
      	addLabel(Global.getMessage(1052),small);
      	addLabel(Global.getMessage(1053),small);
      	addLabel(Global.getMessage(1054),small);
      	addLabel(Global.getMessage(1055),small);
      	addLabel(Global.getMessage(1056),small);
      	addLabel(Global.getMessage(1057),small);
      	addLabel(Global.getMessage(1058),small);
      }
      else if (state==3) {
  			addLabel("",0);
      	addLabel(Global.getMessage(71),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(80),large);
      	addLabel(Global.getMessage(1059),small);
      	addLabel(Global.getMessage(1060),small);
      	addLabel(Global.getMessage(1061),small);
      	addLabel(Global.getMessage(1062),small);
      	addLabel(Global.getMessage(1063),small);
      	addLabel(Global.getMessage(1064),small);
      	addLabel(Global.getMessage(1065),small);
      	addLabel(Global.getMessage(1066),small);
      	addLabel(Global.getMessage(1067),small);
      	addLabel(Global.getMessage(1068),small);
      	addLabel(Global.getMessage(1069),small);
      	addLabel(Global.getMessage(1070),small);
      	addLabel(Global.getMessage(1071),small);
      	addLabel(Global.getMessage(1072),small);
      	addLabel(Global.getMessage(1073),small);
      	addLabel(Global.getMessage(1074),small);
      	addLabel(Global.getMessage(1075),small);
      	addLabel(Global.getMessage(1076),small);
      	addLabel(Global.getMessage(1077),small);
      	addLabel(Global.getMessage(1078),small);
      	addLabel(Global.getMessage(1079),small);
      	addLabel(Global.getMessage(1080),small);
      	addLabel(Global.getMessage(1081),small);
      	addLabel(Global.getMessage(1082),small);
      	addLabel(Global.getMessage(1083),small);
      	addLabel(Global.getMessage(1084),small);
      }
      else if (state==4) {
  			addLabel("",0);
      	addLabel(Global.getMessage(71),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(80),large);
      	addLabel(Global.getMessage(1085),small);
      	addLabel(Global.getMessage(1086),small);
      	addLabel(Global.getMessage(1087),small);
      	addLabel(Global.getMessage(1088),small);
      	addLabel(Global.getMessage(1089),small);
      	addLabel(Global.getMessage(1090),small);
      	addLabel(Global.getMessage(1091),small);
      	addLabel(Global.getMessage(1092),small);
      	addLabel(Global.getMessage(1093),small);
      	addLabel(Global.getMessage(1094),small);
      	addLabel(Global.getMessage(1095),small);
      	addLabel(Global.getMessage(1096),small);
      	addLabel(Global.getMessage(1097),small);
      	addLabel(Global.getMessage(1098),small);
      	addLabel(Global.getMessage(1099),small);
      	addLabel(Global.getMessage(1100),small);
      	addLabel(Global.getMessage(1101),small);
      	addLabel(Global.getMessage(1102),small);
      	addLabel(Global.getMessage(1103),small);
      	addLabel(Global.getMessage(1104),small);
      	addLabel(Global.getMessage(1105),small);
      	addLabel(Global.getMessage(1106),small);
      	addLabel(Global.getMessage(1107),small);
      	addLabel(Global.getMessage(1108),small);
      	addLabel(Global.getMessage(1109),small);
      	addLabel(Global.getMessage(1110),small);
      }
      else if (state==5) {
  			// The last page, 18 rows, ends with a second huge heading, 1310, and its own block,
  			// 1311 to 1316.
  			addLabel("",0);
      	addLabel(Global.getMessage(71),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(80),large);
      	addLabel(Global.getMessage(1111),small);
      	addLabel("",0);
      	addLabel(Global.getMessage(81),large);
      	addLabel(Global.getMessage(1007),small);
      	addLabel("",0);
      	addLabel("",0);
      	addLabel(Global.getMessage(1310),huge);
      	addLabel("",0);
      	addLabel(Global.getMessage(1311),large);
      	addLabel(Global.getMessage(1312),small);
      	addLabel(Global.getMessage(1313),small);
      	addLabel(Global.getMessage(1314),small);
      	addLabel(Global.getMessage(1315),small);
      	addLabel(Global.getMessage(1316),small);
      }
  }
  /**
   * Each handler ignores its event and moves on exactly one page.
   */
  void jPanel1_mousePressed(MouseEvent e) {
  	nextPage();
  }
	/**
	 * A key press reaches this only while the panel holds keyboard focus.
	 */
	void this_keyPressed(KeyEvent e) {
  	nextPage();
	}
	void this_mousePressed(MouseEvent e) {
  	nextPage();
	}
	void jEditorPane1_mouseReleased(MouseEvent e) {
  	nextPage();
	}
	void jPanel2_mousePressed(MouseEvent e) {
  	nextPage();
	}
	void jPanel3_mousePressed(MouseEvent e) {
  	nextPage();
	}
}
