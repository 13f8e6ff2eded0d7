/*
 * Shows a modal, borderless 860x500 popup over a background image. A centered title label sits at
 * the top, a wrapped read-only text area in the middle, and a small accept toggle button at the
 * bottom right. showDialog fills in the title and text, then blocks until the dialog is hidden.
 * The button closes it with a click sound played through the game, and Enter closes it silently.
 * Adapter classes pass the button, key and window events to the handlers here.
 */
package gui;

import game.Game;
import game.Global;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class OkDialogLarge
    extends MyJDialog {
    private static final long serialVersionUID = 33L;
    Game game = null;

    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Replaced by a BackgroundPanel in jbInit before it is used, so the instance made here is
     * never added to the dialog.
     */
    JPanel jPanel1 = new MyJPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    JToggleButton jButton1 = new JToggleButton();
    JTextArea jTextArea1 = new JTextArea();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public OkDialogLarge(Frame parent, Game g) {
        super(parent, true);
        this.game = g;
        // Any exception while building the components is only printed, leaving a dialog that may
        // be partly built.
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
        // From here on, jPanel1 is the background panel, so every later jPanel1 call, including
        // setOpaque(false), applies to it.
        jPanel1 = new BackgroundPanel(Toolkit.
                                      getDefaultToolkit().getImage(
                                          Global.getBackgroundPath() +
                                          "popup_850x500b.png"));
        // Fixed screen position and size, with no window border and no resizing.
        this.setLocation(82, 80);
        this.setSize(860, 500);
        this.setModal(true);
        this.setResizable(false);
        this.setUndecorated(true);
        // No mouse listener is added, so unlike OkDialog a right click does not close this dialog.
        this.addKeyListener(new OkDialogLarge_this_keyAdapter(this));
        this.addWindowListener(new OkDialogLarge_this_windowAdapter(this));
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setMinimumSize(new Dimension(10, 20));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 40));
        jButton1.setFont(new java.awt.Font("Arial", 0, 18));
        jButton1.setPreferredSize(new Dimension(36, 36));
        // The button does not take focus on click, so keyboard focus stays on the dialog for the
        // Enter handler.
        jButton1.setRequestFocusEnabled(false);
        jButton1.setBorderPainted(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setFocusPainted(false);
        jButton1.addActionListener(new OkDialogLarge_jButton1_actionAdapter(this));
        jTextArea1.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jTextArea1.setForeground(Color.white);
        jTextArea1.setDebugGraphicsOptions(0);
        jTextArea1.setOpaque(false);
        // An explicit preferred size overrides the size Swing would compute from the 10 rows and
        // 20 columns set below.
        jTextArea1.setPreferredSize(new Dimension(790, 390));
        jTextArea1.setRequestFocusEnabled(false);
        jTextArea1.setEditable(false);
        jTextArea1.setSelectionEnd(10);
        jTextArea1.setText("jTextArea1");
        jTextArea1.setColumns(20);
        jTextArea1.setLineWrap(true);
        jTextArea1.setRows(10);
        jTextArea1.setWrapStyleWord(true);
        jPanel1.setOpaque(false);
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(130, 50));
        jPanel3.setRequestFocusEnabled(false);
        jPanel3.setLayout(gridBagLayout2);
        jPanel4.setOpaque(false);
        jPanel4.setPreferredSize(new Dimension(10, 50));
        jPanel4.setLayout(gridBagLayout1);
        jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 30));
        jLabel1.setForeground(Color.white);
        jLabel1.setPreferredSize(new Dimension(790, 37));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("jLabel1");
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jTextArea1, null);
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        // 770 + 36 = 806 pixels puts the button near the right edge of the 860 pixel dialog, 8
        // pixels above the bottom of its 50 pixel strip.
        jPanel3.add(jButton1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(0, 770, 8, 0), 0, 0));
        jPanel1.add(jPanel4, BorderLayout.NORTH);
        // The title sits horizontally centered in the top strip, 8 pixels below its upper edge.
        jPanel4.add(jLabel1,
                    new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                                           , GridBagConstraints.CENTER,
                                           GridBagConstraints.NONE,
                                           new Insets(8, 0, 0, 0), 0, 0));
        jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_36.png")));
        jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_hig_36.png")));
        jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_sel_36.png")));
        jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(
            Global.getImagePath() + "accept_dis_36.png")));
        jTextArea1.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * Clears the toggle's selection from the last click so the normal icon shows, then shows the
     * dialog; being modal, the call returns only after it is hidden.
     */
    public void showDialog(String title, String text) {
        jLabel1.setText(title);
        jTextArea1.setText(text);
        jButton1.setSelected(false);
        super.setVisible(true);
    }

    /**
     * Plays the click sound through game, then hides the dialog, which hands control back to the
     * caller of showDialog.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
        this.setVisible(false);
    }

    /**
     * Requests focus on each activation so the key listener receives Enter.
     */
    void this_windowActivated(WindowEvent e) {
        this.requestFocus();
    }

    /**
     * Enter closes the dialog like the button but plays no sound; other keys are ignored.
     */
    void this_keyPressed(KeyEvent e) {
        final int id = e.getKeyCode();

        switch(id) {
        case KeyEvent.VK_ENTER:
            this.setVisible(false);
            break;
        }
    }

}
