/*
 * Shows a modal, undecorated pop-up with a message over a background image and two icon toggle
 * buttons, then reports which one was pressed. show fills in the text, clears both buttons and
 * makes the dialog visible. Because the dialog is modal, that call blocks until a button handler
 * hides it. Each handler plays a click sound through the shared Game, stores the answer in yes and
 * hides the dialog, after which yesSelected returns it. Button clicks reach the handlers through
 * two small adapter classes.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

public class YesNoDialog
	extends MyJDialog
{
    private static final long serialVersionUID = 65L;

    Game game;
    
    /**
     * Holds the last answer; show does not reset it, so it keeps the previous value until a button
     * is pressed again.
     */
    boolean yes = false;
    
    public YesNoDialog(JFrame parent, Game game)
    {
    	super(parent, true);
    	this.game = game;
		// Any exception while building the layout is printed and swallowed, so the dialog may come
		// back only partly built.
		try { jbInit(); } catch(Exception e) { e.printStackTrace(); }
    }

    BorderLayout borderLayout1 = new BorderLayout();
    BackgroundPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    JToggleButton jButton1 = new JToggleButton();
    JToggleButton jButton2 = new JToggleButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JTextArea jTextArea1 = new JTextArea();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    
    private void jbInit() throws Exception
    {
		setCursor(Cursor.getDefaultCursor());
    	// The background picture is 460x193, the same as the size set below, so it fills the
    	// window exactly.
    	jPanel1 = new BackgroundPanel( Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_460x193.png"));
    	// Fixed screen position, not placed relative to the parent frame.
    	setLocation(282, 320);
    	setSize(460, 193);
		setModal(true);
		setResizable(false);
    	// Must run before the dialog becomes displayable; Swing rejects setUndecorated on a
    	// displayable dialog, which is why it sits in jbInit before any show.
    	setUndecorated(true);
        getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setMinimumSize(new Dimension(10, 20));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 30));
        jPanel2.setLayout(gridBagLayout1);
        jButton1.setFont(new java.awt.Font("Arial", 0, 18));
        jButton1.setPreferredSize(new Dimension(54, 54));
        // Focus handling, border and fill are all turned off, so only the icons set at the end of
        // jbInit are drawn.
        jButton1.setRequestFocusEnabled(false);
        jButton1.setBorderPainted(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setFocusPainted(false);
        jButton1.setText("");
        jButton1.addActionListener(new YesNoDialog_jButton1_actionAdapter(this));
        jButton2.setFont(new java.awt.Font("Arial", 0, 18));
        jButton2.setPreferredSize(new Dimension(54, 54));
        jButton2.setRequestFocusEnabled(false);
        jButton2.setBorderPainted(false);
        jButton2.setContentAreaFilled(false);
        jButton2.setFocusPainted(false);
        jButton2.setText("");
        jButton2.addActionListener(new YesNoDialog_jButton2_actionAdapter(this));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(125, 66));
        jPanel3.setLayout(gridBagLayout2);
        jTextArea1.setFont(new java.awt.Font(Global.bigFontName1, 0, 20));
        // Alpha 204 of 255 makes the text white at 80% opacity.
        jTextArea1.setForeground(new Color(255, 255, 255, 204));
        jTextArea1.setOpaque(false);
        jTextArea1.setPreferredSize(new Dimension(400, 70));
        jTextArea1.setRequestFocusEnabled(false);
        jTextArea1.setEditable(false);
        // Placeholder only; show replaces it before the dialog appears.
        jTextArea1.setText("jTextArea1");
        // Long messages wrap at word boundaries within the 400-pixel preferred width.
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextArea1,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(10, 10, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        // The 320-pixel left inset pushes the accept button to the right. The cancel button sits
        // beside it in grid column 1, so the pair ends up at the right of the 66-pixel-high bottom
        // strip.
        jPanel3.add(jButton1,
            new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 320, 0, 0), 0, 0));
        jPanel3.add(jButton2,
         new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
            GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(0, 0, 0, 0), 0, 0));
        // Each button gets separate images for its normal, rollover, selected and disabled states.
        jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54.png")) );
        jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_hig_54.png")) );
        jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_sel_54.png")) );
        jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_dis_54.png")) );
        
        jButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_54.png")) );
        jButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_hig_54.png")) );
        jButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_sel_54.png")) );
        jButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_dis_54.png")) );
                
        jTextArea1.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Meant to be read after show returns.
     */
    public boolean yesSelected()
    {
    	return yes;
    }

    public void show(final String text)
    {
    	jTextArea1.setText(text);
        // Both are toggle buttons and stay selected after a press, so they are cleared here before
        // the dialog is shown again.
        jButton1.setSelected(false);
        jButton2.setSelected(false);
    	// Blocks here because the dialog is modal; show returns only after a handler hides it.
    	setVisible(true);
    }

    void jButton1_actionPerformed(ActionEvent e)
    {
    	game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
       	// The answer is stored before hiding, so it is already set when the blocked show call
       	// returns.
       	yes= true;
    	setVisible(false);
    }
    
    void jButton2_actionPerformed(ActionEvent e)
    {
    	game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
    	// Cancel explicitly sets false, overwriting any earlier true answer.
    	yes= false;
    	setVisible(false);
    }
}
