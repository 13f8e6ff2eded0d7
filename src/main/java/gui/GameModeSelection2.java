/*
 * Builds a panel offering three game modes as large image toggle buttons, each with a picture
 * label above it, and routes each click to the main menu reached through TheScreen. The
 * constructor stores its collaborators and calls jbInit. jbInit sizes the panel, surrounds a
 * two-row centre with transparent spacer panels and attaches adapter objects that forward events
 * back into the package-private handler methods. Each action handler plays a click sound, records
 * which button was pressed in selectedButton and clears that toggle's selected state. The first
 * two handlers then either open game setup or load a saved game depending on state, while the
 * third always opens game setup.
 */
package gui;

import game.Game;
import game.Global;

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
import java.awt.event.ContainerEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class GameModeSelection2 extends BackgroundPanel {
    private static final long serialVersionUID = 13L;
    Game game;
    /**
     * Changed through setState; only the handlers of jButton1 and jButton2 read it, jButton3
     * ignores it.
     */
    int state = 0; // 0: open the game setup, otherwise load a saved game
    /**
     * Index of the last button whose action fired: 0, 1 or 2 for jButton1, jButton2 and jButton3.
     * It stays -1 until the first click and is never reset in this class.
     */
    int selectedButton = -1;
    GameSetupPanel gameSetupPanel;
    TheScreen theScreen;
    String title;
    String first;
    String second;
    String third;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new MyJPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel2 = new MyJPanel();
    JPanel jPanel3 = new MyJPanel();
    JToggleButton jButton1 = new JToggleButton();
    JToggleButton jButton2 = new JToggleButton();
    JToggleButton jButton3 = new JToggleButton();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    JPanel jPanel6 = new JPanel();
    JPanel jPanel7 = new JPanel();

    public GameModeSelection2(TheScreen theScreen, Game g, GameSetupPanel gameSetupPanel,
                              String title, String first, String second, String third) {
        // Toolkit.getImage returns without waiting for the file to load, so a missing background
        // only shows up when painting, not here.
        super(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_small_wide.png"));

        this.theScreen = theScreen;
        this.gameSetupPanel = gameSetupPanel;
        this.title = title;
        this.first = first;
        this.second = second;
        this.third = third;
        game = g;
        // Any exception while building the controls is printed and swallowed, so construction
        // still succeeds but the panel may be left only partly built.
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {

        this.setCursor(Cursor.getDefaultCursor());
        // Both a preferred size and a fixed location and size are set; if the parent has a layout
        // manager it decides which values actually apply.
        this.setPreferredSize(new Dimension(1024, 768));
        this.setRequestFocusEnabled(false);
        this.setLocation(232, 326);
        this.setSize(560, 250);
        // Listeners are attached through small adapter classes that only forward to handler
        // methods of this panel. The container listener reacts whenever a child is removed from
        // this panel.
        this.addContainerListener(new GameModeSelection2_this_containerAdapter(this));
        this.setLayout(borderLayout3);
        this.addKeyListener(new GameModeSelection2_this_keyAdapter(this));
        jPanel1.setLayout(borderLayout2);

        jPanel2.setMinimumSize(new Dimension(10, 20));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(10, 130));
        jPanel2.setLayout(gridBagLayout1);

        // All three buttons use the same font name, at 40 points when Global.bigFontFound reports
        // true and 32 points otherwise.
        if (Global.bigFontFound())
            jButton1.setFont(new Font(Global.bigFontName1, Font.PLAIN, 40));
        else
            jButton1.setFont(new Font(Global.bigFontName1, Font.PLAIN, 32));
        jButton1.setForeground(Color.white);
        jButton1.setPreferredSize(new Dimension(156, 94));
        jButton1.setRequestFocusEnabled(false);
        // With border, content area and focus painting switched off, only the icons set at the end
        // of jbInit and the centred text drawn over them are visible.
        jButton1.setBorderPainted(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setFocusPainted(false);
        jButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton1.setText(Global.getMessage(459));
        jButton1.addMouseListener(new GameModeSelection2_jButton1_mouseAdapter(this));
        jButton1.addActionListener(new GameModeSelection2_jButton1_actionAdapter(this));

        jButton2.setEnabled(true);
        if (Global.bigFontFound())
            jButton2.setFont(new Font(Global.bigFontName1, Font.PLAIN, 40));
        else
            jButton2.setFont(new Font(Global.bigFontName1, Font.PLAIN, 32));
        jButton2.setForeground(Color.white);
        jButton2.setPreferredSize(new Dimension(156, 94));
        jButton2.setRequestFocusEnabled(false);
        jButton2.setBorderPainted(false);
        jButton2.setContentAreaFilled(false);
        jButton2.setFocusPainted(false);
        jButton2.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton2.setText(Global.getMessage(457));
        jButton2.addActionListener(new GameModeSelection2_jButton2_actionAdapter(this));

        if (Global.bigFontFound())
            jButton3.setFont(new Font(Global.bigFontName1, Font.PLAIN, 40));
        else
            jButton3.setFont(new Font(Global.bigFontName1, Font.PLAIN, 32));
        jButton3.setForeground(Color.white);
        jButton3.setBorder(null);
        jButton3.setPreferredSize(new Dimension(156, 94));
        jButton3.setRequestFocusEnabled(false);
        jButton3.setBorderPainted(false);
        jButton3.setContentAreaFilled(false);
        jButton3.setFocusPainted(false);
        jButton3.setHorizontalTextPosition(SwingConstants.CENTER);
        jButton3.setText(Global.getMessage(458));
        jButton3.addActionListener(new GameModeSelection2_jButton3_actionAdapter(this));

        jPanel3.setOpaque(false);
        jPanel3.setLayout(gridBagLayout2);
        jLabel1.setPreferredSize(new Dimension(100, 93));
        jLabel2.setPreferredSize(new Dimension(100, 93));
        jLabel3.setPreferredSize(new Dimension(100, 93));
        jPanel1.setOpaque(false);
        // The four edge panels are transparent spacers: 330 pixels tall on top, 150 at the bottom
        // and 220 wide on each side. At the preferred 1024 by 768 this leaves 1024 - 2*220 = 584
        // by 768 - 330 - 150 = 288 for jPanel1 in the centre.
        jPanel4.setOpaque(false);
        jPanel4.setPreferredSize(new Dimension(10, 330));
        jPanel5.setOpaque(false);
        jPanel5.setPreferredSize(new Dimension(10, 150));
        jPanel6.setOpaque(false);
        jPanel6.setPreferredSize(new Dimension(220, 10));
        jPanel7.setOpaque(false);
        jPanel7.setPreferredSize(new Dimension(220, 10));
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, BorderLayout.NORTH);
        // Top row: the picture labels sit in grid columns 0 to 2 with a 20-pixel top inset and 70
        // pixels between them, so the row's preferred width is 3*100 + 2*70 = 440.
        jPanel2.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(20, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(20, 70, 0, 0), 0, 0));
        jPanel2.add(jLabel3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(20, 70, 0, 0), 0, 0));
        jPanel1.add(jPanel3, BorderLayout.CENTER);
        // Second row: the buttons live in their own grid in jPanel3, separate from the labels'
        // grid, with 20-pixel gaps, giving a preferred width of 3*156 + 2*20 = 508.
        jPanel3.add(jButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0), 0, 0));
        jPanel3.add(jButton2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 20, 0, 0), 0, 0));
        jPanel3.add(jButton3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.NONE,
                new Insets(0, 20, 0, 0), 0, 0));
        this.add(jPanel4, BorderLayout.NORTH);
        this.add(jPanel5, BorderLayout.SOUTH);
        this.add(jPanel6, BorderLayout.WEST);
        this.add(jPanel7, BorderLayout.EAST);

        // The labels' 100 by 93 size was fixed earlier, so it is not derived from these images.
        jLabel1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "hotseat.png")));
        jLabel2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "pbem.png")));
        jLabel3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "tcpip.png")));
        // Each toggle button gets four images: normal, rollover while the pointer is over it,
        // selected while toggled on, and disabled.
        jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_hotseat_156.png")));
        jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_hotseat_hig_156.png")));
        jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_hotseat_sel_156.png")));
        jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_hotseat_dis_156.png")));
        jButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_pbem_156.png")));
        jButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_pbem_hig_156.png")));
        jButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_pbem_sel_156.png")));
        jButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_pbem_dis_156.png")));
        jButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_tcpip_156.png")));
        jButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_tcpip_hig_156.png")));
        jButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_tcpip_sel_156.png")));
        jButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_tcpip_dis_156.png")));

    }

    /**
     * Returns the index recorded by the last action handler, or -1 if no handler has run yet.
     */
    public int getSelectedButton() {
        return selectedButton;
    }

    public int getState() {
        return state;
    }

    /**
     * Takes effect on the next click of jButton1 or jButton2.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Plays the click sound and switches the screen back to the main menu. It then records index 0
     * and clears the toggle so it does not stay pressed. With state 0 the main menu opens game
     * setup for a hotseat game, passing an empty string. Otherwise the game from theScreen is put
     * into hotseat mode before the main menu loads a saved game, so the mode is already set when
     * loading starts.
     */
    void jButton1_actionPerformed(ActionEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav",
                0, false);
        theScreen.showPanel(theScreen.getMainMenu());
        selectedButton = 0;
        jButton1.setSelected(false);
        if (state == 0)
            theScreen.getMainMenu().showGameSetupPanel("", Global.HOTSEAT_GAME);
        else {
            theScreen.getGame().setGameMode(Global.HOTSEAT_GAME);
            theScreen.getMainMenu().loadGame(Global.HOTSEAT_GAME, false);
        }
    }

    /**
     * Gives keyboard focus to this panel when its window becomes active, so the key listener can
     * receive key presses.
     */
    void this_windowActivated(WindowEvent e) {
        this.requestFocus();
    }

    void this_keyPressed(KeyEvent e) {
        e.getKeyCode();
    }

    /**
     * Follows the same sequence as jButton1_actionPerformed but records index 1 and uses the PBEM
     * game mode for both setup and loading.
     */
    void jButton2_actionPerformed(ActionEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
        theScreen.showPanel(theScreen.getMainMenu());
        selectedButton = 1;
        jButton2.setSelected(false);
        if (state == 0)
            theScreen.getMainMenu().showGameSetupPanel("", Global.PBEM_GAME);
        else {
            theScreen.getGame().setGameMode(Global.PBEM_GAME);
            theScreen.getMainMenu().loadGame(Global.PBEM_GAME, false);
        }
    }

    /**
     * Unlike the other two handlers, this one does not switch to the main menu panel first and
     * ignores state. It always asks the main menu to open game setup with Global.TCPIP_GAME.
     */
    void jButton3_actionPerformed(ActionEvent e) {
        game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
        selectedButton = 2;
        jButton3.setSelected(false);
        theScreen.getMainMenu().showGameSetupPanel("", Global.TCPIP_GAME);
    }

    void jButton1_mouseReleased(MouseEvent e) {
    }

    /**
     * Runs whenever any child is removed from this panel, leaving only jButton3 showing its
     * selected icon.
     */
    void this_componentRemoved(ContainerEvent e) {
        jButton1.setSelected(false);
        jButton2.setSelected(false);
        jButton3.setSelected(true);
    }
}
