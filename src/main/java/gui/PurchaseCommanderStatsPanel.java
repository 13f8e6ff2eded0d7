/*
 * Shows the stats of the purchase screen's current unit (name, price, turns to complete, ground
 * attack, ground defence, quality and, for commanders, a biography) and lets the player buy it or
 * step between commanders. The owning PurchasePanel2 supplies the current unit, the selected
 * country and the game. updateAll(Country) blanks every field and then refills it from that unit.
 * The arrow buttons move the shared commander index and then call the owner's createUnit and
 * updateAll, which can read the index back through getCommander. Buying goes through
 * buyCurrentUnit, which charges the country, refreshes several war-window panels and, in a TCP/IP
 * game, sends the purchase to the opponent.
 */
package gui;

import game.Country;
import game.Game;
import game.Global;
import game.Messages;
import game.unit.Commander;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;

public class PurchaseCommanderStatsPanel extends BackgroundPanel
{
	private static final long serialVersionUID = 39L;
	Messages mess = Global.MESSAGES;
    /**
     * Index of the commander on show, moved by one per arrow click; it can reach -1 or run past
     * the last index until modifyCommanderIndex wraps it, and it is part of the network purchase
     * message.
     */
    int commander = 0;
    /**
     * Owner panel that supplies the current unit, the selected country, the game and the force
     * pool panel used when buying.
     */
    PurchasePanel2 purchasePanel2;
    JLabel jLabel2 = new JLabel();
    JLabel jLabel3 = new JLabel();
    JLabel jLabel4 = new JLabel();
    JLabel jLabel5 = new JLabel();
    JLabel jLabel30 = new JLabel();
    JLabel jLabel31 = new JLabel();
    JLabel jLabel34 = new JLabel();
    JLabel jLabel35 = new JLabel();
    JLabel jLabel36 = new JLabel();
    JLabel jLabel37 = new JLabel();
    JLabel jLabel42 = new JLabel();
    JLabel jLabel43 = new JLabel();
    /**
     * Buy button, which reacts on mouse press rather than release.
     */
    MyJToggleButton2 jToggleButton1 = new MyJToggleButton2();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * Read-only, word-wrapped area for a commander's biography; it stays empty for other unit
     * types.
     */
    JTextArea jTextArea1 = new JTextArea();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    /**
     * Unit name header, placed between the two arrow buttons.
     */
    JLabel jLabel1 = new JLabel();
    /**
     * Left arrow, which steps the commander index down.
     */
    JToggleButton jToggleButton2 = new JToggleButton();
    /**
     * Right arrow, which steps the commander index up.
     */
    JToggleButton jToggleButton3 = new JToggleButton();
    JLabel jLabel6 = new JLabel();
    JLabel jLabel7 = new JLabel();

