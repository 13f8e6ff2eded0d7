/*
 * Builds the end-of-war screen that shows how the war ended and offers three buttons that lead
 * away from it. The constructor stores the game, creates a VictoryConditionsPanel and calls
 * jbInit, which nests the panels and sets fonts, icons and button texts once. Each call to
 * updateAll reads the victorious side, swaps the background image and fills in the title and the
 * bottom line. Button clicks reach this class through the separate adapter classes, and the
 * mouse-release handlers switch the screen back to the war window or go to the main menu.
 */
package gui;

import game.AI;
import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Panel that is displayed at the end of the war. It shows the winning side and the date.
 */
public class VictoryPanel extends BackgroundPanel {

	private static final long serialVersionUID = 63L;
	
//	the game object
	Game game ; 
	
//	the panel to display all the owned victory areas and the reasons for a victory
	VictoryConditionsPanel victoryPanel ;
	
	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * Created with a null image; updateAll later gives it one of three backgrounds, depending on
	 * the victorious side.
	 */
	BackgroundPanel jPanel1 = new BackgroundPanel( null );
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new JPanel();
	JPanel jPanel3 = new JPanel();
	JPanel jPanel4 = new JPanel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	GridBagLayout gridBagLayout3 = new GridBagLayout();
	ButtonGroup buttonGroup1 = new ButtonGroup();
	/**
	 * jPanel5 and jPanel6 (82 wide) and jPanel3 and jPanel4 (50 high) stay empty and transparent,
	 * and jbInit puts them west, east, north and south of jPanel1 as margins.
	 */
	JPanel jPanel5 = new JPanel();
	JPanel jPanel6 = new JPanel();
	JPanel jPanel7 = new JPanel();
	JPanel jPanel8 = new JPanel();
	GridBagLayout gridBagLayout4 = new GridBagLayout();
	/**
	 * Title label; its placeholder text is replaced with the outcome title on every updateAll.
	 */
	JLabel jLabel1 = new JLabel();
	GridBagLayout gridBagLayout5 = new GridBagLayout();
	/**
	 * These three toggle buttons sit in jPanel8. Each release handler clears the selection, so a
	 * button never stays latched.
	 */
	JToggleButton jToggleButton1 = new JToggleButton();
	JToggleButton jToggleButton2 = new JToggleButton();
	JToggleButton jToggleButton10 = new JToggleButton();
	BorderLayout borderLayout3 = new BorderLayout();
	JPanel jPanel9 = new JPanel();
	JPanel jPanel10 = new JPanel();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	GridBagLayout gridBagLayout6 = new GridBagLayout();
	/**
	 * Bottom line under the content area. updateAll writes either the dated winner message or the
	 * stalemate message here.
	 */
	JLabel jLabel2 = new JLabel();
	
	
//	constructor
	public VictoryPanel( Image im , Game g ) {
		
		// The image given here is painted by this outer panel. The outcome image is painted by
		// jPanel1 inside it.
		super( im );
		game = g ;
		// This is the panel that reset forwards to. updateAll reads a different
		// VictoryConditionsPanel, the one held by the war window.
		victoryPanel = new VictoryConditionsPanel( g );
		
		try {
			
			// An exception from jbInit is printed and swallowed, so it never leaves the
			// constructor. Any components set up before the failure stay in place.
			jbInit();
		
		}
		catch (Exception exception) {

			exception.printStackTrace();
		
		}
		
	}
	
//	initialize the GUI components
	private void jbInit() throws Exception {
		
		this.setCursor(Cursor.getDefaultCursor());
		
		setLayout(borderLayout1);
		jPanel1.setLayout(borderLayout2);
		jPanel2.setLayout(borderLayout3);
		
		setBackground(Color.black);
		setPreferredSize(new Dimension(1024, 768));
		
		jPanel1.setOpaque(false);
		jPanel1.setPreferredSize(new Dimension(1024, 768));

		// jPanel2 and the other panels inside jPanel1 are non-opaque, so they do not fill their
		// background over the image that jPanel1 draws.
		jPanel2.setOpaque(false);
		jPanel2.setPreferredSize(new Dimension(1024, 768));

		jPanel4.setOpaque(false);
		jPanel4.setPreferredSize(new Dimension(10, 50));
		
		jPanel4.setLayout(gridBagLayout2);
		jPanel3.setOpaque(false);
		jPanel3.setPreferredSize(new Dimension(10, 50));
		
		jPanel3.setLayout(gridBagLayout3);
		jPanel5.setOpaque(false);
		jPanel5.setPreferredSize(new Dimension(82, 10));

		jPanel6.setMinimumSize(new Dimension(10, 10));
		jPanel6.setOpaque(false);
		jPanel6.setPreferredSize(new Dimension(82, 10));
		
		jPanel7.setOpaque(false);
		jPanel7.setPreferredSize(new Dimension(10, 88));

		jPanel7.setLayout(gridBagLayout4);
		jPanel8.setLayout(gridBagLayout5);

		// The large font needs the 460x80 slot to fit a one-line title.
		jLabel1.setFont(new java.awt.Font(Global.bigFontName1, Font.PLAIN, 72));
		jLabel1.setForeground(Color.white);
		jLabel1.setPreferredSize(new Dimension(460, 80));
		
		jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
		jLabel1.setText("Winner");
		
		jToggleButton1.setFont(new java.awt.Font( Global.bigFontName1, 0, 36));
		jToggleButton1.setForeground(Color.white);
		jToggleButton1.setMinimumSize(new Dimension(103, 23));
		jToggleButton1.setPreferredSize(new Dimension(274, 59));
		
		// Each button shows only its icon with centered text on top: it takes no focus on click,
		// paints no border and leaves its content area unfilled.
		jToggleButton1.setRequestFocusEnabled(false);
		jToggleButton1.setBorderPainted(false);
		jToggleButton1.setContentAreaFilled(false);
		jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
		// The mouse listener forwards releases to jToggleButton1_mouseReleased, which does the
		// navigation for this button.
		jToggleButton1.addMouseListener(new gui.VictoryPanel_jToggleButton1_mouseAdapter(this));
		jToggleButton1.setText("");
		jToggleButton1.addActionListener(new gui.VictoryPanel_jToggleButton1_actionAdapter(this));
		jToggleButton1.addActionListener(new gui.VictoryPanel_jToggleButton1_actionAdapter(this));
		
		jToggleButton2.setFont(new java.awt.Font( Global.bigFontName1, 0, 36));
		jToggleButton2.setForeground(Color.white);
		jToggleButton2.setMinimumSize(new Dimension(103, 23));
		jToggleButton2.setPreferredSize(new Dimension(274, 59));
		
		jToggleButton2.setRequestFocusEnabled(false);
		jToggleButton2.setBorderPainted(false);
		jToggleButton2.setContentAreaFilled(false);
		jToggleButton2.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton2.addMouseListener(new gui.VictoryPanel_jToggleButton2_mouseAdapter(this));
		jToggleButton2.setText("");
		jToggleButton2.addActionListener(new gui.VictoryPanel_jToggleButton2_actionAdapter(this));
		jToggleButton2.addActionListener(new gui.VictoryPanel_jToggleButton2_actionAdapter(this));
		
		jToggleButton10.setFont(new java.awt.Font( Global.bigFontName1, 0, 36));
		jToggleButton10.setForeground(Color.white);
		jToggleButton10.setMinimumSize(new Dimension(103, 23));
		jToggleButton10.setPreferredSize(new Dimension(274, 59));
		
		jToggleButton10.setRequestFocusEnabled(false);
		jToggleButton10.setBorderPainted(false);
		jToggleButton10.setContentAreaFilled(false);
		jToggleButton10.setHorizontalTextPosition(SwingConstants.CENTER);
		jToggleButton10.addMouseListener(new gui.VictoryPanel_jToggleButton10_mouseAdapter(this));
		jToggleButton10.setText("");
		jToggleButton10.addActionListener(new gui.VictoryPanel_jToggleButton10_actionAdapter(this));
		
		jPanel8.setOpaque(false);
		jPanel8.setPreferredSize(new Dimension(360, 70));
		jPanel8.setRequestFocusEnabled(true);
		
		jPanel9.setOpaque(false);
		jPanel9.setPreferredSize(new Dimension(10, 100));
		jPanel9.setLayout(gridBagLayout6);
		
		jPanel10.setLayout(gridBagLayout1);
		jPanel10.setOpaque(false);
		
		jLabel2.setFont(new java.awt.Font( Global.bigFontName1, 0, 24));
		jLabel2.setForeground(Color.white);
		jLabel2.setPreferredSize(new Dimension(810, 30));
		jLabel2.setHorizontalAlignment(SwingConstants.LEFT);
		jLabel2.setHorizontalTextPosition(SwingConstants.TRAILING);
		jLabel2.setText("jLabel2");
		
		// this holds jPanel1 in the center with the four margin panels around it. jPanel1 stacks
		// jPanel7 (title) at the top, jPanel2 (jPanel10 plus the jLabel2 row) in the middle and
		// jPanel8 (buttons) at the bottom.
		this.add( jPanel1, BorderLayout.CENTER);
		jPanel1.add( jPanel2, BorderLayout.CENTER);
		jPanel2.add(jPanel9, BorderLayout.SOUTH);
		// The 20-pixel bottom inset keeps the text line clear of the button row below.
		jPanel9.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 20, 0), 0, 0));
		jPanel2.add(jPanel10, BorderLayout.CENTER);
		jPanel1.add(jPanel7, BorderLayout.NORTH);
		jPanel7.add(jLabel1,    new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		jPanel1.add(jPanel8, BorderLayout.SOUTH);
		// Grid columns 0, 1 and 3 order the buttons from left to right as jToggleButton2,
		// jToggleButton10, jToggleButton1. Column 2 holds nothing.
		jPanel8.add(jToggleButton1, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 4, 0), 0, 0));
		jPanel8.add(jToggleButton2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 4, 0), 0, 0));
		jPanel8.add(jToggleButton10, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 4, 0), 0, 0));
		this.add(jPanel3, BorderLayout.NORTH);
		this.add(jPanel4, BorderLayout.SOUTH);
		this.add(jPanel5, BorderLayout.WEST);
		this.add(jPanel6, BorderLayout.EAST);
		
		// Each button gets four image files, for the normal, rollover, selected and disabled
		// states. The same set of images serves all three buttons.
		jToggleButton1.setIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_274.png" )));
		jToggleButton1.setRolloverIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_hig_274.png" )));
		jToggleButton1.setSelectedIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_sel_274.png" )));
		jToggleButton1.setDisabledIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_dis_274.png" )));

		jToggleButton2.setIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_274.png" )));
		jToggleButton2.setRolloverIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_hig_274.png" )));
		jToggleButton2.setSelectedIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_sel_274.png" )));
		jToggleButton2.setDisabledIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_dis_274.png" )));

		jToggleButton10.setIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_274.png" )));
		jToggleButton10.setRolloverIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_hig_274.png" )));
		jToggleButton10.setSelectedIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_sel_274.png" )));
		jToggleButton10.setDisabledIcon( new ImageIcon ( Toolkit.getDefaultToolkit().getImage( Global.getImagePath() + "button_dis_274.png" )));

		// The texts come from the message table and are set last, replacing the empty strings set
		// earlier.
		jToggleButton1.setText( Global.getMessage( 297 ));
		jToggleButton2.setText( Global.getMessage( 51 ));
		jToggleButton10.setText( Global.getMessage( 296 ));
		
	}
	
