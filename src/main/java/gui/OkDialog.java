/*
 * Shows a modal, borderless popup with a wrapped, read-only message over a background image and
 * one accept toggle button at the bottom right. showDialog sets the message and blocks until the
 * dialog is hidden. Clicking the button or pressing Enter closes it, playing a click sound when a
 * game was supplied. A right mouse press closes it without sound. Small adapter classes pass each
 * Swing event to the handler methods here.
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
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;

public class OkDialog
    extends MyJDialog {
    private static final long serialVersionUID = 32L;
    Game game = null;

    BorderLayout borderLayout1 = new BorderLayout();
    BackgroundPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    JToggleButton jButton1 = new JToggleButton();
    JTextArea jTextArea1 = new JTextArea();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    /**
     * Any exception while building the components is only printed, so the dialog can still be
     * created and shown partly built.
     */
    public OkDialog(JFrame parent, Game g) {
        super(parent, true);
        this.game = g;
        try {
            jbInit();

        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        this.setCursor(Cursor.
                       getDefaultCursor());
        // Created here, before any call that uses jPanel1, because every other component is laid
        // out on this background panel.
        jPanel1 = new BackgroundPanel(Toolkit.
                                      getDefaultToolkit().getImage(
                                          Global.getBackgroundPath() +
                                          "popup_460x193.png"));
        // Fixed screen position and a size matching the popup image, with no window border and no
        // resizing.
        this.setLocation(282, 320);
        this.setSize(460, 193);
        this.setModal(true);
        this.setResizable(false);
        this.setUndecorated(true);
        this.addMouseListener(new OkDialog_this_mouseAdapter(this));
        this.addKeyListener(new OkDialog_this_keyAdapter(this));
        this.addWindowListener(new OkDialog_this_windowAdapter(this));
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setMinimumSize(new Dimension(10, 20));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 50));
        jPanel2.setLayout(gridBagLayout1);
        jButton1.setFont(new java.awt.Font("Arial", 0, 18));
        jButton1.setPreferredSize(new Dimension(54, 54));
        // Neither the button nor the text area takes focus on click, so keyboard focus stays on
        // the dialog, where the key listener waits for Enter.
        jButton1.setRequestFocusEnabled(false);
        jButton1.setBorderPainted(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setFocusPainted(false);
        jButton1.addActionListener(new OkDialog_jButton1_actionAdapter(this));
        jTextArea1.setFont(new java.awt.Font(Global.bigFontName1, 0, 20));
        // White at alpha 204 of 255, about 80 percent opaque, so the background shows faintly
        // through the text.
        jTextArea1.setForeground(new Color(255, 255, 255, 204));
        jTextArea1.setOpaque(false);
        jTextArea1.setPreferredSize(new Dimension(400, 70));
        jTextArea1.setRequestFocusEnabled(false);
        jTextArea1.setEditable(false);
        jTextArea1.setText("jTextArea1");
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(0);
        jTextArea1.setWrapStyleWord(true);
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(46, 66));
        jPanel3.setLayout(gridBagLayout2);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextArea1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.BOTH,
                                           new Insets(10, 10, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        // The 372 pixel left inset pushes the 54 pixel button toward the right edge: 372 + 54 =
        // 426 of the 460 pixel width.
        jPanel3.add(jButton1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 372, 0, 0), 0, 0));
        jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_54.png")));
        jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_hig_54.png")));
        jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_sel_54.png")));
        jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_dis_54.png")));
        jTextArea1.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Clears the selected state left from the last click so the normal icon shows again, then
     * shows the dialog; since it is modal, this returns only after a close path hides it.
     */
    public void showDialog(String text) {
        jTextArea1.setText(text);
        jButton1.setSelected(false);
        super.setVisible(true);
    }

    /**
     * Plays the click only when a game exists, then hides the dialog, which releases the caller
     * blocked in showDialog.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        if (this.game != null) {
            game.playSoundSimultaneously(Global.getSoundPath() +
                                         "click.wav", 0, false);
        }
        this.setVisible(false);
    }

    /**
     * Requests focus on each activation so key presses such as Enter reach this dialog's key
     * listener.
     */
    void this_windowActivated(WindowEvent e) {
        this.requestFocus();
    }

    /**
     * Only Enter is handled, and it acts exactly like clicking the button; other keys are ignored.
     */
    void this_keyPressed(KeyEvent e) {
        final int id = e.getKeyCode();
        switch (id) {
            case KeyEvent.VK_ENTER:
                if (this.game != null) {
                    game.playSoundSimultaneously(Global.getSoundPath() +
                                                 "click.wav", 0, false);
                }
                this.setVisible(false);
                break;
        }
    }

    void this_mousePressed(MouseEvent e) {
        // Button 3 is the right mouse button; a right press on the dialog closes it with no click
        // sound.
        if (e.getButton() == 3) {
            this.setVisible(false);
        }
    }
}
