/*
 * Drives the map with synthetic mouse presses at hex centres, turned from map pixels into canvas
 * pixels by subtracting the view position. The test starts a game for the side to move, finds an
 * unmoved ground unit of that side on a land hex, clicks it and waits for it to be selected. It
 * then picks a highlighted hex, checks the colour painted at its centre and clicks it, waiting
 * until the unit stands there.
 */
package gui;

import static org.junit.Assert.*;

import game.Game;
import game.Global;
import game.MediaTrackerThread;
import game.hex.Hex;
import game.hex.LandHex;
import game.unit.GroundUnit;
import game.unit.Unit;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Moving a unit on the map: the map paints before a game is set up, a click on a unit selects it
 * and paints its reachable hexes highlighted, and a click on one of them moves the unit there.
 */
public class MapCanvasTest {
    static TheScreen screen;
    static Game game;

    @BeforeClass
    public static void startProgram() {
        // As CEAW.main starts the program.
        Global.fixPaths();
        Global.setLanguage(1);
        Global.fixVariables();
        Global.fixVariables2();
        MediaTrackerThread mt = new MediaTrackerThread(null);
        screen = new TheScreen();
        mt.setTheScreen(screen);
        mt.start();
        Global.mt = mt;
        game = screen.getGame();
    }

    /**
     * centreOfHex gives map pixels; with centre (500, 300) and view (200, 100) the press lands at
     * (300, 200) on the canvas.
     */
    static void click(MapCanvas canvas, int hex) {
        Point c = game.centreOfHex(hex);
        Point v = canvas.getViewPosition();
        canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
            InputEvent.BUTTON1_DOWN_MASK, c.x - v.x, c.y - v.y, 1, false, MouseEvent.BUTTON1));
    }

    static int paintedRGB(MapCanvas canvas, int hex) {
        BufferedImage image = new BufferedImage(canvas.getWidth(), canvas.getHeight(), BufferedImage.TYPE_INT_RGB);
        canvas.paint(image.getGraphics());
        Point c = game.centreOfHex(hex);
        Point v = canvas.getViewPosition();
        // Masking with 0xffffff drops the alpha byte, so only RGB is compared, as with the mask on
        // the highlight colour.
        return image.getRGB(c.x - v.x, c.y - v.y) & 0xffffff;
    }

    @Test(timeout = 60000)
    public void clicksSelectAUnitAndMoveItToAHighlightedHex() throws Exception {
        MapCanvas canvas = game.getWarWindow().getMapCanvas();
        canvas.setSize(1024, 556);
        // Painting once before any game is set up checks that the map paints in that state; an
        // exception here fails the test.
        canvas.paint(new BufferedImage(1024, 556, BufferedImage.TYPE_INT_RGB).getGraphics());

        // As the setup panel's Accept does: the game thread sets up and starts the game.
        while (!screen.getMainMenu().isShowing()) Thread.sleep(50);
        // The player is given the side that moves first, so the clicks act for the side in
        // control.
        game.getGameState().setPlayerSide(game.whosTurn());
        game.requestStartGame();
        while (!canvas.isShowing()) Thread.sleep(50);

        Unit unit = null;
        for (int i = 0; i < game.getCountries().length && unit == null; i++)
            if (game.getCountry(i).getSide() == game.playerSide() && game.getCountry(i).getAtWar())
                for (Unit u : game.getCountry(i).getUnits())
                    if (u instanceof GroundUnit && u.getOnHex() instanceof LandHex && !u.getHasMoved())
                        unit = u;
        assertNotNull(unit);
        int from = game.getHexIndex(unit.getOnHex());
        // Scrolling to the unit first keeps its hex inside the 1024 by 556 canvas, so the click
        // coordinates fall within it.
        canvas.setMapViewPosition(unit.getOnHex(), false);
        click(canvas, from);
        while (game.getSelectedHex() != unit.getOnHex() || game.getBusy()) Thread.sleep(50);

        int to = -1;
        // An empty, unnamed hex of the unit's own country is picked, so its centre pixel is
        // expected to show that country's highlight colour and not a unit or a name.
        for (int i = 0; i < game.hexLength() && to == -1; i++)
            if (game.getHex(i).getHighlighted() && game.getHex(i).isEmpty() && game.getHex(i).getHexName().isEmpty()
                && game.getHex(i).getOwningCountry() == unit.getCountryIndex())
                to = i;
        assertTrue(to != -1);
        Hex target = game.getHex(to);
        assertEquals(game.getCountry(target.getOwningCountry()).getHighlightColor().getRGB() & 0xffffff, paintedRGB(canvas, to));

        click(canvas, to);
        while (unit.getOnHex() != target) Thread.sleep(50);
        assertTrue(unit.getHasMoved());
    }
}