//	reset to default
	public void reset() {
		
		// Only the conditions panel is reset. The title, bottom line and background stay as the
		// last updateAll left them.
		victoryPanel.reset();
		
	}
	
//	create a mylabel with a given width and height and tooltip
	public MyJLabel createMyJLabel( boolean canSee , String s , String tooltip , int wid , int hei ) {
		
		// When canSee is false the label keeps its tooltip and size but shows no text. For
		// example, createMyJLabel(false, "12", tip, 40, 20) gives a 40 by 20 label with empty
		// text.
		if( canSee )
			return new MyJLabel( s , tooltip , wid , hei );
		else
			return new MyJLabel( "" , tooltip , wid , hei );
		
	}
	
//	show the winning side (or a stalemate) and the date
	public void updateAll( boolean endGame , int tab ) {	
		
		// The outcome comes from the statistics panel of the war window, so that panel must
		// already hold the final state when this runs.
		VictoryConditionsPanel vic = game.getWarWindow().getStatisticsPanel().getVictoryConditionsPanel();
		
		// proceed marks a decided war. Only then is the dated winner line built below, because the
		// stalemate branch writes its own line.
		boolean proceed = false ;
		
		String winningSide = "" ;
		
		// Any result other than AXIS or ALLIES falls through to the stalemate branch.
		if( vic.victoriousSide() == Global.AXIS ) {
			
			jPanel1.setbgImage( Toolkit.getDefaultToolkit().getImage( Global.getBackgroundPath() + "victory_axis.png" ));
			
			jLabel1.setText( Global.getMessage( 298 ));
			
			// The side name from getSideName(side, false) is the text inserted into the
			// bottom-line message.
			winningSide = game.getSideName( Global.AXIS , false );
			
			proceed = true ;
			
		}
		
		else if( vic.victoriousSide() == Global.ALLIES ) {

			jPanel1.setbgImage( Toolkit.getDefaultToolkit().getImage( Global.getBackgroundPath() + "victory_allied.png" ));
			
			jLabel1.setText( Global.getMessage( 299 ));
			
			winningSide = game.getSideName( Global.ALLIES , false );
			
			proceed = true ;			
			
		}
		
//		no victory! a stalemate!
		else {

			jPanel1.setbgImage( Toolkit.getDefaultToolkit().getImage( Global.getBackgroundPath() + "victory_stalemate.png" ));
			
			jLabel1.setText( Global.getMessage( 300 ));
			
			jLabel2.setText( Global.getMessage( 131 ));
			
		}
		
		if( proceed ) {
			
//			a different message if the end date has been passed
			int message = 129 ;
			
			// Example: if the game calendar is one day past getEndDate(), after() is true and
			// message 130 is used. On or before the end date it stays 129.
			if( game.getCalendar().after( game.getEndDate() ))
				message = 130 ;
			
			// The result is the game date from dateString3, then "  :  ", then the chosen message
			// with winningSide filled in by createLanguageMessage.
			jLabel2.setText( game.dateString3( game.getCalendar() ) + "  :  " + 
					 Global.createLanguageMessage( message , new String[]{ winningSide }) );
			
		}
		
		// Re-applies the current look and feel to this panel after the background and texts have
		// changed.
		updateUI();
		
	}
	
	void jToggleButton1_actionPerformed(ActionEvent e) {

	}

	void jToggleButton2_actionPerformed(ActionEvent e) {

	}

	void jToggleButton10_actionPerformed(ActionEvent e) {

	}

	void jToggleButton3_mouseReleased(MouseEvent e) {

	}

	void jToggleButton4_mouseReleased(MouseEvent e) {

	}