    /**
     * Any exception from jbInit is printed and not rethrown, so construction completes even if the
     * layout was only partly built.
     */
    public PurchaseCommanderStatsPanel(Image background, PurchasePanel2 purchasePanel2)
    {
        super(background);
        this.purchasePanel2 = purchasePanel2;

        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Lays out caption/value pairs in jPanel1's grid: a 190-pixel caption spanning columns 0-1 and
     * a 30-pixel right-aligned value in column 2. Rows run 0 name header with arrows, 1 price, 2
     * turns, 3 blank spacer, 4 ground attack, 5 ground defence, 6 quality, 7 an untitled pair, 8
     * biography, 9 buy button. The value texts set here are overwritten by updateAll.
     */
    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        jLabel2.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        // Alpha 178 of 255 makes the combat stat texts roughly 70% opaque, while price and turns
        // further down use fully opaque white.
        jLabel2.setForeground(new Color(255, 255, 255, 178));
        jLabel2.setPreferredSize(new Dimension(190, 15));
        jLabel2.setToolTipText(mess.getMessage(40));
        jLabel2.setText(Global.getMessage(375));
        jLabel3.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel3.setForeground(new Color(255, 255, 255, 178));
        jLabel3.setPreferredSize(new Dimension(30, 15));
        jLabel3.setToolTipText(mess.getMessage(40));
        jLabel3.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel3.setText("jLabel3");
        jLabel4.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel4.setForeground(new Color(255, 255, 255, 178));
        jLabel4.setPreferredSize(new Dimension(190, 15));
        jLabel4.setToolTipText(mess.getMessage(41));
        jLabel4.setText(Global.getMessage(376));
        jLabel5.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel5.setForeground(new Color(255, 255, 255, 178));
        jLabel5.setPreferredSize(new Dimension(30, 15));
        jLabel5.setToolTipText(mess.getMessage(41));
        jLabel5.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel5.setText("jLabel5");
        setOpaque(false);
        jLabel30.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel30.setForeground(new Color(255, 255, 255, 178));
        jLabel30.setPreferredSize(new Dimension(190, 15));
        jLabel30.setToolTipText(mess.getMessage(39));
        // updateAll replaces this literal caption with message 389 once a unit is shown.
        jLabel30.setText("Quality");
        jLabel31.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel31.setForeground(new Color(255, 255, 255, 178));
        jLabel31.setPreferredSize(new Dimension(30, 15));
        jLabel31.setToolTipText(mess.getMessage(39));
        jLabel31.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel31.setText("jLabel31");
        jLabel34.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel34.setForeground(new Color(255, 255, 255, 178));
        // This pair gets a font and size but no text anywhere in this class, so row 7 stays blank.
        jLabel34.setPreferredSize(new Dimension(190, 15));
        jLabel35.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel35.setForeground(new Color(255, 255, 255, 178));
        jLabel35.setPreferredSize(new Dimension(30, 15));
        jLabel35.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel36.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel36.setForeground(Color.white);
        jLabel36.setPreferredSize(new Dimension(190, 15));
        jLabel36.setToolTipText(mess.getMessage(21));
        jLabel36.setText(Global.getMessage(371));
        jLabel37.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel37.setForeground(Color.white);
        jLabel37.setPreferredSize(new Dimension(30, 15));
        jLabel37.setToolTipText(mess.getMessage(21));
        jLabel37.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel37.setText("jLabel37");
        jLabel42.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel42.setForeground(Color.white);
        jLabel42.setPreferredSize(new Dimension(190, 15));
        jLabel42.setToolTipText(mess.getMessage(22));
        jLabel42.setText(Global.getMessage(372));
        jLabel43.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
        jLabel43.setForeground(Color.white);
        jLabel43.setPreferredSize(new Dimension(30, 15));
        jLabel43.setToolTipText(mess.getMessage(22));
        jLabel43.setHorizontalAlignment(SwingConstants.RIGHT);
        jLabel43.setText("jLabel43");
        jToggleButton1.setFontSize(24);
        jToggleButton1.setForeground(Color.white);
        jToggleButton1.setPreferredSize(new Dimension(128, 42));
        // Clicking the button does not take keyboard focus.
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setToolTipText(Global.getMessage(442));
        // With no border and no filled content area, only the state icons set at the end of jbInit
        // show.
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButton1.setText(Global.getMessage(442));
        // The purchase runs on mouse press; the arrows below listen for mouse release.
        jToggleButton1.addMouseListener(new PurchaseCommanderStatsPanel_jToggleButton1_mouseAdapter(this));
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setOpaque(false);
        jTextArea1.setFont(new java.awt.Font("Dialog", Font.ITALIC, 12));
        jTextArea1.setOpaque(false);
        jTextArea1.setPreferredSize(new Dimension(220, 200));
        jTextArea1.setRequestFocusEnabled(false);
        jTextArea1.setEditable(false);
        jTextArea1.setLineWrap(true);
        jTextArea1.setWrapStyleWord(true);
        jPanel2.setLayout(borderLayout2);
        jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 24));
        jLabel1.setForeground(Color.white);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("jLabel1");
        jToggleButton2.setPreferredSize(new Dimension(12, 20));
        jToggleButton2.setRequestFocusEnabled(false);
        jToggleButton2.setBorderPainted(false);
        jToggleButton2.setContentAreaFilled(false);
        jToggleButton2.addMouseListener(new PurchaseCommanderStatsPanel_jToggleButton2_mouseAdapter(this));
        jToggleButton3.setPreferredSize(new Dimension(12, 20));
        jToggleButton3.setRequestFocusEnabled(false);
        jToggleButton3.setBorderPainted(false);
        jToggleButton3.setContentAreaFilled(false);
        jToggleButton3.setText("");
        jToggleButton3.addMouseListener(new PurchaseCommanderStatsPanel_jToggleButton3_mouseAdapter(this));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(220, 30));
        jPanel2.setRequestFocusEnabled(false);
        // Blank labels that hold row 3 open as a spacer between price/turns and the combat stats.
        jLabel6.setPreferredSize(new Dimension(190, 15));
        jLabel6.setText("");
        jLabel7.setPreferredSize(new Dimension(30, 15));
        jLabel7.setText("");
        jPanel1.add(jLabel2, new GridBagConstraints(0, 4, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel3, new GridBagConstraints(2, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel4, new GridBagConstraints(0, 5, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel5, new GridBagConstraints(2, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel30, new GridBagConstraints(0, 6, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel31, new GridBagConstraints(2, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel34, new GridBagConstraints(0, 7, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel35, new GridBagConstraints(2, 7, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel36, new GridBagConstraints(0, 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel37, new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel42, new GridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel43, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Buy button sits in row 9 below the biography, left-aligned, with a 12-pixel gap above.
        jPanel1.add(jToggleButton1, new GridBagConstraints(0, 9, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
        jPanel1.add(jTextArea1, new GridBagConstraints(0, 8, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        // Header panel starts in column 1 and spans two columns, holding the name in the centre
        // and the arrows at the sides.
        jPanel1.add(jPanel2, new GridBagConstraints(1, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel2.add(jLabel1, BorderLayout.CENTER);
        jPanel2.add(jToggleButton2, BorderLayout.WEST);
        jPanel2.add(jToggleButton3, BorderLayout.EAST);
        jPanel1.add(jLabel6, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        jPanel1.add(jLabel7, new GridBagConstraints(2, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        this.add(jPanel1, BorderLayout.CENTER);
        // Each button gets four icons, for normal, rollover, selected and disabled states, loaded
        // from the game's image path.
        jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase.png")));
        jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase_hig.png")));
        jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase_sel.png")));
        jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase_dis.png")));
        jToggleButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_12.png")));
        jToggleButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_hig_12.png")));
        jToggleButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_sel_12.png")));
        jToggleButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_dis_12.png")));
        jToggleButton3.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_12.png")));
        jToggleButton3.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_hig_12.png")));
        jToggleButton3.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_sel_12.png")));
        jToggleButton3.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_dis_12.png")));
    }

    // Wraps the commander index around at both ends of the range 0..maxIndex
    public void modifyCommanderIndex(int maxIndex)
    {
        // Any negative value jumps to maxIndex and any value above maxIndex jumps to 0; with
        // maxIndex 3, -1 becomes 3 and 4 becomes 0, while values in range stay unchanged.
        if (commander < 0)commander = maxIndex;
        else if (commander > maxIndex)commander = 0;
    }

    public int getCommander()
    {
        return commander;
    }

    /**
     * Everything is disabled and blanked first, so with no current unit the panel stays empty and
     * inert. Otherwise captions and values are filled from the unit, the buy button is enabled
     * only when the country can afford it, and the arrows follow whether the country has a
     * commander at index 1. c is read only when a unit exists.
     */
    public void updateAll(Country c)
    {
        jToggleButton1.setEnabled(false);
        jToggleButton2.setEnabled(false);
        jToggleButton3.setEnabled(false);
        jLabel1.setText("");
        jLabel2.setText("");
        jLabel3.setText("");
        jLabel4.setText("");
        jLabel5.setText("");
        jLabel30.setText("");
        jLabel31.setText("");
        jLabel34.setText("");
        jLabel35.setText("");
        jLabel36.setText("");
        jLabel37.setText("");
        jLabel42.setText("");
        jLabel43.setText("");
        jTextArea1.setText("");
        Unit u = purchasePanel2.getCurrentUnit();
        if (u != null)
        {
            if (u instanceof Commander)
            {
                // Only Commander units supply a biography; for other units the area keeps the
                // empty text set above.
                jTextArea1.setText(((Commander) u).getBiography());
            }
            jLabel2.setText(Global.getMessage(375));
            jLabel4.setText(Global.getMessage(376));
            jLabel30.setText(Global.getMessage(389));
            jLabel36.setText(Global.getMessage(371));
            jLabel42.setText(Global.getMessage(372));
            jLabel1.setText(u.getIndividualName());
            jLabel3.setText(u.getGroundAttack() + "");
            jLabel5.setText(u.getGroundDefence() + "");
            jLabel31.setText(u.getQuality() + "");
            jLabel37.setText(u.getPrice() + "");
            jLabel43.setText(u.getTurnsBeforeComplete() + "");
            // For example, with 40 PP and a price of 50 the button is disabled; at 50 PP or more
            // it is enabled.
            if (c.getPP() >= u.getPrice())jToggleButton1.setEnabled(true);
            else jToggleButton1.setEnabled(false);
            // Both arrows are enabled or disabled together, depending only on whether
            // getCommander(1) returns non-null.
            if (c.getCommander(1) != null)
            {
                jToggleButton2.setEnabled(true);
                jToggleButton3.setEnabled(true);
            }
            else
            {
                jToggleButton2.setEnabled(false);
                jToggleButton3.setEnabled(false);
            }
        }
    }

    /**
     * The enabled check keeps a press on a disabled button from buying. Deselecting afterwards
     * stops the toggle button from staying pressed.
     */
    void jToggleButton1_mousePressed(MouseEvent e)
    {
        if (jToggleButton1.isEnabled())
        {
            buyCurrentUnit();
            jToggleButton1.setSelected(false);
        }
    }

    /**
     * Buys the purchase screen's current unit, commander or not, for the selected country; the
     * unit panel's buy button uses it too.
     */
    void buyCurrentUnit()
    {
        // The click sound plays before the funds check, so it sounds even when the purchase is
        // refused.
        Game game = purchasePanel2.game;
        game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",
                0, false);
        Country c = purchasePanel2.getSelectedCountry();
        Unit u = purchasePanel2.getCurrentUnit();
        if (u != null)
        {
            // For example, 120 PP against a price of 100 goes ahead; 80 PP instead shows message
            // 106 naming the country.
            double pp = c.getPP();
            if (pp >= u.getPrice())
            {
                c.boughtUnit(u);
                game.getWarWindow().showPP(false);
                // When the force pool has no empty icon left, its display offset is advanced
                // before the refreshes below.
                if (purchasePanel2.forcePoolPanel.firstEmptyIcon() == null)
                {
                    purchasePanel2.forcePoolPanel.incDisplayOffset();
                }
                // After boughtUnit, the owner's unit view, the force pool panel and the button
                // panel are refreshed in this order.
                purchasePanel2.createUnitUpdateAll();
                game.getWarWindow().getForcePoolPanel().updateAll(false);
                game.getWarWindow().getButtonPanel2().updateButtons();
                if (game.getGameMode() == Global.TCPIP_GAME)
                {
                    // Space-separated message: "p", the unit's country index, the owner's selected
                    // unit, this panel's commander index, then -1 and -1, with a trailing space.
                    game.sendDataToOpponent("p " + u.getCountryIndex() + " "
                            + purchasePanel2.getSelectedUnit() + " " + commander + " "
                            + -1 + " " + -1 + " ");
                }
                // Re-runs the affordability check for the buy button against the country's PP
                // after the purchase.
                updateAll(c);
            }
            else
            {
                game.getWarWindow().showOkDialog(
                    Global.createLanguageMessage(106, new String[]
                    {c.getName()}));
            }
        }
    }

    /**
     * Decrements the index, possibly to -1, before the owner rebuilds the unit and refreshes; the
     * toggle is deselected so it does not stay pressed.
     */
    void jToggleButton2_mouseReleased(MouseEvent e)
    {
        if (jToggleButton2.isEnabled())
        {
            Game game = purchasePanel2.game;
            game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",
                    0, false);
            commander--;
            purchasePanel2.createUnit();
            jToggleButton2.setSelected(false);
            purchasePanel2.updateAll(false);
        }
    }

    /**
     * Mirrors the left arrow but increments the index, which can pass the last commander until it
     * is wrapped.
     */
    void jToggleButton3_mouseReleased(MouseEvent e)
    {
        if (jToggleButton2.isEnabled())
        {
            Game game = purchasePanel2.game;
            game.playSoundSimultaneously(Global.getSoundPath()+"click.wav",
                    0, false);
            commander++;
            purchasePanel2.createUnit();
            jToggleButton3.setSelected(false);
            purchasePanel2.updateAll(false);
        }
    }
}
