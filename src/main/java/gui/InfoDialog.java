/*
 * Shows a borderless, fixed-size popup that displays a wrapped, read-only message over a
 * background image for a set time and then hides itself. The constructor builds the layout once
 * through jbInit. After that, showDialog is the entry point: it puts the text in, shows the
 * dialog, waits Global.INFO_DIALOG_DELAY through XThread.delay and hides it again. One instance
 * serves every message, because only the text changes between calls.
 */
package gui;

import game.Game;
import game.Global;
import game.XThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;

public class InfoDialog extends MyJDialog {
    private static final long serialVersionUID = 16L;
    Game game;
    BorderLayout borderLayout1 = new BorderLayout();
    BackgroundPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JTextArea jTextArea2 = new JTextArea();

    public InfoDialog(JFrame parent, Game g) {
        super(parent, false);

        game = g;

        // A failure while building the components is only printed, so the dialog is still
        // constructed, possibly with parts missing.
        try {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Component initialization.
     */
    private void jbInit() throws Exception  {
        setCursor(Cursor.getDefaultCursor());
        // The background file name carries the same 460x193 as the fixed size set below, so
        // changing one means changing the other.
        jPanel1 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"popup_460x193.png"));
        this.setLocation(282,320);

        this.setSize(460, 193);
        this.setResizable(false);
        this.setUndecorated(true);
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setMinimumSize(new Dimension(10, 20));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 60));
        jPanel2.setLayout(gridBagLayout1);
        jPanel1.setRequestFocusEnabled(false);
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(10, 56));
        jTextArea2.setEnabled(true);
        jTextArea2.setFont(new Font(Global.bigFontName1, 0, 20));
        jTextArea2.setForeground(new Color(255,255,255,204));
        jTextArea2.setOpaque(false);
        jTextArea2.setPreferredSize(new Dimension(400, 70));
        jTextArea2.setRequestFocusEnabled(false);
        jTextArea2.setEditable(false);
        // Placeholder text; showDialog replaces it before each display.
        jTextArea2.setText("jTextArea2");
        jTextArea2.setLineWrap(true);
        jTextArea2.setWrapStyleWord(true);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        // With fill NONE the text area keeps its 400x70 preferred size, so long messages wrap
        // inside that box rather than widening the dialog.
        jPanel2.add(jTextArea2, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jTextArea2.setCursor(Cursor.getDefaultCursor());
    }

    /**
     * The caller does not return until XThread.delay(Global.INFO_DIALOG_DELAY) has run and the dialog is hidden again.
     */
    public void showDialog(String text) {
        // The text is set before setVisible, so the dialog never appears showing the previous
        // message.
        jTextArea2.setText(text);
        setVisible(true);

        XThread.delay(Global.INFO_DIALOG_DELAY);

        setVisible(false);
    }

    void jButton1_actionPerformed(ActionEvent e) {
        setVisible(false);
    }
}