//	return to the war map
	void jToggleButton1_mouseReleased(MouseEvent e) {
		
		// Runs on mouse release. AWT delivers the release to the button that got the press even if
		// the pointer has moved off it.
		game.playSoundSimultaneously( Global.getSoundPath() + "click.wav" , 0 , false );
		
		// Clears the toggle's selected state so it shows its normal icon again next time this
		// screen is shown.
		jToggleButton1.setSelected(false);			

		game.selectTab(0);
		
		// Tab 0 is selected before the war window is put back on screen.
		game.getTheScreen().showPanel( game.getWarWindow() );
		
	}

//	return to the main menu
	void jToggleButton2_mouseReleased(MouseEvent e) {
		
		game.playSoundSimultaneously( Global.getSoundPath() + "click.wav" , 0 , false );
		
		game.getWarWindow().buttonPanel2.selectButton( 99 );
		
		// When an AI exists it is switched off before quitToMainMenu runs. With no AI, the null
		// check skips this step.
		AI ai = game.getAI();
		
		if( ai != null )
			ai.setActive( false );
		
//		click on quit
		game.getWarWindow().quitToMainMenu();
		
		jToggleButton2.setSelected(false);
		
	}

//	show the statistics window
	void jToggleButton10_mouseReleased(MouseEvent e) {
		
		game.playSoundSimultaneously( Global.getSoundPath() + "click.wav" , 0 , false );
		
		// The war window is shown first. Then its statistics panel is opened with the arguments
		// true and -1.
		game.getTheScreen().showPanel( game.getWarWindow() );
		
//		show statistics tab
		game.getWarWindow().showStatisticsPanel( true , -1 );
		
		jToggleButton10.setSelected(false);		
		
	}
	
}
