/*
 * Shows a modal, fixed-size dialog of flag toggle buttons laid out in two rows of four. Releasing
 * the mouse on a button hands a click sound to the shared sound player, stores that button's
 * number from 1 to 8 and hides the dialog. A caller that opens the dialog with setVisible(true) is
 * blocked until it is hidden, then reads getSelectedButton. Two of the eight buttons are hidden at
 * setup, so only six numbers can be chosen.
 */
package gui;

import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class LanguageSelection extends JDialog
{

    private static final long serialVersionUID = 22L;
    /**
     * Stays 0 until a button release sets it, so 0 means the dialog was hidden by some other
     * route; the value is never reset, so reusing one instance returns the earlier choice if no
     * button is released.
     */
    int selectedButton = 0;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new MyJPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel2 = new JLabel();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    /**
     * The numbers match the icon files set in jbInit: 1 uk, 2 france, 3 italy, 4 spain, 5 poland,
     * 6 germany_modern, 7 russia, 8 china. Each number is also the value stored on release.
     */
    JToggleButton jToggleButton1 = new JToggleButton();
    JToggleButton jToggleButton2 = new JToggleButton();
    JToggleButton jToggleButton3 = new JToggleButton();
    JToggleButton jToggleButton4 = new JToggleButton();
    JToggleButton jToggleButton5 = new JToggleButton();
    JToggleButton jToggleButton6 = new JToggleButton();
    JToggleButton jToggleButton7 = new JToggleButton();
    JToggleButton jToggleButton8 = new JToggleButton();

    /**
     * Passing true to the JDialog constructor makes the dialog modal to parent. Any exception
     * during setup is only printed, so the dialog can still be shown half built.
     */
    public LanguageSelection(JFrame parent)
    {
        super(parent, true);
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception
    {
        // Replaces the panel the field was initialised with before anything is added to it, so the
        // popup image is painted behind every other component.
        jPanel1 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_516x476.png"));
        // The dialog is 20 pixels taller than the 516x476 image size in the file name, and
        // resizing is switched off so this size holds.
        this.setSize(516,496);
        this.setModal(true);
        this.setResizable(false);
        // Runs after setSize because centering uses the current size; passing null centers the
        // dialog on the screen.
        setLocationRelativeTo(null);
        // The key and window events are forwarded by small adapter classes to this_keyPressed and
        // this_windowActivated below.
        this.addKeyListener(new LanguageSelection_this_keyAdapter(this));
        this.addWindowListener(new LanguageSelection_this_windowAdapter(this));
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setMinimumSize(new Dimension(10, 20));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 50));
        jPanel2.setLayout(gridBagLayout1);
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(380, 210));
        jPanel3.setLayout(gridBagLayout2);
        // Style 0 is Font.PLAIN; the title is drawn at 32 points in white so it reads against the
        // background image.
        jLabel2.setFont(new Font(Global.bigFontName1, 0, 32));
        jLabel2.setForeground(Color.white);
        jLabel2.setPreferredSize(new Dimension(400, 40));
        jLabel2.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel2.setText("Language Select");
        jPanel4.setOpaque(false);
        jPanel4.setPreferredSize(new Dimension(10, 166));
        // Every button gets the same 98x74 size, which matches the 98 in the icon file names.
        jToggleButton1.setPreferredSize(new Dimension(98, 74));
        // Turning off request focus means a mouse click does not pull keyboard focus away from the
        // dialog onto the button.
        jToggleButton1.setRequestFocusEnabled(false);
        // With no border and no filled content area only the icon images are drawn, so each state
        // is shown purely by its icon.
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setText("");
        // Selection is handled on mouse release, not through an action listener: a release is
        // delivered to the button that got the press even when the pointer has moved off it, and
        // any mouse button counts.
        jToggleButton1.addMouseListener(new LanguageSelection_jToggleButton1_mouseAdapter(this));
        jToggleButton5.setPreferredSize(new Dimension(98, 74));
        jToggleButton5.setRequestFocusEnabled(false);
        jToggleButton5.setBorderPainted(false);
        jToggleButton5.setContentAreaFilled(false);
        jToggleButton5.setText("");
        jToggleButton5.addMouseListener(new LanguageSelection_jToggleButton5_mouseAdapter(this));
        jToggleButton6.setPreferredSize(new Dimension(98, 74));
        jToggleButton6.setRequestFocusEnabled(false);
        jToggleButton6.setBorderPainted(false);
        jToggleButton6.setContentAreaFilled(false);
        jToggleButton6.setText("");
        jToggleButton6.addMouseListener(new LanguageSelection_jToggleButton6_mouseAdapter(this));
        jToggleButton2.setPreferredSize(new Dimension(98, 74));
        jToggleButton2.setRequestFocusEnabled(false);
        jToggleButton2.setBorderPainted(false);
        jToggleButton2.setContentAreaFilled(false);
        jToggleButton2.setText("");
        jToggleButton2.addMouseListener(new LanguageSelection_jToggleButton2_mouseAdapter(this));
        jToggleButton3.setPreferredSize(new Dimension(98, 74));
        jToggleButton3.setRequestFocusEnabled(false);
        jToggleButton3.setBorderPainted(false);
        jToggleButton3.setContentAreaFilled(false);
        jToggleButton3.setText("");
        jToggleButton3.addMouseListener(new LanguageSelection_jToggleButton3_mouseAdapter(this));
        jToggleButton7.setPreferredSize(new Dimension(98, 74));
        jToggleButton7.setRequestFocusEnabled(false);
        jToggleButton7.setBorderPainted(false);
        jToggleButton7.setContentAreaFilled(false);
        jToggleButton7.setText("");
        jToggleButton7.addMouseListener(new LanguageSelection_jToggleButton7_mouseAdapter(this));
        jToggleButton8.setPreferredSize(new Dimension(98, 74));
        jToggleButton8.setRequestFocusEnabled(false);
        jToggleButton8.setBorderPainted(false);
        jToggleButton8.setContentAreaFilled(false);
        jToggleButton8.setText("");
        jToggleButton8.addMouseListener(new LanguageSelection_jToggleButton8_mouseAdapter(this));
        jToggleButton4.setPreferredSize(new Dimension(98, 74));
        jToggleButton4.setRequestFocusEnabled(false);
        jToggleButton4.setBorderPainted(false);
        jToggleButton4.setContentAreaFilled(false);
        jToggleButton4.setText("");
        jToggleButton4.addMouseListener(new LanguageSelection_jToggleButton4_mouseAdapter(this));
        // The background panel fills the dialog; inside it an empty 166-pixel spacer sits at the
        // top, the title panel takes the center, and the button grid sits at the bottom.
        this.getContentPane().add(jPanel1, java.awt.BorderLayout.CENTER);
        jPanel1.add(jPanel2, java.awt.BorderLayout.CENTER);
        // A 30-pixel top inset pushes the title down from the top of its panel.
        jPanel2.add(jLabel2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(30, 0, 0, 0), 0, 0));
        // BorderLayout stretches the south panel to the full width, so only its 210-pixel height
        // counts; the grid itself needs 4 x 98 + 3 x 10 = 422 pixels wide and 74 + (6 + 74 + 40) =
        // 194 high.
        jPanel1.add(jPanel3, java.awt.BorderLayout.SOUTH);
        // Row 0 holds buttons 1 to 4 at columns 0 to 3; each column after the first gets a
        // 10-pixel left inset as the gap.
        jPanel3.add(jToggleButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jToggleButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel3.add(jToggleButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        jPanel3.add(jToggleButton4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
        // Row 1 holds buttons 5 to 8; its 6-pixel top inset separates the rows and its 40-pixel
        // bottom inset keeps the grid off the lower edge.
        jPanel3.add(jToggleButton5, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 0, 40, 0), 0, 0));
        jPanel3.add(jToggleButton6, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 10, 40, 0), 0, 0));
        jPanel3.add(jToggleButton7, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 10, 40, 0), 0, 0));
        jPanel3.add(jToggleButton8, new GridBagConstraints(3, 1, 1, 1, 0.0, 0.0
                 ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(6, 10, 40, 0), 0, 0));
        jPanel1.add(jPanel4, java.awt.BorderLayout.NORTH);
        // Each button gets four images: normal, rollover (hig), selected (sel) and disabled (dis),
        // all built from the image path plus a fixed file name.
        jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "flag_uk_98.png")));
        jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "flag_uk_hig_98.png")));
        jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "flag_uk_sel_98.png")));
        jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_uk_dis_98.png")));
        jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_france_98.png")));
        jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_france_hig_98.png")));
        jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_france_sel_98.png")));
        jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_france_dis_98.png")));
        jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_italy_98.png")));
        jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_italy_hig_98.png")));
        jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_italy_sel_98.png")));
        jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_italy_dis_98.png")));
        jToggleButton4.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_spain_98.png")));
        jToggleButton4.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_spain_hig_98.png")));
        jToggleButton4.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_spain_sel_98.png")));
        jToggleButton4.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_spain_dis_98.png")));
        jToggleButton5.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_poland_98.png")));
        jToggleButton5.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_poland_hig_98.png")));
        jToggleButton5.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_poland_sel_98.png")));
        jToggleButton5.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_poland_dis_98.png")));
        jToggleButton6.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_germany_modern_98.png")));
        jToggleButton6.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_germany_modern_hig_98.png")));
        jToggleButton6.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_germany_modern_sel_98.png")));
        jToggleButton6.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_germany_modern_dis_98.png")));
        jToggleButton7.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_russia_98.png")));
        jToggleButton7.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_russia_hig_98.png")));
        jToggleButton7.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_russia_sel_98.png")));
        jToggleButton7.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_russia_dis_98.png")));
        jToggleButton8.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_china_98.png")));
        jToggleButton8.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_china_hig_98.png")));
        jToggleButton8.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_china_sel_98.png")));
        jToggleButton8.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()  + "flag_china_dis_98.png")));
        // GridBagLayout skips hidden components, so the cells of buttons 3 and 8 stay empty while
        // their columns keep their width from buttons 7 and 4; the values 3 and 8 can then never
        // be chosen.
        jToggleButton8.setVisible(false);
        jToggleButton3.setVisible(false);
    }
    
    /**
     * Read after the modal dialog returns: 1 to 8 for the button released, 0 if none was.
     */
    public int getSelectedButton(){
    	return selectedButton;
    }

    /**
     * Asking for focus whenever the window becomes active lets the dialog's own key listener
     * receive key presses.
     */
    void this_windowActivated(WindowEvent e)
    {
        requestFocus();
    }

    void this_keyPressed(KeyEvent e)
    {
    	e.getKeyCode();
    }

    /**
     * The click sound is handed over before the dialog hides; setVisible(false) is what releases
     * the caller blocked on the modal dialog, after which it reads the stored 1.
     */
    void jToggleButton1_mouseReleased(MouseEvent e)
    {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=1;
        setVisible(false);
    }

	/**
	 * Same steps as for button 1, storing 2.
	 */
	void jToggleButton2_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=2;
        setVisible(false);
	}

	void jToggleButton3_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=3;
        setVisible(false);
	}

	void jToggleButton4_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=4;
        setVisible(false);
	}

	void jToggleButton5_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=5;
        setVisible(false);
	}

	void jToggleButton6_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=6;
        setVisible(false);
	}

	/**
	 * Same steps as for button 1, storing 7.
	 */
	void jToggleButton7_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=7;
        setVisible(false);
	}

	/**
	 * Same steps, storing 8, though this button is hidden at setup and cannot be clicked.
	 */
	void jToggleButton8_mouseReleased(MouseEvent e) {
        Global.SOUND_PLAYER.addSound(new File(Global.getSoundPath() + "click.wav"));
        selectedButton=8;
        setVisible(false);
	}
    
}
