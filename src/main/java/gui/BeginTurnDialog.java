package gui;

import game.Game;
import game.Global;
import game.TechAdvance;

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
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

/**
 * Modal, undecorated popup opened at the start of a turn. It names the side to move and lists the
 * research advances of the last turn. The button or the Enter key closes it and lets play go on.
 */
public class BeginTurnDialog
    extends MyJDialog {
    private static final long serialVersionUID = 4L;
    Game game;

    BorderLayout borderLayout1 = new BorderLayout();
    BackgroundPanel jPanel1;
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    JToggleButton jToggleButton1 = new JToggleButton();
    JLabel jLabel1 = new JLabel();
    JTextArea jTextArea1 = new JTextArea();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    GridBagLayout gridBagLayout2 = new GridBagLayout();

    public BeginTurnDialog(TheScreen parent, Game g) {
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
        this.setCursor(Cursor.getDefaultCursor());
        jPanel1 = new BackgroundPanel(Toolkit.getDefaultToolkit().getImage(
                                          Global.getBackgroundPath() + "popup_460x193.png"));
        // Same place and size as OkDialog, whose background image it shares.
        this.setLocation(282, 320);
        this.setSize(460, 193);
        this.setModal(true);
        this.setResizable(false);
        this.setUndecorated(true);
        this.addKeyListener(new BeginTurnDialog_this_keyAdapter(this));
        this.addWindowListener(new BeginTurnDialog_this_windowAdapter(this));
        this.getContentPane().setLayout(borderLayout1);
        jPanel1.setLayout(borderLayout2);
        jPanel2.setOpaque(false);
        jPanel2.setLayout(gridBagLayout1);
        jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 24));
        jLabel1.setForeground(Color.white);
        jLabel1.setPreferredSize(new Dimension(420, 30));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jTextArea1.setFont(new java.awt.Font(Global.smallFontName1, 1, 12));
        jTextArea1.setForeground(new Color(255, 255, 255, 204));
        jTextArea1.setOpaque(false);
        jTextArea1.setPreferredSize(new Dimension(420, 68));
        jTextArea1.setRequestFocusEnabled(false);
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        // The button never takes focus, so Enter still reaches the dialog's key listener.
        jToggleButton1.setPreferredSize(new Dimension(54, 54));
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setFocusPainted(false);
        jToggleButton1.addActionListener(new BeginTurnDialog_jToggleButton1_actionAdapter(this));
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(46, 60));
        jPanel3.setLayout(gridBagLayout2);
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.CENTER);
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(8, 0, 0, 0), 0, 0));
        jPanel2.add(jTextArea1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.SOUTH);
        jPanel3.add(jToggleButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 372, 0, 0), 0, 0));
        jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54.png")));
        jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_hig_54.png")));
        jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_sel_54.png")));
        jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_dis_54.png")));
    }

    /**
     * The advances are queued by Technology.progress during the end of the last turn and live in
     * the game state, so a PBEM save carries them to the player who loads it.
     */
    public Vector<TechAdvance> getTechAdvancesVector() {
        return game.getGameState().getTechAdvancesVector();
    }

    /**
     * Shows the side to move and one line per queued advance. The queue is emptied once shown.
     */
    public void updateLabels(int side) {
        jLabel1.setText(game.getSideName(side, false));
        String s = "";
        Vector<TechAdvance> v = getTechAdvancesVector();
        for (int i = 0; i < v.size(); i++) {
            s += v.get(i).advanceString() + "\n";
        }
        v.clear();
        jTextArea1.setText(s);
        jToggleButton1.setSelected(false);
    }

    public void reset() {
        jLabel1.setText("");
        jTextArea1.setText("");
        jToggleButton1.setSelected(false);
    }

    void jToggleButton1_actionPerformed(ActionEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
        this.setVisible(false);
        // showBeginTurnDialog set the game busy; closing hands control back.
        game.setBusy(false);
    }

    /**
     * Taking focus on activation lets Enter reach the key listener without a prior click.
     */
    void this_windowActivated(WindowEvent e) {
        this.requestFocus();
    }

    void this_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
            this.setVisible(false);
            game.setBusy(false);
        }
    }
}
