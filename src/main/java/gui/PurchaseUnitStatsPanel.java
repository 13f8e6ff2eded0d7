package gui;

import game.Country;
import game.Global;
import game.unit.Unit;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Purchase-screen panel for the selected unit type: its name, cost rows (price, manpower, turns to
 * build), combat rows and the purchase button. The commander tab uses PurchaseCommanderStatsPanel.
 */
public class PurchaseUnitStatsPanel extends BackgroundPanel
{
    private static final long serialVersionUID = 41L;
    /**
     * Caption messages, one per row. The first three are the cost rows, drawn in full white; the
     * rest are the combat values.
     */
    static final int[] CAPTIONS = {371, 410, 372, 375, 376, 377, 378, 379, 380, 381, 382, 387, 388};
    PurchasePanel2 purchasePanel2;
    JLabel[] caption = new JLabel[CAPTIONS.length];
    JLabel[] value = new JLabel[CAPTIONS.length];
    JLabel jLabel1 = new JLabel();
    MyJToggleButton2 jToggleButton1 = new MyJToggleButton2();
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new JPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public PurchaseUnitStatsPanel(Image background, PurchasePanel2 purchasePanel2)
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
     * Grid rows of jPanel1: 0 name, 1-3 cost rows, 4 on the combat rows, then the purchase button.
     */
    private void jbInit() throws Exception
    {
        setLayout(borderLayout1);
        setOpaque(false);
        jPanel1.setLayout(gridBagLayout1);
        jPanel1.setOpaque(false);
        jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 24));
        jLabel1.setForeground(Color.white);
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setPreferredSize(new Dimension(250, 30));
        jPanel1.add(jLabel1, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
        for (int i = 0; i < CAPTIONS.length; i++)
        {
            Color color = i < 3 ? Color.white : new Color(255, 255, 255, 178);
            caption[i] = new JLabel(Global.getMessage(CAPTIONS[i]));
            caption[i].setPreferredSize(new Dimension(190, 15));
            value[i] = new JLabel();
            value[i].setPreferredSize(new Dimension(60, 15));
            value[i].setHorizontalAlignment(SwingConstants.RIGHT);
            for (JLabel l : new JLabel[] {caption[i], value[i]})
            {
                l.setFont(new java.awt.Font(Global.smallFontName1, 1, 14));
                l.setForeground(color);
                l.setToolTipText(Global.getMessage(CAPTIONS[i]));
            }
            // A 15-pixel gap parts the cost rows from the combat rows.
            Insets insets = new Insets(i == 3 ? 15 : 0, 0, 0, 0);
            jPanel1.add(caption[i], new GridBagConstraints(0, i + 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, insets, 0, 0));
            jPanel1.add(value[i], new GridBagConstraints(1, i + 1, 1, 1, 0.0, 0.0
                ,GridBagConstraints.CENTER, GridBagConstraints.NONE, insets, 0, 0));
        }
        jToggleButton1.setFontSize(24);
        jToggleButton1.setForeground(Color.white);
        jToggleButton1.setPreferredSize(new Dimension(128, 42));
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setToolTipText(Global.getMessage(442));
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setHorizontalTextPosition(SwingConstants.CENTER);
        jToggleButton1.setText(Global.getMessage(442));
        jToggleButton1.addMouseListener(new PurchaseUnitStatsPanel_jToggleButton1_mouseAdapter(this));
        jPanel1.add(jToggleButton1, new GridBagConstraints(0, CAPTIONS.length + 1, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(12, 0, 0, 0), 0, 0));
        this.add(jPanel1, BorderLayout.CENTER);
        jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase.png")));
        jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase_hig.png")));
        jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase_sel.png")));
        jToggleButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"purchase_purchase_dis.png")));
    }

    /**
     * Values of the selected unit with the country's technology; a gain over the unit without it
     * is shown in brackets, e.g. "5 (+1)".
     */
    public void updateAll(Country c)
    {
        jToggleButton1.setEnabled(false);
        jLabel1.setText("");
        for (int i = 0; i < value.length; i++) value[i].setText("");
        Unit u = purchasePanel2.getCurrentUnit();
        Unit b = purchasePanel2.getUntechedUnit();
        if (u != null && b != null)
        {
            jLabel1.setText(u.getTypeName());
            int[] now = values(u);
            int[] base = values(b);
            for (int i = 0; i < value.length; i++)
            {
                value[i].setText(now[i] + (now[i] > base[i] && i > 2 ? " (+" + (now[i] - base[i]) + ")" : ""));
            }
            // Equality counts as affordable; a country short of PP gets the reason as tooltip.
            jToggleButton1.setEnabled(c.getPP() >= u.getPrice());
            jToggleButton1.setToolTipText(c.getPP() >= u.getPrice() ? Global.getMessage(442)
                : Global.createLanguageMessage(106, new String[] {c.getName()}));
        }
    }

    /**
     * A unit's values in the order of CAPTIONS.
     */
    static int[] values(Unit u)
    {
        return new int[] {u.getPrice(), u.getManpower(), u.getTurnsBeforeComplete(), u.getGroundAttack(),
            u.getGroundDefence(), u.getShockAttack(), u.getAntiTankBonus(), u.getAirCombat(),
            u.getNavalCombat(), u.getSubCombat(), u.getStrategicAttack(), u.getQuality(), u.getSurvivability()};
    }

    /**
     * Buys the shown unit into the country's production, through the commander panel's buy; it
     * reaches the force pool when its build turns are done.
     */
    void jToggleButton1_mousePressed(MouseEvent e)
    {
        if (jToggleButton1.isEnabled()) purchasePanel2.purchaseCommanderStatsPanel.buyCurrentUnit();
    }

    /**
     * The button acts as a push button: the selection it takes on release is cleared.
     */
    void jToggleButton1_mouseReleased(MouseEvent e)
    {
        jToggleButton1.setSelected(false);
    }
}
