/*
 * Runs Germany (country 0) through research, commanders, renaming and force pool paging in the
 * 1939 campaign. Each test reloads the campaign in mode 1000 and gives Germany 1000 more PP. Game
 * calls are used where the buttons make them, Swing calls go through the event thread, and dialogs
 * are answered while another thread waits in them. settings.txt is copied before the program
 * starts and written back after the class.
 */
package gui;

import static org.junit.Assert.*;

import game.Country;
import game.Game;
import game.Global;
import game.MediaTrackerThread;
import game.Research;
import game.ResearchArea;
import game.TechAdvance;
import game.Technology;
import game.hex.Hex;
import game.unit.Commander;
import game.unit.Corps;
import game.unit.Unit;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Research (labs bought and sold, a focus, an advance at the end of a turn that an upgrade puts
 * into the units) and commanders (bought, assigned from the force pool, reassigned), renaming a
 * unit, and the force pool's arrows, on Germany in the 1939 campaign.
 */
public class ResearchCommandersTest {
    static Game game;
    static WarWindow w;
    static byte[] settings;
    Country germany;

    @BeforeClass
    public static void startProgram() throws Exception {
        Global.fixPaths();
        settings = Files.readAllBytes(new File(Global.getInstallPath() + "settings.txt").toPath());
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        MediaTrackerThread mt = new MediaTrackerThread(null);
        TheScreen screen = new TheScreen();
        MyJDialog.ts = screen;
        mt.setTheScreen(screen);
        mt.start();
        Global.mt = mt;
        game = screen.getGame();
        w = game.getWarWindow();
    }

    @AfterClass
    public static void restoreSettings() throws Exception {
        Files.write(new File(Global.getInstallPath() + "settings.txt").toPath(), settings);
    }

    @Before
    public void newCampaign() {
        assertTrue(game.loadGame(1000, false, true, Global.getScenarioPath(), "1939.data"));
        game.setGameMode(1000);
        game.setUpGame();
        germany = game.getCountry(0);
        germany.addPP(1000);
    }

    @Test(timeout = 60000)
    public void labsFocusAndAnAdvanceAtTheTurnsEndRaiseTheUnits() {
        Research r = germany.getResearch();
        ResearchArea infantry = r.getResearchArea(0);
        // LabBuyPanel's buy and sell buttons, and LabFocusPanel's first technology
        double pp = germany.getPP();
        int price = r.currentLabPrice();
        // As the asserts show, action 10 adds a lab and charges currentLabPrice, and action 20
        // removes one. The refund is computed at the price after buying: a price of 100 with a
        // factor of 50 refunds 50.
        r.doAction(10, infantry, false, true);
        assertEquals(1, infantry.getLabs());
        assertEquals(pp - price, germany.getPP(), 1e-6);
        double refund = r.currentLabPrice() * Global.LAB_SELL_FACTOR / 100;
        r.doAction(20, infantry, false, true);
        assertEquals(0, infantry.getLabs());
        assertEquals(pp - price + refund, germany.getPP(), 1e-6);
        r.doAction(10, infantry, false, true);
        int changes = r.getfocusChangesLeft();
        // Action 1 sets the focus to the area's first technology and uses up one focus change.
        r.doAction(1, infantry, false, true);
        assertEquals(0, infantry.getFocus());
        assertEquals(changes - 1, r.getfocusChangesLeft());

        // At the end of the allies' turn endTurn2 has the axis research (Game.techAdvances).
        Technology artillery = infantry.getTech(0);
        int level = artillery.getLevel();
        game.getGameState().incTurn();
        // Repeats end-of-turn research until the artillery level rises, however many calls that
        // takes, so only the test's timeout bounds it.
        while (artillery.getLevel() == level)
            r.endTurn(game, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1);
        // The newest entry in the war window's advance list must be this technology and name
        // Germany.
        TechAdvance advance = w.getTechAdvancesVector().lastElement();
        assertSame(artillery, advance.getTechnology());
        assertTrue(advance.advanceString().contains(germany.getName()));

        game.getGameState().incTurn();
        game.highlightUpgradeUnits(); // the Upgrade button
        Hex corps = null;
        // Keeps the last highlighted German corps. The upgrade click then raises its ground attack
        // by exactly 1.
        for (Hex h : game.getHexes())
            if (h.getHighlighted() && h.getUnit() instanceof Corps && h.getUnit().getCountry() == germany) corps = h;
        Unit u = corps.getUnit();
        int attack = u.getGroundAttack();
        game.mouseClickedPixelUpgrade(corps, true);
        assertEquals(attack + 1, u.getGroundAttack());
    }

