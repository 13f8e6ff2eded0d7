/*
 * Builds the 1939 campaign once in startProgram and keeps the Game in a static field shared by
 * both tests, which run in name order. a_ checks the built save file as loaded; b_ loads it again,
 * lets the AI play the Axis turn and checks what changed. Side numbers 100 and 200 are compared as
 * they stand against getSide, setPlayerSide and whosTurn.
 */
package game;

import static org.junit.Assert.*;

import game.p_resource.Capital;
import game.unit.Unit;
import gui.TheScreen;

import java.util.IdentityHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The 1939 campaign as the program builds it from ww2.map and 1939.scn at start-up, and a first
 * turn played on it by the AI.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScenarioTest {
    static Game game;

    @BeforeClass
    public static void startProgram() {
        Global.fixPaths();
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        MediaTrackerThread mt = new MediaTrackerThread(null);
        TheScreen ts = new TheScreen();
        mt.setTheScreen(ts);
        mt.start();
        Global.mt = mt;
        game = ts.getGame(); // builds 1939.data through createScenarios
    }

    /**
     * Units with no hex are not counted, nor are units of countries not at war.
     */
    static int units(int side) {
        int n = 0;
        for (Country c : game.getCountries())
            if (c.getSide() == side && c.getAtWar())
                for (Unit u : c.getUnits())
                    if (u.getOnHex() != null) n++;
        return n;
    }

    @Test
    public void a_campaignBuildsALoadable1939Game() {
        assertTrue(game.loadGame(1000, false, true, Global.getScenarioPath(), "1939.data"));
        assertTrue(game.getHex(Global.LONDON).getPResource() instanceof Capital);
        assertEquals(2, game.getHex(Global.LONDON).getOwningCountry());
        assertEquals(Global.LONDON, game.getCountry(Global.UK).getPrimaryCapital());
        Country poland = game.getCountry(Global.POLAND);
        assertTrue(poland.getAtWar());
        assertEquals(Global.POLAND, game.getHex(poland.activeCapital()).getOwningCountry());
        assertTrue(units(100) > 0);
        assertTrue(units(200) > 0);
        assertTrue(game.getGameState().getSuezLoop().getEntryHex() > 0);
        assertTrue(game.getGameState().getAfricaLoop().getEntryHex() > 0);
        assertEquals(0, game.getGameState().getTurn());
    }

    @Test(timeout = 180000)
    public void b_theAxisTurnIsPlayedAndHandsOverToTheAllies() throws Exception {
        assertTrue(game.loadGame(1000, false, true, Global.getScenarioPath(), "1939.data"));
        game.setGameMode(1000);
        game.getGameState().setPlayerSide(200); // the AI plays the Axis
        // Identity keys compare units by reference, so each unit keeps its own starting hex even
        // if Unit defines equals; hexes are likewise compared with != below.
        Map<Unit, Object> before = new IdentityHashMap<>();
        for (Unit u : game.getCountry(Global.GERMANY).getUnits()) before.put(u, u.getOnHex());
        game.requestStartGame();
        while (game.getGameState().getTurn() < 1) Thread.sleep(200);
        assertEquals(200, game.whosTurn());
        int moved = 0;
        for (Unit u : game.getCountry(Global.GERMANY).getUnits())
            if (before.containsKey(u) && before.get(u) != u.getOnHex()) moved++;
        assertTrue(moved > 0);
        // set at the end of the turn from the owner of Egypt's port city
        assertEquals(200, game.getGameState().getSuezLoop().getControllingSide());
        assertTrue(units(100) > 0);
    }
}
