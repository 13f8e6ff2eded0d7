/*
 * Starts one program, opens the war window's options dialog on its own thread as the game thread
 * would, and toggles six switches with raw mouse events. After closing the dialog it checks the
 * live game state and a fresh read of settings.txt. The installed settings.txt is copied before
 * the program starts and written back after the class, because the switches rewrite it.
 */
package gui;

import static org.junit.Assert.*;

import game.Game;
import game.Global;
import game.MediaTrackerThread;
import game.SettingsData;
import game.unit.Unit;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JToggleButton;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The options dialog's six switches: a click turns each one off in the game and the setting is in
 * settings.txt for the next start.
 */
public class OptionsTest {
    static Game game;
    /**
     * The installed file's bytes, read before anything can change it and rewritten by
     * restoreSettings.
     */
    static byte[] settings;

    @BeforeClass
    public static void startProgram() throws Exception {
        Global.fixPaths();
        settings = Files.readAllBytes(new File(Global.getInstallPath() + "settings.txt").toPath());
        Global.setLanguage(1);
        Global.setMachineSpec(2); // below 2 the darker map switch is disabled
        Global.fixVariables();
        Global.fixVariables2();
        MediaTrackerThread mt = new MediaTrackerThread(null);
        TheScreen screen = new TheScreen();
        MyJDialog.ts = screen;
        mt.setTheScreen(screen);
        mt.start();
        Global.mt = mt;
        game = screen.getGame();
    }

    @AfterClass
    public static void restoreSettings() throws Exception {
        Files.write(new File(Global.getInstallPath() + "settings.txt").toPath(), settings);
    }

    /**
     * The press carries the button-1 mask and the release carries none, both at (5,5) inside the
     * button. ResearchCommandersTest reuses this helper for the force pool arrows.
     */
    static void click(JToggleButton b) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
                b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(),
                    id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        });
    }

    @Test(timeout = 60000)
    public void eachSwitchChangesTheGameAndIsKeptInSettings() throws Exception {
        assertTrue(game.loadGame(1000, false, true, Global.getScenarioPath(), "1939.data"));
        OptionsDialog2 d = game.getWarWindow().optionsDialog;
        // showDialog does not return until the dialog closes, so it runs on its own thread while
        // this one clicks.
        Thread shown = new Thread(d::showDialog); // as the options button has the game thread do
        shown.start();
        DialogWait.untilOpen(d::isShowing);
        for (JToggleButton b : new JToggleButton[] {d.jToggleButton11, d.jToggleButton12, d.jToggleButton1,
                d.jToggleButton2, d.jToggleButton8, d.jToggleButton9})
            click(b);
        // jToggleButton7 closes the dialog and lets showDialog return. The join is capped at 10 s.
        SwingUtilities.invokeAndWait(d.jToggleButton7::doClick);
        shown.join(10000);

        assertFalse(game.getHexGrid());
        assertFalse(ToolTipManager.sharedInstance().isEnabled());
        assertTrue(game.getDarkOverlay());
        Unit u = game.getCountry(0).getUnits().get(0);
        // getImage(2) makes the unit resolve its image, so getImagePath shows the counter art the
        // switch picked.
        u.getImage(2);
        assertTrue(u.getImagePath(), u.getImagePath().endsWith("_n32.png"));
        assertFalse(game.getSoundEffect());
        assertFalse(game.getMusicOption());

        // A new SettingsData reads settings.txt from disk, so a value of 1 for each key shows that
        // the switch was written there.
        SettingsData next = new SettingsData(); // as the next start reads settings.txt
        for (String key : new String[] {"NO_HEX_GRID", "NO_TOOLTIPS", "DARKER_MAP", "COUNTERS", "NO_SOUND_EFFECTS", "NO_MUSIC"})
            assertEquals(key, 1, next.getVal(key));
    }
}