    @Test(timeout = 60000)
    public void aCommanderIsBoughtAssignedAndReassignedAndAUnitRenamed() throws Exception {
        Commander c = germany.getCommander(0);
        double pp = germany.getPP();
        // The price is taken at once. updateConstructions is repeated until the commander reaches
        // the force pool.
        germany.boughtUnit(c); // PurchaseCommanderStatsPanel's purchase button
        assertEquals(pp - c.getPrice(), germany.getPP(), 1e-6);
        while (!germany.getForcePool().contains(c)) germany.updateConstructions(true);

        // The force pool panel picks the commander as the unit to deploy and highlights the hexes
        // that can receive it. The last highlighted hex is used.
        SwingUtilities.invokeAndWait(w::showForcePoolPanel);
        assertSame(c, w.getForcePoolPanel().getDeployUnit());
        Hex target = null;
        for (Hex h : game.getHexes())
            if (h.getHighlighted()) target = h;
        game.mouseClickedPixelDeploy(target, true);
        Unit u = target.getUnit();
        assertSame(c, u.getCommander());

        // Next turn the unit can be selected; its name is edited in the unit panel.
        u.setHasMoved(false);
        SwingUtilities.invokeAndWait(w::closeForcePool);
        game.mouseClickedPixelNormal(target, true);
        UnitPanel2 panel = w.getLeftUnitPanel();
        assertSame(u, panel.getCurrentUnit());
        SwingUtilities.invokeAndWait(() -> {
            panel.jLabel12.setText("Panzer Lehr");
            KeyEvent enter = new KeyEvent(panel.jLabel12, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0,
                KeyEvent.VK_UNDEFINED, '\n');
            // The typed Enter goes straight to the label's key listeners, which store the new name
            // on the unit.
            for (KeyListener l : panel.jLabel12.getKeyListeners()) l.keyTyped(enter);
        });
        assertEquals("Panzer Lehr", u.getIndividualName());

        pp = germany.getPP();
        // The reassign click waits in the yes/no dialog, so it runs on its own thread. Yes puts
        // the commander back under production and charges COMMANDER_REASSIGN_COST.
        Thread reassign = new Thread(panel.jLabel14::doClick);
        reassign.start();
        DialogWait.untilOpen(w.yesNoDialog::isVisible);
        SwingUtilities.invokeAndWait(w.yesNoDialog.jButton1::doClick);
        reassign.join(10000);
        assertNull(u.getCommander());
        assertTrue(germany.getUnitsUnderProduction().contains(c));
        assertEquals(pp - Global.COMMANDER_REASSIGN_COST, germany.getPP(), 1e-6);
    }

    @Test(timeout = 60000)
    public void theForcePoolArrowsMoveOneUnitAtATime() throws Exception {
        Vector<Unit> corps = new Vector<>();
        for (int i = 0; i < 8; i++) {
            // Eight corps are built and bought, then constructions advance until every one is in
            // the force pool.
            corps.add(game.createUnit(0, 2, 0, 0));
            germany.boughtUnit(corps.lastElement());
        }
        while (!germany.getForcePool().containsAll(corps)) germany.updateConstructions(true);

        SwingUtilities.invokeAndWait(w::showForcePoolPanel);
        ForcePoolDeploy pool = w.getForcePoolPanel();
        // Right, right, left moves the offset 0 to 1 to 2 to 1, one unit per click.
        int[] offsets = {1, 2, 1};
        JToggleButton[] arrows = {pool.jButton2, pool.jButton2, pool.jButton1};
        for (int i = 0; i < arrows.length; i++) {
            OptionsTest.click(arrows[i]);
            assertEquals(offsets[i], pool.displayOffset);
        }
        SwingUtilities.invokeAndWait(w::closeForcePool);
    }
}
