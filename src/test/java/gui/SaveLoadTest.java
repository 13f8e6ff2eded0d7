package gui;

import static org.junit.Assert.*;

import game.Game;
import game.Global;
import game.MediaTrackerThread;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Saving from the options dialog and loading from the main menu, both through the program's file
 * chooser: a saved game comes back and is started, a file that is not a save is refused with
 * message 270.
 */
public class SaveLoadTest {
    static TheScreen screen;
    static Game game;
    static MainMenu menu;
    static File dir;
    static byte[] settings;

    @BeforeClass
    public static void startProgram() throws Exception {
        Global.fixPaths();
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
        dir = Files.createTempDirectory("ceaw-save").toFile();
    }

    @AfterClass
    public static void restoreSettings() throws Exception {
        Files.write(new File(Global.getInstallPath() + "settings.txt").toPath(), settings);
        for (File f : dir.listFiles()) f.delete();
        dir.delete();
    }

    /** Runs a chooser job on its own thread, as the game thread does, and picks the file in it. */
    static Thread choose(Runnable job, File f) throws Exception {
        Thread t = new Thread(job);
        t.start();
        DialogWait.untilOpen(menu.myJFileChooser::isShowing);
        SwingUtilities.invokeAndWait(() -> {
            menu.myJFileChooser.setSelectedFile(f);
            menu.myJFileChooser.approveSelection();
        });
        return t;
    }

    @Test(timeout = 120000)
    public void aSavedGameLoadsAndStartsAndANonSaveIsRefused() throws Exception {
        File notes = new File(dir, "notes.data");
        Files.write(notes.toPath(), "not a saved game".getBytes());
        Thread load = choose(() -> menu.loadGame(1000, false), notes);
        OkDialog refusal = game.getWarWindow().okDialog;
        DialogWait.untilOpen(refusal::isVisible);
        assertEquals(Global.getMessage(270), refusal.jTextArea1.getText());
        SwingUtilities.invokeAndWait(refusal.jButton1::doClick);
        load.join(10000);
        assertNotSame(game.getWarWindow(), screen.getCurrentPanel());

        assertTrue(game.loadGame(1000, false, true, Global.getScenarioPath(), "1939.data"));
        game.setGameMode(1000);
        game.setUpGame();
        game.getCountry(0).addPP(12.5);
        double pp = game.getCountry(0).getPP();
        // OptionsDialog2's save button calls this with the game's mode.
        choose(() -> menu.saveGame(game.getGameMode()), new File(dir, "round")).join(10000);
        assertTrue(new File(dir, "round.data").isFile());

        game.getCountry(0).addPP(100);
        choose(() -> menu.loadGame(1000, false), new File(dir, "round.data")).join(30000);
        assertEquals(pp, game.getCountry(0).getPP(), 0.001);
        assertSame(game.getWarWindow(), screen.getCurrentPanel());
    }
}
