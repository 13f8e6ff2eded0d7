/*
 * Builds and shows a modal two-choice dialog: a title row above a grid with two toggle buttons,
 * one description label under each button and a second description row below that. The constructor
 * stores the texts and fills the description labels, then jbInit lays everything out. Because the
 * dialog is modal, a caller's setVisible(true) blocks until a button handler plays a click sound,
 * records 1 or 2 in selectedButton and hides the dialog. The caller then reads the choice through
 * getSelectedButton, which stays 0 if the window was closed without pressing a button.
 */
package gui;

import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * A two choice selection dialog, the title, the button texts and the
 * descriptions can be specified when creating a new instance
 */

public class TwoSelectionDialog extends JDialog {

  private static final long serialVersionUID = 57L;

	// Return when finished  - 0 = Nothing selected, 1 = button1 pressed,
	// 2 = button2 pressed, 3 = button3 pressed
	int selectedButton = 0; 
	String title; // The title shown at the top of the dialog
	String first; // Texts of the different buttons
	String second;
	String third;

	BorderLayout borderLayout1 = new BorderLayout();
	/**
	 * jbInit replaces this panel with a BackgroundPanel before anything is added to it, so the
	 * MyJPanel created here is never displayed.
	 */
	JPanel jPanel1 = new MyJPanel();
	BorderLayout borderLayout2 = new BorderLayout();
	JPanel jPanel2 = new MyJPanel();
	JPanel jPanel3 = new MyJPanel();
	JToggleButton jButton1 = new JToggleButton();
	JToggleButton jButton2 = new JToggleButton();
	GridBagLayout gridBagLayout1 = new GridBagLayout();
	JLabel jLabel2 = new JLabel();
	GridBagLayout gridBagLayout2 = new GridBagLayout();
	JLabel jLabel1 = new JLabel();
	JLabel jLabel3 = new JLabel();
	JLabel jLabel4 = new JLabel();
	JLabel jLabel5=new JLabel();


	/**
	 * descr1 and descr2 appear directly under the first and second buttons, and descr3 and descr4
	 * go one row lower in the same two columns.
	 */
	public TwoSelectionDialog(JFrame parent, String titl, String firs, String secon, 
                                        String descr1, String descr2, String descr3, String descr4) {
	  // The true flag makes the dialog modal, which is what lets the caller block on
	  // setVisible(true) and read the result afterwards.
	  super(parent, true );

	  // Set the variables
	  title = titl;
	  first = firs;
	  second=secon;
	  // The description texts are set before jbInit runs, and jbInit changes only the fonts, sizes
	  // and alignment of these labels, so the texts survive the layout step.
	  jLabel1.setText(descr1);
	  jLabel3.setText(descr2);
	  jLabel4.setText(descr3);
	  jLabel5.setText(descr4);

	  // If jbInit fails, the stack trace is printed and the dialog is still created, possibly only
	  // partly laid out.
	  try {
 	    jbInit();
	  } catch(Exception e) {
 	    e.printStackTrace();
	  } 
	} 

  private void jbInit() throws Exception {
		// The background image is loaded from the shared background folder that Global reports,
		// and its 460x110 size matches the dialog width set just below.
		jPanel1 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_460x110.png")); 	
    this.setSize(460, 130);
    this.setModal(true);
    this.setResizable(false);
    // Passing null centres the dialog on the screen instead of over the parent frame.
    this.setLocationRelativeTo(null);
    this.addKeyListener(new ThreeSelectionDialog_this_keyAdapter(this));
    this.addWindowListener(new ThreeSelectionDialog_this_windowAdapter(this));
    this.getContentPane().setLayout(borderLayout1);
    jPanel1.setLayout(borderLayout2);
    jPanel2.setMinimumSize(new Dimension(10, 20));
    jPanel2.setOpaque(false);
    jPanel2.setPreferredSize(new Dimension(10, 40));
    jPanel2.setLayout(gridBagLayout1);
    jButton1.setFont(new java.awt.Font("Dialog", 1, 16));
    jButton1.setForeground(Color.black);
    jButton1.setPreferredSize(new Dimension(140, 30));
    // Clicking the button does not take keyboard focus, so focus can stay with the dialog and its
    // key listener.
    jButton1.setRequestFocusEnabled(false);
    jButton1.setFocusPainted(false);
    jButton1.setText(first);
    jButton1.addActionListener(new ThreeSelectionDialog_jButton1_actionAdapter(this));
    jButton2.setFont(new java.awt.Font("Dialog", 1, 16));
    jButton2.setForeground(Color.black);
    jButton2.setPreferredSize(new Dimension(140, 30));
    jButton2.setRequestFocusEnabled(false);
    jButton2.setText(second);
    jButton2.addActionListener(new ThreeSelectionDialog_jButton2_actionAdapter(this));
    jPanel3.setOpaque(false);
    jPanel3.setLayout(gridBagLayout2);
    jLabel2.setFont(new java.awt.Font(Global.bigFontName1,0,24));
    // White with alpha 204 out of 255 draws the title at about 80 percent opacity over the
    // background.
    jLabel2.setForeground(new Color(255, 255, 255, 204));
    jLabel2.setPreferredSize(new Dimension(400, 30));
    jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel2.setText(title);
    jLabel1.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel1.setForeground(Color.black);
    jLabel1.setPreferredSize(new Dimension(200, 15));
    jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
    jLabel3.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel3.setForeground(Color.black);
    jLabel3.setPreferredSize(new Dimension(200, 15));
    jLabel3.setHorizontalAlignment(SwingConstants.CENTER);

    jLabel4.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel4.setPreferredSize(new Dimension(200, 15));
    jLabel4.setHorizontalAlignment(SwingConstants.CENTER);

    jLabel5.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
    jLabel5.setPreferredSize(new Dimension(200, 15));
    jLabel5.setHorizontalAlignment(SwingConstants.CENTER);
    
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.NORTH);
    jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel3, BorderLayout.CENTER);
    jPanel3.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    // The 38 pixel left inset is the gap between the two 140 pixel buttons, giving a row about 318
    // pixels wide.
    jPanel3.add(jButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 38, 0, 0), 0, 0));
    // The description labels reuse the button insets (0 and 38 on the left) so each column of text
    // lines up under its button.
    jPanel3.add(jLabel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 0, 0, 0), 0, 0));
    jPanel3.add(jLabel3, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(2, 38, 0, 0), 0, 0));

    jPanel3.add(jLabel4, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 2, 0), 0, 0));
    jPanel3.add(jLabel5, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 38, 2, 0), 0, 0));
  }

  /**
   * Returns 0 while no button has been pressed, otherwise 1 or 2 depending on the button.
   */
  public int getSelectedButton() { return selectedButton; }

  /**
   * The value is recorded before hiding, because hiding the modal dialog is what returns control
   * to the caller that reads it.
   */
  void jButton1_actionPerformed(ActionEvent e) {	  
	  Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath()+"click.wav"));
    selectedButton = 1;
    setVisible(false);
  }

  /**
   * Requesting focus each time the window is activated lets the dialog's key listener receive key
   * presses.
   */
  void this_windowActivated(WindowEvent e) {
    this.requestFocus();
  }

  void this_keyPressed(KeyEvent e) {
	  e.getKeyCode();
  }

  void jButton2_actionPerformed(ActionEvent e) {
	  Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath()+"click.wav"));
    selectedButton = 2;
    setVisible(false);
  }

  void jButton3_actionPerformed(ActionEvent e) {
	  Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath()+"click.wav"));
	  selectedButton = 3;
	  setVisible(false);
  }

}
