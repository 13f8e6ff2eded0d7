package gui;

import static org.junit.Assert.*;

import game.Country;
import game.Game;
import game.Global;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Production view: at a turn start the war window shows the PP of the side to move, in the north
 * strip and in the bottom-left panel, and showPP follows a change of PP.
 */
public class ProductionPanelTest {
    static Game game;

    @BeforeClass
    public static void startProgram() {
        Global.fixPaths();
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        game = new TheScreen().getGame();
        game.setUpGame();
    }

    static String ppText(Country c) {
        return (int) c.getPP() + " (+" + c.collectedPP() + ")";
    }

    @Test
    public void showsTheMoversPPAndFollowsIt() {
        WarWindow w = game.getWarWindow();
        w.endTurn();
        Country first = game.getCountry(game.whosTurn() == 100 ? 0 : 2);
        int rows = 1;
        for (Country c : game.getCountries())
            if (c.isMajorCountry() && c.getSide() == game.whosTurn() && !c.isConquered()) rows++;

        first.payPP(25);
        w.showPP(false);
        assertEquals("" + (int) first.getPP(), w.getProductionPanel2().labels[0].getText());
        assertEquals(rows, w.productionPanel.getComponentCount());
        TableRow firstRow = (TableRow) w.productionPanel.getComponent(1);
        assertEquals(ppText(first), ((MyJLabel) firstRow.getComponent(1)).getText());
    }
}
