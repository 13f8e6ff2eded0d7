/*
 * Shows the force pool of the side whose turn it is as a row of five unit slots, with left and
 * right paging arrows and a close button. updateAll rebuilds allUnits from the force pools of the
 * current side's countries. It picks the head unit as deployUnit when that unit is ready, and
 * swaps a deployable unit to the front if the head cannot deploy. It then fills the slots from
 * displayOffset and puts units under production into any slots left. deployUnit places that unit
 * on a hex and, in a TCP/IP game, sends the move to the opponent, whose side applies it through
 * netDeployUnit. Clicking the first slot calls lazyUpdate, which reorders the existing list
 * without rebuilding it.
 */
package gui;

import game.Game;
import game.Global;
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
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ForcePoolDeploy extends BackgroundPanel {

    private static final long serialVersionUID = 11L;
    /**
     * The game is queried for whose turn it is, its countries, their force pools and the deploy
     * rules; it is set once in the constructor.
     */
    Game            game;
    /**
     * The unit that deployUnit will place: the head of allUnits when its turnsBeforeComplete is
     * below 1, otherwise null. updateAll and lazyUpdate clear it and choose it again.
     */
    Unit deployUnit;
    /**
     * Index in allUnits of the unit shown in the first slot; the arrows move it by one and
     * updateAll(true) resets it to 0.
     */
    int             displayOffset   = 0;
    /**
     * Force-pool units of the side to move, in country order and then pool order, rebuilt by
     * updateAll and reordered in place by lazyUpdate; it starts with room for 30 and grows by 10.
     */
    Vector<Unit>    allUnits        = new Vector<Unit>(30, 10);
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new MyJPanel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    /**
     * The five display slots, filled left to right; only the first one gets a click listener.
     */
    UnitAndFlag unitAndFlag1 = new UnitAndFlag(null, null,0);
    UnitAndFlag unitAndFlag2 = new UnitAndFlag(null, null,0);
    UnitAndFlag unitAndFlag3 = new UnitAndFlag(null, null,0);
    UnitAndFlag unitAndFlag4 = new UnitAndFlag(null, null,0);
    UnitAndFlag unitAndFlag5 = new UnitAndFlag(null, null,0);
    /**
     * Left (jButton1) and right (jButton2) paging arrows, which updateAll enables only when there
     * is something to page to.
     */
    JToggleButton jButton1 = new JToggleButton();
    JToggleButton jButton2 = new JToggleButton();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel4 = new JPanel();
    JPanel jPanel5 = new JPanel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();
    GridBagLayout gridBagLayout4 = new GridBagLayout();
    /**
     * Close button shown at the top of the east column.
     */
    JToggleButton jToggleButton1 = new JToggleButton();
    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout3 = new BorderLayout();
    JPanel jPanel6 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JLabel jLabel1 = new JLabel();
    
    /**
     * Any exception from jbInit is printed and swallowed, so construction still succeeds and the
     * panel can be left half built.
     */
    public ForcePoolDeploy(Game game, Image bgImage) {
        super(bgImage);
        this.game = game;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**Component initialization*/
    private void jbInit() throws Exception  {
        // Layout: the panel's center holds jPanel3, with the title label in jPanel6 at the top and
        // the five slots in one row of jPanel1 below it. The east side holds jPanel2, with the
        // close button in jPanel4 at the top and the two arrows side by side in jPanel5.
        this.setOpaque(false);
        this.setPreferredSize(new Dimension(462, 100));
        this.setRequestFocusEnabled(false);
        this.addMouseListener(new ForcePoolDeploy_this_mouseAdapter(this));
        this.setLayout(borderLayout1);
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(10, 74));
        jPanel1.setRequestFocusEnabled(false);
        jPanel1.setLayout(gridBagLayout1);
        unitAndFlag1.setPreferredSize(new Dimension(64, 100));
        unitAndFlag1.setRequestFocusEnabled(false);
        // Only the first slot reacts to clicks, and it calls lazyUpdate to rotate the list.
        unitAndFlag1.addMouseListener(new ForcePoolDeploy_unitAndFlag1_mouseAdapter(this));
        unitAndFlag2.setPreferredSize(new Dimension(64, 100));
        unitAndFlag2.setRequestFocusEnabled(false);
        unitAndFlag3.setPreferredSize(new Dimension(64, 100));
        unitAndFlag3.setRequestFocusEnabled(false);
        unitAndFlag4.setPreferredSize(new Dimension(64, 100));
        unitAndFlag4.setRequestFocusEnabled(false);
        unitAndFlag5.setPreferredSize(new Dimension(64, 100));
        unitAndFlag5.setRequestFocusEnabled(false);
        jButton1.setPreferredSize(new Dimension(22, 22));
        jButton1.setRequestFocusEnabled(false);
        jButton1.setBorderPainted(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setText("");
        // The arrows use mouse listeners, which Swing still calls while a button is disabled, so
        // the press handlers check isEnabled themselves.
        jButton1.addMouseListener(new ForcePoolDeploy_jButton1_mouseAdapter(this));
        jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_left_22.png")));
        jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_left_hig_22.png")));
        jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_left_sel_22.png")));
        jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_left_dis_22.png")));
        jButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_right_22.png")));
        jButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_right_hig_22.png")));
        jButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_right_sel_22.png")));
        jButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "arrow_right_dis_22.png")));
        jButton2.setPreferredSize(new Dimension(22, 22));
        jButton2.setRequestFocusEnabled(false);
        jButton2.setBorderPainted(false);
        jButton2.setContentAreaFilled(false);
        jButton2.setText("");
        jButton2.addActionListener(new ForcePoolDeploy_jButton2_actionAdapter(this));
        jButton2.addMouseListener(new ForcePoolDeploy_jButton2_mouseAdapter(this));
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(52, 10));
        jPanel2.setLayout(borderLayout2);
        jPanel5.setLayout(gridBagLayout3);
        jPanel4.setLayout(gridBagLayout4);
        jPanel4.setOpaque(false);
        jPanel4.setPreferredSize(new Dimension(0, 32));
        jToggleButton1.setPreferredSize(new Dimension(32, 32));
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.setText("");
        jToggleButton1.addActionListener(new ForcePoolDeploy_jToggleButton1_actionAdapter(this));
        jPanel5.setOpaque(false);
        jPanel3.setLayout(borderLayout3);
        jPanel6.setOpaque(false);
        jPanel6.setPreferredSize(new Dimension(10, 44));
        jPanel6.setRequestFocusEnabled(true);
        jPanel6.setLayout(gridBagLayout2);
        jPanel3.setOpaque(false);
        jLabel1.setFont(new Font(Global.bigFontName1, 0, 24));
        // White with alpha 178 of 255, so the title is about 70 percent opaque.
        jLabel1.setForeground(new Color(255,255,255,178));
        jLabel1.setPreferredSize(new Dimension(263, 26));
        jLabel1.setHorizontalTextPosition(JLabel.LEFT);
        jLabel1.setText(Global.getMessage(363));
        jPanel3.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(unitAndFlag1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 12, 4, 0), 0, 0));
        jPanel1.add(unitAndFlag2, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 4, 0), 0, 0));
        jPanel1.add(unitAndFlag3, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 4, 0), 0, 0));
        jPanel1.add(unitAndFlag4, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 4, 0), 0, 0));
        jPanel1.add(unitAndFlag5, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 15, 4, 0), 0, 0));
        jPanel3.add(jPanel6, BorderLayout.NORTH);
        jPanel6.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(12, 0, 0, 110), 0, 0));
        jPanel5.add(jButton1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(98, 0, 0, 0), 0, 0));
        jPanel5.add(jButton2, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(98, 0, 0, 0), 0, 0));
        this.add(jPanel3, BorderLayout.CENTER);
        this.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        jPanel4.add(jToggleButton1, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 22, 0, 0), 0, 0));
        jPanel2.add(jPanel5, BorderLayout.CENTER);
        jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "close_32.png")));
        jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "close_hig_32.png")));
        jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "close_sel_32.png")));
    }

    /************************************************************************************************/
    // Get the country index of the country owning the unit play has selected
    // to deploy
    /************************************************************************************************/
    public int getSelectedCountry() {
        // deployUnit is null when nothing is ready, so callers must check forcePoolEmpty or
        // canDeploy first; otherwise this throws a NullPointerException.
        return deployUnit.getCountryIndex();
    }

    public boolean forcePoolEmpty() {
        // True whenever deployUnit is null, which also covers a pool that has units but whose head
        // still needs turns to complete.
        if (deployUnit == null) {
            return true;
        }

        return false;
    }

    /************************************************************************************************/
    // Returns TRUE if there is a unit to deploy and that unit can be deployed,
    //  FALSE otherwise.
    /************************************************************************************************/
    public boolean canDeploy() {
        // The short-circuit means game.canDeploy is never handed a null unit.
        if (!forcePoolEmpty() && game.canDeploy(deployUnit)) {
            return true;
        }

        return false;
    }

    /************************************************************************************************/
    // Get the Unit that the PLay has selected to deploy.
    /************************************************************************************************/
    public Unit getDeployUnit() {
        return deployUnit;
    }

    /************************************************************************************************/
    // deploy the currently seleccted unit in the force pool to the selected
    // hex.
    /************************************************************************************************/
    public void deployUnit(int hex, boolean hereFirst) {
        int country;
        int unit;
        // The unit is held in tmp because updateAll below clears deployUnit and may choose another
        // unit.
        Unit tmp = deployUnit;
        if (deployUnit != null) {
            country = deployUnit.getCountryIndex();
            // The country's deployUnit returns a number for the unit; that number is what the
            // opponent's netDeployUnit later takes as its unit argument.
            unit=deployUnit.getCountry().deployUnit(tmp, hex);
            game.markHasDeployed(country, hex);
            // The deploy is recorded and the unit marked as moved before the refresh, so the
            // rebuilt list and slots reflect the new state.
            tmp.setHasMoved(true);
            this.updateAll(true);
            this.updateAll(true);
            // Only the side that made the move sends it (hereFirst true), and only in a TCP/IP
            // game. For example, hex 120, country 3 and unit 7 send "y 120 3 7 ".
            if (hereFirst && game.getGameMode()==Global.TCPIP_GAME) {
                String s="y "+hex+" "+
                        country+" "+unit+" ";
                game.sendDataToOpponent(s);
            }
        }
    }

    /************************************************************************************************/
    // Increases the offset into the vector of things in the force pool.
    // call updatAll(false) after this.
    /************************************************************************************************/
    public void incDisplayOffset() {
        // No upper bound is checked; an offset past the end leaves no pool units in the row, and
        // the slots go to units under production.
        displayOffset++;
    }

    /************************************************************************************************/
    // find the first UnitAndFlag which is empty.
    // null is returned if all are full.
    /************************************************************************************************/
    public UnitAndFlag firstEmptyIcon() {
        // Slots are checked left to right, so the production loops in updateAll and lazyUpdate
        // fill the row in order after the pool units.
        if (unitAndFlag1.empty()) {
            return unitAndFlag1;
        }
        else if (unitAndFlag2.empty()) {
            return unitAndFlag2;
        }
        else if (unitAndFlag3.empty()) {
            return unitAndFlag3;
        }
        else if (unitAndFlag4.empty()) {
            return unitAndFlag4;
        }
        else if (unitAndFlag5.empty()) {
            return unitAndFlag5;
        }
        return null;
    }

    /************************************************************************************************/
    // Recieve a deploy command from the other player over the net.
    //
    // @param hex=hexnumber to deploy
    // @param country=which country's force pool has the unit
    // @param unit=which unit
    /************************************************************************************************/
    public void netDeployUnit(int hex, int country, int unit) {
        // Applies the opponent's move using the country index and unit number from the message
        // sent by deployUnit; it neither marks the hex nor refreshes this panel.
        game.getCountry(country).deployUnit(unit, hex);
    }

    /************************************************************************************************/
    // Set the text for the label, determined based on whether the turns before complete is less than 1
    /************************************************************************************************/
    public void labelText(JLabel label, Unit unit){
            String s = "";
        // Ready units read "Rdy" in white; a unit with 3 turns left reads "3 (T)" in red.
        if (unit.getTurnsBeforeComplete() < 1) {
            label.setForeground(Color.white);
            s="Rdy";
        }
        else {
            label.setForeground(Color.red);
            s = unit.getTurnsBeforeComplete() + " (T)";
        }
        label.setText(s);
    }

    /**********************************************************************************************/
    //
    // Update the gui sub-part label and counter for the units that are on deck
    /**********************************************************************************************/
    @Override
    public void updateAll(boolean showFirstUnit) {

        // The background follows the side to move: the axis image on the axis turn and the allies
        // image otherwise.
        if (game.whosTurn() == Global.AXIS) {
            this.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "forcepool_axis.png"));
        }
        else {
            this.setbgImage(Toolkit.getDefaultToolkit().getImage( Global.getBackgroundPath() + "forcepool_allies.png"));
        }

        // Clearing deployUnit and the list first means a side with no ready unit ends the call
        // with deployUnit null.
        deployUnit = null;
        allUnits.removeAllElements();

        // updateAll(false), which the arrows use, keeps the current page; updateAll(true) returns
        // to the first unit.
        if (showFirstUnit) {
            displayOffset = 0;
        }

        unitAndFlag1.reset();
        unitAndFlag2.reset();
        unitAndFlag3.reset();
        unitAndFlag4.reset();
        unitAndFlag5.reset();

        // Both arrows start disabled and are enabled below only when more units lie beyond the
        // visible row.
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);

        for (int i = 0; i < game.getCountries().length; i++) {
            // Only countries for which majorAliveFriendly holds for the side to move contribute
            // their force pools.
            if (game.getCountry(i).majorAliveFriendly(game.whosTurn())) {
                Vector<Unit> v = game.getCountry(i).getForcePool();

                for (int j = 0; j < v.size(); j++) {
                    Unit u = v.get(j);
                    allUnits.add(u);
                }
            }
        }

        // The head becomes the deploy unit only when it needs no more turns.
        if ((allUnits.size() > 0) && (allUnits.get(0)).getTurnsBeforeComplete() < 1) {
            deployUnit = allUnits.get(0);
        }

        // If the head cannot be deployed, it is swapped with the first later unit that can; when
        // none can, the head stays as deployUnit.
        if (deployUnit != null && !game.canDeploy(allUnits.get(0))) {

            for (int i = 1; i < allUnits.size(); i++) {
                if (game.canDeploy(allUnits.get(i))) {
                    // Removing index 0 shifts the list left, so the found unit is then at i-1. For
                    // example, [A,B,C] with C deployable at i=2: removing A gives [B,C], removing
                    // index 1 takes C and leaves [B], and adding C at 0 and A at 2 gives [C,B,A],
                    // a swap of positions 0 and 2.
                    Unit tmp = allUnits.remove(0);
                    Unit tmp2 = allUnits.remove(i - 1);
                    allUnits.add(0, tmp2);
                    allUnits.add(i, tmp);
                    deployUnit = allUnits.get(0);
                    break;
                }
            }
        }

        // count is the slot number of each unit from displayOffset on. With offset 2 and 8 units,
        // units 2 to 6 go into slots 1 to 5, and unit 7 turns on the right arrow.
        int count = 0;

        for (int k = displayOffset; k < allUnits.size(); k++) {
            count++;
            Unit u = allUnits.get(k);

            switch (count) {
            case 1:

                // The first slot gets true only when displayOffset is 0, that is, when it shows
                // the head of allUnits.
                boolean b = false;

                if (displayOffset == 0) {
                    b = true;
                }
                unitAndFlag1.updateAll(u.getImage(4),u,b);
                break;

            case 2:
                unitAndFlag2.updateAll(u.getImage(4),u,false);
                break;

            case 3:
                unitAndFlag3.updateAll(u.getImage(4),u,false);
                break;

            case 4:
                unitAndFlag4.updateAll(u.getImage(4),u,false);
                break;

            case 5:
                unitAndFlag5.updateAll(u.getImage(4),u,false);
                break;

            case 6:
                // A sixth unit past the offset means another page exists.
                jButton2.setEnabled(true);
                break;

            default:
                // do nothing
                break;
            }
        }

        // Units under production fill whatever slots are left, in order of turns remaining from 1
        // to 49 and then by country and production order. displayOffset does not affect them, and
        // units with 50 or more turns are not shown. Countries are chosen here by majorFriendly,
        // not by majorAliveFriendly as for the pool.
        for (int turns = 1; turns < 50; turns++) {
            for (int i = 0; i < game.getCountries().length; i++) {
                if (game.getCountry(i).majorFriendly(game.whosTurn())) {
                    Vector<Unit> v = game.getCountry(i).getUnitsUnderProduction();

                    for (int j = 0; j < v.size(); j++) {
                        Unit u = v.get(j);

                        if (u.getTurnsBeforeComplete() == turns) {
                            if (++count > 0) {
                                // Once all five slots are full, each further production unit only
                                // enables the right arrow.
                                if (firstEmptyIcon() != null) {
                                    firstEmptyIcon().updateAll(u.getImage(4),u,false);
                                    }
                                    else {
                                        jButton2.setEnabled(true);
                                    }
                            }
                        }
                    }
                }
            }
        }

        // The left arrow is enabled whenever the first pool unit is paged out of view.
        if (displayOffset > 0) {
            jButton1.setEnabled(true);
        }

        this.updateUI();
    }

    //*********************************************************************************************
    //
    // Reorders the already collected force pool units so that a deployable
    // unit comes first, without rebuilding the list, and refreshes the icons.
    //
    //**********************************************************************************************
    public void lazyUpdate() {
        // The previous deploy unit is kept so the map is recentred only when the deploy unit's
        // country changes. It must not be null when a new deploy unit is found below, because its
        // country is read at the end.
        Unit preDeployUnit = this.getDeployUnit();
        if (game.whosTurn() == Global.AXIS) {
            this.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "forcepool_axis.png"));
        }
        else {
            this.setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "forcepool_allies.png"));
        }
        deployUnit = null;
        // The offset goes back to 0, so the row starts at the head and the left arrow stays
        // disabled after this call.
        displayOffset = 0;
        unitAndFlag1.reset();
        unitAndFlag2.reset();
        unitAndFlag3.reset();
        unitAndFlag4.reset();
        unitAndFlag5.reset();
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);

        // allUnits is not rebuilt here, so it holds whatever the last updateAll collected.
        if ((allUnits.size() > 0) && (allUnits.get(0)).getTurnsBeforeComplete() < 1) {
            deployUnit = allUnits.get(0);
        }

        // The head is moved to just behind the last later unit that canDeploy accepts, and the old
        // second unit becomes the head. For example, [A,B,C,D] with only C deployable gives
        // highestPossible 2; removing A gives [B,C,D] and inserting A at 2 gives [B,C,A,D], so
        // deployUnit becomes B. If no later unit can deploy, the order is unchanged.
        if (deployUnit != null) {
            int highestPossible=0;

            for (int i = 1; i < allUnits.size(); i++) {
                if (game.canDeploy(allUnits.get(i))) {
                    highestPossible=i;
                }
            }

            if (highestPossible > 0) {
                Unit tmp = allUnits.remove(0);
                allUnits.add(highestPossible, tmp);
                deployUnit = allUnits.get(0);
            }
        }

        // Slot filling and the production loop below work the same way as in updateAll.
        int count = 0;

        for (int k = displayOffset; k < allUnits.size(); k++) {
            count++;
            Unit u = allUnits.get(k);

            switch (count) {
            case 1:

                boolean b = false;

                if (displayOffset == 0) { // only do this on the first icon
                    b = true;
                }
                unitAndFlag1.updateAll(u.getImage(4),u,b);
                break;

            case 2:
                unitAndFlag2.updateAll(u.getImage(4),u,false);
                break;

            case 3:
                unitAndFlag3.updateAll(u.getImage(4),u,false);
                break;

            case 4:
                unitAndFlag4.updateAll(u.getImage(4),u,false);
                break;

            case 5:
                unitAndFlag5.updateAll(u.getImage(4),u,false);
                break;

            case 6:
                jButton2.setEnabled(true);
                break;

            default:
                // do nothing
                break;
            }
        }

        /******* Handle the merged buildQueue and Force Pool **************/
        for (int turns = 1; turns < 50; turns++) {
            for (int i = 0; i < game.getCountries().length; i++) {
                if (game.getCountry(i).majorFriendly(game.whosTurn())) {
                    Vector<Unit> v = game.getCountry(i).getUnitsUnderProduction();

                    for (int j = 0; j < v.size(); j++) {
                        Unit u = v.get(j);

                        if (u.getTurnsBeforeComplete() == turns) {
                            if (++count > 0) {
                                if (firstEmptyIcon() != null) {
                                    firstEmptyIcon().updateAll(u.getImage(4),u,false);
                                }
                                else {
                                    jButton2.setEnabled(true);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For the new deploy unit, its deploy hexes are highlighted, and the map is centred on its
        // country's capital when that country differs from the previous deploy unit's.
        if (deployUnit != null) {
            game.highlightDeployHexes(deployUnit.getCountryIndex(), deployUnit);
            Unit postDeployUnit = this.getDeployUnit();
            if (postDeployUnit.getCountry() != preDeployUnit.getCountry()) {
                game.centerOnCapital(postDeployUnit.getCountry());
            }
        }

        if (displayOffset > 0) {
            jButton1.setEnabled(true);
        }

        this.updateUI();
    }

    // right-clicks on the panel itself are passed on to the game as a pixel click
    void this_mousePressed(MouseEvent e) {
        // Only BUTTON3, the right button on a usual mouse, acts; the click sound plays before the
        // panel coordinates are handed to the game.
        if (e.getButton() == MouseEvent.BUTTON3) {
            game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,false);
            game.mouseClickedPixel(e.getX(),e.getY(),null,false);
        }
    }

    void jButton1_mousePressed(MouseEvent e) {
        if (jButton1.isEnabled()) {
            game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,false);
            // The left arrow is enabled only when displayOffset is above 0, so the offset does not
            // go negative.
            displayOffset--;
            this.updateAll(false);
        }
    }

    void jButton2_mousePressed(MouseEvent e) {
        if (jButton2.isEnabled()) {
            game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0,false);
            // updateAll(false) keeps the new offset instead of resetting it to 0.
            displayOffset++;
            this.updateAll(false);
        }
    }

    void jButton2_actionPerformed(ActionEvent e) {

    }

    void jToggleButton1_actionPerformed(ActionEvent e) {
		game.playSoundSimultaneously(Global.getSoundPath() + "click.wav", 0, false);
		// Closing is handed to the war window through closeForcePool.
		game.getWarWindow().closeForcePool();
        jToggleButton1.setEnabled(false);
        jToggleButton1.setEnabled(true);
    }

    void unitAndFlag1_mouseClicked(MouseEvent e) {
        // Clicking the first slot reorders the current list instead of rebuilding it.
        this.lazyUpdate();
    }

}
