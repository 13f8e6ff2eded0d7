package gui;

import static org.junit.Assert.*;

import game.Game;
import game.Global;
import game.TechAdvance;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Turn start: the war window opens the begin-turn dialog with the side to move and the research
 * advances queued at the end of the last turn; its button closes it and hands control back.
 */
public class BeginTurnDialogTest {
    static Game game;

    @BeforeClass
    public static void startProgram() throws InterruptedException {
        Global.fixPaths();
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        game = new TheScreen().getGame();
        Thread.sleep(1000); // the game's thread holds busy for its first 400 ms, then clears it
    }

    @Test(timeout = 60000)
    public void turnStartShowsSideAndAdvancesAndClosingReturnsControl() throws Exception {
        WarWindow w = game.getWarWindow();
        game.setUpGame();
        // Technology.progress queues an advance this way at the end of a turn.
        TechAdvance advance = new TechAdvance(game.getCountry(0), 1,
            game.getCountry(0).getResearch().getResearchArea(game.getCountry(0).getResearch().getTechs()[0]),
            game.getCountry(0).getResearch().getTechs()[0]);
        w.getTechAdvancesVector().add(advance);
        assertSame(game.getGameState().getTechAdvancesVector(), w.getTechAdvancesVector());

        Thread turnStart = new Thread(w::showBeginTurnDialog);
        turnStart.start();
        BeginTurnDialog d = w.beginTurnDialog;
        DialogWait.untilOpen(d::isVisible);
        assertTrue(game.getBusy());
        assertEquals(game.getSideName(game.whosTurn(), false), d.jLabel1.getText());
        assertTrue(d.jTextArea1.getText().contains(advance.advanceString()));

        javax.swing.SwingUtilities.invokeAndWait(d.jToggleButton1::doClick);
        turnStart.join(10000);
        assertFalse(turnStart.isAlive());
        assertFalse(d.isVisible());
        assertFalse(game.getBusy());
        assertTrue(w.getTechAdvancesVector().isEmpty());
    }
}
