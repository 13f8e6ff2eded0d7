/*
 * Sets up a game, selects unit 2 on the purchase panel and presses its buy button with raw mouse
 * events on the calling thread. It checks that pool plus production grows by one and PP drop by
 * the price. Then it leaves the country one PP short and checks that a second press changes
 * neither the pool nor the PP.
 */
package gui;

import static org.junit.Assert.*;

import game.Country;
import game.Game;
import game.Global;

import java.awt.event.MouseEvent;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Buying a unit on the purchase screen: the unit joins the country's production and PP drop by its
 * price; a country that can't pay is refused.
 */
public class PurchaseUnitStatsPanelTest {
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

    /**
     * Counts both lists, so a bought unit is found whether it goes to the force pool or into
     * production.
     */
    static int poolSize(Country c) {
        return c.getForcePool().size() + c.getUnitsUnderProduction().size();
    }

    /**
     * Dispatched straight on the calling thread with time 0 and no modifiers.
     */
    static void pressBuy(PurchaseUnitStatsPanel p) {
        MyJToggleButton2 b = p.jToggleButton1;
        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
        b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_RELEASED, 0, 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    @Test
    public void buyChargesAndFillsPoolAndRefusesWhenShort() {
        PurchasePanel2 purchase = game.getWarWindow().getPurchasePanel();
        purchase.setSelectedUnit(2);
        purchase.updateAll(true);
        Country c = purchase.getSelectedCountry();
        int price = purchase.getCurrentUnit().getPrice();
        double pp = c.getPP();
        int pool = poolSize(c);
        assertTrue(pp >= price);

        pressBuy(purchase.purchaseUnitStatsPanel);
        assertEquals(pool + 1, poolSize(c));
        assertEquals(pp - price, c.getPP(), 1e-6);
        assertFalse(purchase.purchaseUnitStatsPanel.jToggleButton1.isSelected());

        // Paying pp - price + 1 leaves price - 1. For example, 50 PP and a price of 30 pays 21 and
        // leaves 29.
        c.payPP(c.getPP() - price + 1);
        purchase.updateAll(false);
        pressBuy(purchase.purchaseUnitStatsPanel);
        assertEquals(pool + 1, poolSize(c));
        assertEquals(price - 1, c.getPP(), 1e-6);
    }
}
