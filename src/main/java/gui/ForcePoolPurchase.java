/*
 * Shows up to seven unit slots for every live major country friendly to the side whose turn it is:
 * ready force-pool units first, then units still in production, grouped by turns left from 1 to 9.
 * displayOffset scrolls this window, and the arrow buttons change it and rebuild the view through
 * updateShowPool, which is the only place that fills the slots. The same rebuild picks deployUnit,
 * the ready unit in slot 1, and deployUnit(int, boolean) places that unit on a hex and rebuilds
 * again. In TCP/IP games the placement is sent to the opponent, whose side replays it with
 * netDeployUnit.
 */
package gui;

import game.Game;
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
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

public class ForcePoolPurchase extends BackgroundPanel{

    private static final long serialVersionUID = 12L;
    Game game;
    /**
     * The unit that deployUnit(int, boolean) will place, or null when nothing can be placed; only
     * updateShowPool sets it, and only to a ready unit shown in slot 1.
     */
    Unit deployUnit;
    /**
     * How many units are skipped before slot 1 is filled; updateShowPool(true, ...) resets it to
     * 0.
     */
    int displayOffset=0;
    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel1 = new MyJPanel();
    /**
     * The seven display slots share one box image and are filled left to right by updateShowPool.
     */
    UnitAndFlag unitAndFlag1 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    UnitAndFlag unitAndFlag2 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    UnitAndFlag unitAndFlag3 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    UnitAndFlag unitAndFlag4 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    UnitAndFlag unitAndFlag5 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    UnitAndFlag unitAndFlag6 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    UnitAndFlag unitAndFlag7 = new UnitAndFlag(
            Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath()+"unitbox_76.png"),null,5);
    GridBagLayout gridBagLayout1 = new GridBagLayout();
    JToggleButton jButton1 = new JToggleButton();
    JToggleButton jButton2 = new JToggleButton();
    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout2 = new BorderLayout();
    JPanel jPanel3 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JToggleButton jToggleButton1 = new JToggleButton();
    JPanel jPanel4 = new JPanel();
    GridBagLayout gridBagLayout3 = new GridBagLayout();

    /**
     * Any exception from jbInit is only printed, so the constructor still returns a panel, though
     * its layout may be incomplete.
     */
    public ForcePoolPurchase(Game g, Image im){
        super(im);
        
        game=g;
        try  {
            jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lays out the seven slots in grid columns 1 to 7 of the centre panel. On the east side it
     * puts the close toggle at the top, and the two arrows at columns 0 and 10 of the panel below
     * it.
     */
    private void jbInit() throws Exception {
        setPreferredSize(new Dimension(462, 100));
        setRequestFocusEnabled(false);
        // Right-clicks on the panel itself are handled by this_mousePressed.
        this.addMouseListener(new ForcePoolPanel_this_mouseAdapter(this));
        this.setLayout(borderLayout1);
        jPanel1.setOpaque(false); //Could make this a screen size dependent layout.
        jPanel1.setPreferredSize(new Dimension(10, 80));
        jPanel1.setRequestFocusEnabled(false);
        jPanel1.setLayout(gridBagLayout1);
        
        unitAndFlag1.setMaximumSize(new Dimension(34,15));
        unitAndFlag1.setMinimumSize(new Dimension(24,24));
        unitAndFlag1.setPreferredSize(new Dimension(76,96));
        unitAndFlag1.setRequestFocusEnabled(false);
        unitAndFlag2.setMaximumSize(new Dimension(34,15));
        unitAndFlag2.setMinimumSize(new Dimension(24,24));
        unitAndFlag2.setPreferredSize(new Dimension(76,96));
        unitAndFlag2.setRequestFocusEnabled(false);
        unitAndFlag3.setMaximumSize(new Dimension(34,15));
        unitAndFlag3.setMinimumSize(new Dimension(24,24));
        unitAndFlag3.setPreferredSize(new Dimension(76,96));
        unitAndFlag3.setRequestFocusEnabled(false);
        unitAndFlag4.setMaximumSize(new Dimension(34,15));
        unitAndFlag4.setMinimumSize(new Dimension(24,24));
        unitAndFlag4.setPreferredSize(new Dimension(76,96));
        unitAndFlag4.setRequestFocusEnabled(false);
        unitAndFlag5.setMaximumSize(new Dimension(34,15));
        unitAndFlag5.setMinimumSize(new Dimension(24,24));
        unitAndFlag5.setPreferredSize(new Dimension(76,96));
        unitAndFlag5.setRequestFocusEnabled(false);
        unitAndFlag6.setMaximumSize(new Dimension(34,15));
        unitAndFlag6.setMinimumSize(new Dimension(24,24));
        unitAndFlag6.setPreferredSize(new Dimension(76,96));
        unitAndFlag6.setRequestFocusEnabled(false);
        unitAndFlag7.setMaximumSize(new Dimension(34,15));
        unitAndFlag7.setMinimumSize(new Dimension(24,24));
        unitAndFlag7.setPreferredSize(new Dimension(76,96));
        unitAndFlag7.setRequestFocusEnabled(false);
        jButton1.setPreferredSize(new Dimension(22,22));
        jButton1.setRequestFocusEnabled(false);
        jButton1.setBorderPainted(false);
        jButton1.setContentAreaFilled(false);
        jButton1.setText("");
        // The arrows use mouse listeners rather than action listeners, so their handlers test
        // isEnabled themselves before scrolling.
        jButton1.addMouseListener(new ForcePoolPurchase_jButton1_mouseAdapter(this));
        jButton2.setPreferredSize(new Dimension(22,22));
        jButton2.setRequestFocusEnabled(false);
        jButton2.setBorderPainted(false);
        jButton2.setContentAreaFilled(false);
        jButton2.setText("");
        jButton2.addMouseListener(new ForcePoolPurchase_jButton2_mouseAdapter(this));
        jPanel2.setEnabled(true);
        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(100, 10));
        jPanel2.setLayout(borderLayout2);
        jPanel3.setOpaque(false);
        jPanel3.setPreferredSize(new Dimension(10, 36));
        jPanel3.setLayout(gridBagLayout2);
        jToggleButton1.setPreferredSize(new Dimension(32,32));
        jToggleButton1.setRequestFocusEnabled(false);
        jToggleButton1.setBorderPainted(false);
        jToggleButton1.setContentAreaFilled(false);
        jToggleButton1.addActionListener(new ForcePoolPurchase_jToggleButton1_actionAdapter(this));
        jPanel4.setOpaque(false);
        jPanel4.setLayout(gridBagLayout3);
        this.add(jPanel1, BorderLayout.CENTER);
        jPanel1.add(unitAndFlag1,        new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 0, 0, 0), 0, 0));
        jPanel1.add(unitAndFlag2,        new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 0), 0, 0));
        jPanel1.add(unitAndFlag3,        new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 0), 0, 0));
        jPanel1.add(unitAndFlag4,        new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 0), 0, 0));
        jPanel1.add(unitAndFlag5,         new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 0), 0, 0));
        jPanel1.add(unitAndFlag6,        new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 0), 0, 0));
        jPanel1.add(unitAndFlag7,        new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(4, 2, 0, 0), 0, 0));

        jPanel4.add(jButton1,         new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 0, 0, 0), 0, 0));
        jPanel4.add(jButton2,        new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(40, 0, 0, 20), 0, 0));
        this.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(jPanel3, BorderLayout.NORTH);
        jPanel3.add(jToggleButton1,        new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(4, 54, 0, 0), 0, 0));
        jPanel2.add(jPanel4, BorderLayout.CENTER);
        jButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_22.png")));
        jButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_hig_22.png")));
        jButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_sel_22.png")));
        jButton1.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_left_dis_22.png")));
        jButton2.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_22.png")));
        jButton2.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_hig_22.png")));
        jButton2.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_sel_22.png")));
        jButton2.setDisabledIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"arrow_right_dis_22.png")));
        jToggleButton1.setIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"close_32.png")));
        jToggleButton1.setRolloverIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"close_hig_32.png")));
        jToggleButton1.setSelectedIcon(new ImageIcon(Toolkit.getDefaultToolkit().getImage(Global.getImagePath()+"close_sel_32.png")));
    }

    /**
     * Needs deployUnit to be non-null; check forcePoolEmpty first, or this throws a
     * NullPointerException.
     */
    public int getSelectedCountry(){
    return this.deployUnit.getCountryIndex();
    }

    /**
     * True whenever no ready unit sits in slot 1, even if the pool still holds units that are not
     * ready.
     */
    public boolean forcePoolEmpty(){
        if(deployUnit==null){
            return true;
        }else{
            return false;
        }
    }

    public Unit getDeployUnit(){
        return deployUnit;
    }

    /**
     * Does nothing when no unit is deployable. tmp and country are captured first, because
     * updateShowPool clears deployUnit. The steps run in order: the country places the unit and
     * returns its index, the hex is marked as deployed for that country, the unit is flagged as
     * moved, and the pool is redrawn from offset 0. Only the side that made the move sends it,
     * when hereFirst is true; for example hex 1203, country 2 and unit 5 give "y 1203 2 5 ".
     */
    public void deployUnit(int hex, boolean hereFirst) {
    Unit tmp = deployUnit;
        if(deployUnit!=null){
            int country = deployUnit.getCountryIndex();
            int unit = deployUnit.getCountry().deployUnit(tmp, hex);
            game.markHasDeployed(country, hex);
            tmp.setHasMoved(true);
            updateShowPool(true,false);
            if(hereFirst && game.getGameMode()==Global.TCPIP_GAME){
                String s="y "+hex+" "+country+" "+unit+" ";
                game.sendDataToOpponent(s);
            }
        }
    }
    
    /**
     * Only changes the offset; a later updateShowPool(false, ...) is needed to show it, and
     * updateShowPool(true, ...) throws it away.
     */
    public void incDisplayOffset(){
        displayOffset++;
    }
    
    /**
     * Checks the slots from 1 to 7 and returns the first free one, or null when all seven are
     * filled.
     */
    public UnitAndFlag firstEmptyIcon(){
        if(unitAndFlag1.empty()){
            return unitAndFlag1;
        }else if(unitAndFlag2.empty()){
            return unitAndFlag2;
        }else if(unitAndFlag3.empty()){
            return unitAndFlag3;
        }else if(unitAndFlag4.empty()){
            return unitAndFlag4;
        }else if(unitAndFlag5.empty()){
            return unitAndFlag5;
        }else if(unitAndFlag6.empty()){
            return unitAndFlag6;
        }else if(unitAndFlag7.empty()){
            return unitAndFlag7;
        }
        return null;
    }    

    /**
     * Replays a placement received from the opponent, using a unit index instead of a Unit. It
     * does not mark the hex or redraw the pool.
     */
    public void netDeployUnit(int hex, int country, int unit) {
        game.getCountry(country).deployUnit(unit,hex);
    }

    /**
     * A unit with fewer than 1 turn left shows white "Ready"; otherwise, for example 3 turns left,
     * it shows red "3 Turns".
     */
    public void labelText(JLabel jl, Unit u) {
        String s = "";
        if (u.getTurnsBeforeComplete() < 1) {
            jl.setForeground(Color.white);
            s = "Ready";
        }
        else{
            jl.setForeground(Color.red);
            s = ""+u.getTurnsBeforeComplete() + " Turns";
        }
        jl.setText(s);
    }    

    /**
     * Only BUTTON3 presses act: after a click sound, the panel-relative pixel is passed to the
     * game with a null object and false.
     */
    void this_mousePressed(MouseEvent e) {
        if(e.getButton()==MouseEvent.BUTTON3) {
        game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
        game.mouseClickedPixel(e.getX(),e.getY(),null,false);
        }
    }

    /**
     * Rebuilds every slot and arrow state from the game. count starts at -displayOffset, so units
     * are only drawn once count reaches 1. For example, with displayOffset 2 and three pool units,
     * the counts run -1, 0, 1, and only the third unit is drawn, in slot 1.
     */
    public void updateShowPool(boolean showFirstUnit, boolean showProductionQueue) {
        // Cleared first so that, if slot 1 ends up empty or holds a unit that is not ready,
        // nothing stays deployable from an earlier view.
        deployUnit = null;

        if(showFirstUnit)
           displayOffset = 0;

        unitAndFlag1.reset();
        unitAndFlag2.reset();
        unitAndFlag3.reset();
        unitAndFlag4.reset();
        unitAndFlag5.reset();
        unitAndFlag6.reset();
        unitAndFlag7.reset();
        // Both arrows start disabled and are re-enabled below only when there are units on that
        // side of the window.
        jButton1.setEnabled(false);
        jButton2.setEnabled(false);
        jToggleButton1.setSelected(false);
        
        // count starts below zero so the first displayOffset units are skipped
        int count = 0-displayOffset;
        for(int i=0; i<game.getCountries().length; i++)
        {
            if(game.getCountry(i).majorAliveFriendly(game.whosTurn())){
                    Vector<Unit> v = game.getCountry(i).getForcePool();
                    for(int j=0;j<v.size(); j++)
                    {
                        count++;
                        Unit u = v.get(j);
                        // Counts of 0 or below match no case and are skipped, and counts 1 to 7
                        // fill the matching slot.
                        switch(count){
                        case 1:
                            unitAndFlag1.updateAll(u.getImage(4),u,false);
                            // Only the unit in slot 1 can become deployUnit, and only when it has
                            // fewer than 1 turn left.
                            if(u.getTurnsBeforeComplete()<1) {
                                this.deployUnit = u;
            }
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
            unitAndFlag6.updateAll(u.getImage(4),u,false);
            break;
        case 7:
            unitAndFlag7.updateAll(u.getImage(4),u,false);
            break;
        // An eighth unit means more lie to the right, so the right arrow is enabled; units past
        // the eighth are counted but have no effect.
        case 8:
            jButton2.setEnabled(true);
            break;
            }
        }
       }
   }
        // Production units are listed by turns left, from 1 up to 9, so units with 10 or more
        // turns left, or 0 or fewer, are never shown. The count carries on from the force pool, so
        // scrolling passes through both lists as one sequence.
        for(int timeLeft = 1; timeLeft<10; timeLeft++)
        {
            for(int i=0; i<game.getCountries().length; i++){
                if(game.getCountry(i).majorAliveFriendly(game.whosTurn())){
                    Vector<Unit> v = game.getCountry(i).getUnitsUnderProduction();
                    for(int j=0;j<v.size(); j++)
                    {
                        Unit u = v.get(j);
                        if(u.getTurnsBeforeComplete()==timeLeft){
                            count++;
                            // Skipped units only advance count. Once all seven slots are full, any
                            // further unit enables the right arrow instead.
                            if(count>0){
                                if(firstEmptyIcon()!=null){
                                    firstEmptyIcon().updateAll(u.getImage(4),u,false);
                                }else {
                                    jButton2.setEnabled(true);
                                }
                            }
                    }
                }
            }
        }
    }
    
    // The left arrow is usable whenever at least one unit has been scrolled past.
    if(displayOffset>0) {
        jButton1.setEnabled(true);
    }
         // Refreshes the panel so that the reset and refilled slots are drawn.
         this.updateUI();
    }

    /**
     * Moves the window one unit left and rebuilds it with the offset kept; going from offset 1 to
     * 0 disables this arrow again.
     */
    void jButton1_mousePressed(MouseEvent e) {
        if(this.jButton1.isEnabled()) {
           game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
           displayOffset--;
           updateShowPool(false,true);
        }
    }

    /**
     * Moves the window one unit right; this arrow is enabled only when at least one more unit lies
     * past slot 7.
     */
    void jButton2_mousePressed(MouseEvent e) {
        if(this.jButton2.isEnabled()) {
           game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
           displayOffset++;
           updateShowPool(false,true);
        }
    }

    /**
     * Copies the purchase panel's selected country index into the research panel, then switches to
     * tab 0.
     */
    void jToggleButton1_actionPerformed(ActionEvent e){
        game.playSoundSimultaneously(Global.getSoundPath()+"click.wav", 0, false);
        game.getWarWindow().getResearchPanel().setSelectedCountryIndex(
        game.getWarWindow().getPurchasePanel().getSelectedCountryIndex());
        game.selectTab(0);
        jToggleButton1.setEnabled(false);
        jToggleButton1.setEnabled(true);
    }
}
