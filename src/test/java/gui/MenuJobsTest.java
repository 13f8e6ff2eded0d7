/*
 * Starts the program once and shares screen, game and menu across three tests that run in name
 * order, as each leaves the program where the next begins: credits return to the menu, the
 * tutorial opens the war window, and reports and the victory screen are reached from that war.
 * Buttons are worked on the event thread through invokeAndWait, by doClick or by a dispatched
 * mouse release. The settings file is read first and written back after all tests, as the tutorial
 * sets HAS_RUN_TUTORIAL.
 */
package gui;

import static org.junit.Assert.*;

import game.Game;
import game.Global;
import game.MediaTrackerThread;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.GregorianCalendar;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The main menu's credits and tutorial, and in the war the reports and the victory screen, each
 * driven through the buttons and listeners the program wires.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuJobsTest {
    static TheScreen screen;
    static Game game;
    static MainMenu menu;
    static byte[] settings;

    @BeforeClass
    public static void startProgram() throws Exception {
        Global.fixPaths();
        // The raw bytes are kept so restoreSettings can write the file back exactly as it was.
        settings = Files.readAllBytes(new File(Global.getInstallPath() + "settings.txt").toPath());
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        MediaTrackerThread mt = new MediaTrackerThread(null);
        screen = new TheScreen();
        MyJDialog.ts = screen;
        mt.setTheScreen(screen);
        mt.start();
        Global.mt = mt;
        game = screen.getGame();
        menu = game.getMainMenu();
    }

    @AfterClass
    public static void restoreSettings() throws Exception {
        Files.write(new File(Global.getInstallPath() + "settings.txt").toPath(), settings);
    }

    static void release(Component c) throws Exception {
        // A button-1 release at (5, 5) with no modifiers; run on the event thread, so its
        // listeners have run before invokeAndWait returns.
        SwingUtilities.invokeAndWait(() -> c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_RELEASED,
            System.currentTimeMillis(), 0, 5, 5, 1, false, MouseEvent.BUTTON1)));
    }

    @Test(timeout = 30000)
    public void a_creditsTurnOnAClickOrAKeyAndReturnToTheMenu() throws Exception {
        SwingUtilities.invokeAndWait(menu.jButton3::doClick);
        Credits credits = menu.credits;
        assertSame(credits, screen.getCurrentPanel());
        // One press moves the credits to state 1; five space presses, sent straight to its key
        // listeners, then step through the pages, and after the fifth the menu is current again.
        SwingUtilities.invokeAndWait(() -> credits.dispatchEvent(new MouseEvent(credits, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1)));
        assertEquals(1, credits.state);
        for (int page = 1; page <= 5; page++) {
            assertSame(credits, screen.getCurrentPanel());
            KeyEvent key = new KeyEvent(credits, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, KeyEvent.VK_SPACE, ' ');
            SwingUtilities.invokeAndWait(() -> {
                for (KeyListener l : credits.getKeyListeners()) l.keyPressed(key);
            });
        }
        assertSame(menu, screen.getCurrentPanel());
    }

    @Test(timeout = 60000)
    public void b_tutorialStartsAGameAndShowsItsHintsAsThePlayerGoes() throws Exception {
        SwingUtilities.invokeAndWait(menu.jToggleButton3::doClick);
        WarWindow w = game.getWarWindow();
        assertSame(w, screen.getCurrentPanel());
        assertEquals(1, Global.SETTINGS_DATA.getVal("HAS_RUN_TUTORIAL"));
        OkDialogLarge hint = w.okDialogLarge;
        for (int msg : new int[] {0, 2}) { // the welcome, then research on opening its tab
            // The hint is answered only once its showing thread waits in the dialog loop; after
            // the click the test waits for busy to clear before going on.
            DialogWait.untilOpen(hint::isVisible);
            assertEquals(Global.getMessage(msg), hint.jTextArea1.getText());
            SwingUtilities.invokeAndWait(hint.jButton1::doClick);
            while (game.getBusy()) Thread.sleep(50);
            if (msg == 0) SwingUtilities.invokeAndWait(w.getButtonPanel2().jToggleButton18::doClick);
        }
    }

    @Test(timeout = 60000)
    public void c_reportsAndTheVictoryScreenWhenTheWarEnds() throws Exception {
        WarWindow w = game.getWarWindow();
        SwingUtilities.invokeAndWait(w.getButtonPanel2().jToggleButton19::doClick);
        StatisticsPanel stats = w.statisticsPanel;
        assertSame(stats, screen.getCurrentPanel());
        release(stats.jToggleButton4);
        assertEquals(1, stats.viewingStat);
        release(stats.jToggleButton4);
        assertEquals(2, stats.viewingStat); // locations, whose last column counts sea ports
        // The sea-port count of side 2 is above zero, so that column has a count to show.
        assertTrue(game.numSeaPorts(2) > 0);
        release(stats.jToggleButton1);
        assertSame(w, screen.getCurrentPanel());

        // With the 1945 end on and the calendar at mid-June 1945, victoryCheck brings up the
        // victory screen, which the cast on the next line requires.
        game.getGameState().setEnd1945(true);
        game.getCalendar().set(1945, GregorianCalendar.JUNE, 15);
        game.victoryCheck(); // as endTurn2 calls it
        VictoryPanel victory = (VictoryPanel) screen.getCurrentPanel();
        // victoryCheck runs again before each further button so the victory screen is current when
        // it is pressed: jToggleButton10 leads to statistics, jToggleButton1 to the war window,
        // jToggleButton2 to the main menu.
        release(victory.jToggleButton10);
        assertSame(stats, screen.getCurrentPanel());
        game.victoryCheck();
        release(victory.jToggleButton1);
        assertSame(w, screen.getCurrentPanel());
        game.victoryCheck();
        release(victory.jToggleButton2);
        assertSame(menu, screen.getCurrentPanel());
    }
}
