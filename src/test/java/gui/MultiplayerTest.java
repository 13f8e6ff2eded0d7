package gui;

import static org.junit.Assert.*;

import game.Game;
import game.Global;
import game.MediaTrackerThread;
import game.OrderThread;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

/**
 * The two-player ways to play, from the main menu: hotseat hands the turn over and comes back
 * from its save, a PBEM save asks the password of the side to move, and a TCP/IP host sends its
 * game to a client joining on 127.0.0.1. Saves go to a temporary folder.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MultiplayerTest {
    /**
     * Shared by every test. Only the TCP/IP test builds a second TheScreen, which acts as the
     * client.
     */
    static TheScreen screen;
    static Game game;

    /**
     * A fresh folder for each test, deleted after it, so the hotseat and PBEM saves never meet.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @BeforeClass
    public static void startProgram() {
        Global.fixPaths();
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        screen = new TheScreen();
        // The media tracker gets the screen, is started and is published in Global.mt before any
        // test touches the game.
        MediaTrackerThread mt = new MediaTrackerThread(null);
        mt.setTheScreen(screen);
        mt.start();
        Global.mt = mt;
        game = screen.getGame();
    }

    /**
     * Polls on the calling thread every 50 ms and has no limit of its own. A condition that never
     * holds runs until the test's timeout fails the test.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        while (!condition.getAsBoolean()) Thread.sleep(50);
    }

    static void click(AbstractButton b) throws Exception {
        // invokeAndWait returns only after doClick has run its listeners on the event thread, so
        // the caller sees their synchronous effects.
        SwingUtilities.invokeAndWait(b::doClick);
    }

    /** A left press and release on the button, as the mouse gives it. */
    static void press(AbstractButton b) throws Exception {
        // Unlike doClick, this reaches listeners that react to raw mouse presses and releases
        // rather than to action events. The host and join buttons need that.
        SwingUtilities.invokeAndWait(() -> {
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED})
                b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                    b.getWidth() / 2, b.getHeight() / 2, 1, false, MouseEvent.BUTTON1));
        });
    }

    /** Main menu → New Multiplayer → the given mode → Accept in the game setup. */
    static void newMultiplayerGame(MainMenu menu, AbstractButton mode) throws Exception {
        click(menu.jButton4);
        click(mode);
        click(menu.gameSetupPanel.jToggleButton6);
    }

    @Test(timeout = 120000)
    public void a_hotseatHandsTheTurnOverAndComesBackFromItsSave() throws Exception {
        MainMenu menu = screen.getMainMenu();
        WarWindow w = game.getWarWindow();
        newMultiplayerGame(menu, menu.gameModeSelection.jButton1);
        // Mode 2000 is hotseat. Side 100 moves first and is also the player's side, as the next
        // three asserts check.
        waitFor(() -> screen.getCurrentPanel() == w);
        assertEquals(2000, game.getGameMode());
        assertEquals(100, game.whosTurn());
        assertEquals(100, game.playerSide());

        // The game's own thread ends the turn. It then opens the begin-turn dialog for side 200
        // and waits there until jToggleButton1 is clicked.
        game.setEndTurnRequested(true); // as the end-turn button asks when the game is idle
        DialogWait.untilOpen(w.beginTurnDialog::isVisible);
        assertEquals(200, game.whosTurn());
        assertEquals(200, game.playerSide());
        assertEquals(game.getSideName(200, false), w.beginTurnDialog.jLabel1.getText());
        click(w.beginTurnDialog.jToggleButton1);
        // The save below is taken only once the game is idle again after the handover.
        waitFor(() -> !game.getBusy() && w.buttonPanel2.jToggleButton20.isEnabled()); // the turn has ended

        String dir = folder.getRoot() + "/";
        game.saveGame(false, false, dir, "hs");
        w.quitToMainMenu();
        // After quitting, the turn counter is 0. The reload brings back turn 1 with side 200 to
        // move, so those values come from the file.
        assertEquals(0, game.getGameState().getTurn());
        // Saving under "hs" in hotseat mode yields "Hotseat hs.data", and loadGame with mode 2000
        // reads that name back.
        assertTrue(game.loadGame(2000, false, false, dir, "Hotseat hs.data"));
        assertEquals(1, game.getGameState().getTurn());
        assertEquals(200, game.whosTurn());
        assertEquals(200, game.playerSide());
    }

    /** Loads the PBEM save as the menu does and answers the password dialog. */
    static void loadPbem(String dir, String password) throws Exception {
        WarWindow w = game.getWarWindow();
        assertTrue(game.loadGame(4000, false, false, dir, "PBEM pb.data"));
        // startGame blocks in the password dialog and possibly the begin-turn dialog, so it runs
        // on its own thread while this one answers.
        Thread start = new Thread(() -> game.startGame(false));
        start.start();
        DialogWait.untilOpen(w.chatDialog::isVisible);
        SwingUtilities.invokeAndWait(() -> {
            w.chatDialog.jTextField1.setText(password);
            w.chatDialog.jTextField1_keyPressed(new KeyEvent(w.chatDialog.jTextField1, KeyEvent.KEY_PRESSED,
                System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n'));
        });
        // A refused password ends the start thread at once. An accepted one leaves it waiting in
        // the begin-turn dialog. Waiting for a thread to be blocked there keeps the click from
        // landing before the dialog is waiting.
        waitFor(() -> !start.isAlive() || w.beginTurnDialog.isVisible() && DialogWait.aThreadWaitsInADialog());
        if (w.beginTurnDialog.isVisible()) click(w.beginTurnDialog.jToggleButton1);
        start.join();
    }

    @Test(timeout = 120000)
    public void b_pbemRefusesTheOtherSidesPasswordAndTakesItsOwn() throws Exception {
        // Builds the PBEM save from the 1939 scenario. Setting side 200 as the saver makes side
        // 100 the next to move, and each side gets its own password.
        assertTrue(game.loadGame(1000, false, true, Global.getScenarioPath(), "1939.data"));
        game.setGameMode(4000);
        game.getGameState().setPlayerSide(200); // the Allies saved; the Axis moves next
        game.getGameState().setAxisPassword("axis");
        game.getGameState().setAlliesPassword("allies");
        String dir = folder.getRoot() + "/";
        game.saveGame(false, false, dir, "pb");

        // "allies" belongs to the side that saved, not the side to move, so the start is refused
        // and the main menu stays shown.
        loadPbem(dir, "allies");
        assertSame(screen.getMainMenu(), screen.getCurrentPanel());

        loadPbem(dir, "axis");
        assertSame(game.getWarWindow(), screen.getCurrentPanel());
        assertEquals(100, game.playerSide());
        assertEquals(100, game.whosTurn());
        game.getWarWindow().quitToMainMenu();
    }

    @Test(timeout = 120000)
    public void c_tcpIpHostSendsItsGameToTheClientAfterACancel() throws Exception {
        TheScreen clientScreen = new TheScreen();
        Game client = clientScreen.getGame();
        MainMenu menu = screen.getMainMenu();
        TcpIpSetupPanel host = menu.tcpIpSetupPanel;

        newMultiplayerGame(menu, menu.gameModeSelection.jButton3);
        assertSame(host, screen.getCurrentPanel());
        // Seven minutes is chosen and then cancelled. After re-entering the setup, no-limit is
        // selected again, showing that cancel reset it.
        click(host.jPanel10.jToggleButton4); // seven minutes a turn
        click(host.jToggleButton5); // cancel
        newMultiplayerGame(menu, menu.gameModeSelection.jButton3);
        assertTrue(host.jToggleButton1.isEnabled());
        assertTrue(host.jToggleButton3.isEnabled());
        assertTrue(host.jPanel10.jToggleButton5.isSelected()); // no limit, as the reset game has
        // The client's 5 * 60 * 1000 = 300000 ms per turn, checked below, shows that the host's
        // choice was sent to it.
        click(host.jPanel10.jToggleButton3); // five minutes a turn
        press(host.jToggleButton1); // host

        MainMenu clientMenu = clientScreen.getMainMenu();
        TcpIpSetupPanel join = clientMenu.tcpIpSetupPanel;
        newMultiplayerGame(clientMenu, clientMenu.gameModeSelection.jButton3);
        join.jTextField2.setText("127.0.0.1");
        AbstractButton b = join.jToggleButton3;
        SwingUtilities.invokeAndWait(() -> { // a press on join dragged off it and let go joins nothing
            for (int id : new int[] {MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_EXITED, MouseEvent.MOUSE_RELEASED})
                b.dispatchEvent(new MouseEvent(b, id, System.currentTimeMillis(), InputEvent.BUTTON1_DOWN_MASK,
                    id == MouseEvent.MOUSE_PRESSED ? 5 : -5, 5, 1, false, MouseEvent.BUTTON1));
        });
        // The press at x 5 and the release at x -5 fall inside and outside the button, so the
        // toggle stays unselected.
        assertFalse(b.isSelected());
        press(join.jToggleButton3); // join

        // Both screens must reach their war windows before the host's and the client's state is
        // compared.
        waitFor(() -> clientScreen.getCurrentPanel() == client.getWarWindow()
            && screen.getCurrentPanel() == game.getWarWindow());
        // The client is in mode 3000 on the other side. Turn, calendar, time limit and clock sync
        // match the host's.
        assertEquals(3000, client.getGameMode());
        assertNotEquals(game.playerSide(), client.playerSide());
        assertEquals(game.whosTurn(), client.whosTurn());
        assertEquals(game.getCalendar(), client.getCalendar());
        assertEquals(0, client.getNoTimeLimit());
        assertEquals(5 * 60 * 1000, client.getTimeSystem().getTimePerTurn());
        assertEquals(client.getClock().getSyncTime(), game.getClock().getSyncTime());
    }

    @Test(timeout = 30000)
    public void d_ordersArrivingOutOfSequenceAreTakenInSequence() throws Exception {
        OrderThread orders = game.getOrderThread();
        // Reset clears the sequence state. Orders 0 and 1 are consecutive, while 10 leaves a gap
        // after them.
        orders.reset();
        for (String s : new String[] {"0 k", "10 k", "1 k"}) orders.insertOrder(s);
        waitFor(() -> orders.getMessages().size() == 1);
        // After the first message appears, 200 ms more gives the thread time to add any further
        // ones before the list is read.
        Thread.sleep(200);
        assertEquals("10 k", orders.getMessages().get(0)); // waits for 2 to 9
    }
}
