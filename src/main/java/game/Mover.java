package game;

import game.hex.Hex;
import game.hex.LoopHex;
import game.hex.LoopHex2;
import game.unit.Sub;
import game.unit.Unit;

import gui.WarWindow;

import java.awt.Point;
import java.util.Vector;

/**
 * A XThread executing the movement of a unit.
 */
public class Mover extends XThread {

    WarWindow warWindow;
    boolean unitMoving;


    public Mover(WarWindow w) {
        warWindow = w;
        setPriority(10);
    }

    public void setUnitMoving(boolean b) {
        unitMoving = b;
    }

    public boolean getUnitMoving() {
        return unitMoving;
    }

    /**
     * Method <code>moveUnit</code> creates animation for all hexes in route.
     *
     * @param routeHexes a <code>Vector</code> value
     * @param airMove    a <code>boolean</code> value
     * @return a <code>boolean</code> value
     */
    public boolean moveUnit(Vector<Integer> routeHexes, boolean airMove) {
        // Returns true when the move stops early or the unit enters a transportation loop. The
        // first route entry must be the hex holding the moving unit.
        Game game = warWindow.getGame();
        boolean surprised = false;
        Unit movingUnit = warWindow.getGame().getHex(routeHexes.get(0)).getUnit();
        boolean canSeeUnitWhenStartingMovement = warWindow.getGame().canSeeUnit(movingUnit, game.viewingSide());
        movingUnit.setHasMoved(true);
        unitMoving = true;

        int size = routeHexes.size();

        /*
         * Animate hex by hex moves along the route!
         */
        for (int i = 0; i < Math.max(size - 1, 1); i++)// stop at first hex if one is left otherwise (even in FOW) unit will immediately jump to target hex!
        {
            int first = routeHexes.get(i);
            int second;
            if (size == 1) {
                second = routeHexes.get(0);
            } else {
                second = routeHexes.get(i + 1);
            }

            // Checked before each step, so the unit halts on the hex next to a hidden enemy.
            if (game.FOWenemyAdjacent(first, movingUnit)) {
                game.deSelect();// vital to prevent immediately walking onto invisible enemy Units!!!
                surprised = true;
                break;

            }

            //---------------------------------------------------
            // test for enemy visibility and/or enemy submarine:
            //---------------------------------------------------
            Unit couldBeEnemyFOW = warWindow.getGame().getHex(second).getUnit();
            // A step is taken only into an empty or friendly hex. Any other occupant stops the
            // move.
            if (couldBeEnemyFOW == null || couldBeEnemyFOW.getCountry().getSide() == movingUnit.getCountry().getSide()) {
                // With a diffX of 40, steps 2 gives offsets 20 and 40, and steps 3 gives 13, 26
                // and 40. The pause is delay(5) or delay(3), and frames are drawn only while the
                // unit is visible.
                int steps = 2;// handles the number of stops between each two hexes!
                if (warWindow.getGame().whosTurn() != warWindow.getGame().playerSide()) {
                    steps = 3;
                }// move slower if it is the other players turn!
                if (!airMove) {
                    for (int j = 1; j < steps + 1; j++) {
                        Point p2 = game.northwestHexEdge(second);
                        Point p1 = game.northwestHexEdge(first);

                        int diffX = p2.x - p1.x;
                        int diffY = p2.y - p1.y;
                        // The offsets go to the unit still standing on hex i, before enterHex
                        // moves it.
                        warWindow.getGame().getHex(routeHexes.get(i)).getUnit().setOffsets((j * diffX / steps), (j * diffY / steps));
                        if (warWindow.getGame().canSeeUnit(movingUnit, game.viewingSide())) {
                            warWindow.oneImmediateFrame();
                            delay(10 / steps);
                        }
                    }
                }
                Hex enterHex = warWindow.getGame().getHex(second);
                // Route arrows are drawn only in modes 2000 and 4000, and never for invisible
                // units.
                if ((game.getGameMode() == Global.PBEM_GAME || game.getGameMode() == Global.HOTSEAT_GAME) && !movingUnit.isInvisible()) {
                    game.markArrow(routeHexes.get(i), second);
                }
                boolean adjacentOwnershipChange = true;
                // i == size - 2 is the final step onto the target hex.
                if (i == routeHexes.size() - 2) {
                    adjacentOwnershipChange = false;
                }//do not change ownership of adjacent hexes on the last hex!
                warWindow.getGame().getHex(routeHexes.get(i)).getUnit().enterHex(enterHex, adjacentOwnershipChange);
                warWindow.getGame().setActionHex(warWindow.getGame().getHex(second));

                // let map center on moving unit if it enters the view area!
                if (!canSeeUnitWhenStartingMovement && warWindow.getGame().canSeeUnit(movingUnit, game.viewingSide())) {
                    // lock it into the center of the mapview:
                    warWindow.getMapCanvas().setMapViewPosition(movingUnit.getOnHex(), false);
                    canSeeUnitWhenStartingMovement = true;// so that it does it only once ...
                    delay(500L);// long delay!
                }

                // ============== walking ends here

            } else// invisible (FOW) enemy detected, or enemy sub on our path!=>Stop moving:
            {
                // Movement stops in either case. The battle is skipped only in mode 3000 when it
                // is not the player's turn.
                if (couldBeEnemyFOW instanceof Sub &&
                        !(game.getGameMode() == Global.TCPIP_GAME && game.whosTurn() != game.playerSide())) {
                    game.resolveBattle(game.getHex(second), warWindow.getGame().getHex(first), true, true);// between the two picked hexes!!!
                }// resolve the battle against the enemy sub on the path
                game.deSelect();
                surprised = true;
                break;
            }

        }// moving along route ends here
        // Spotting and borders are updated once per move, after the last step taken.
        warWindow.getGame().spotAroundUnit(movingUnit);
        warWindow.getGame().createOwningBorders();
        unitMoving = false;

        // check if Unit went into a spot of a transportation loop and is option to enter it?
        Hex afterMove = movingUnit.getOnHex();
        if (afterMove != null) {
            TransportationLoop africaLoop, suezLoop;
            boolean entryHex;
            if (afterMove instanceof LoopHex) {
                africaLoop = warWindow.getGame().getGameState().getAfricaLoop();
                entryHex = false;
                if (warWindow.getGame().getHexIndex(afterMove) == africaLoop.getEntryHex()) {
                    entryHex = true;
                }

                // A unit enters a loop only if its side controls that loop. Entering ends the move
                // as if surprised.
                if (movingUnit.getSide() == africaLoop.getControllingSide()) {
                    warWindow.getGame().getGameState().getAfricaLoop().enterLoop(movingUnit, entryHex);
                    surprised = true;
                }
            } else if (afterMove instanceof LoopHex2) {
                suezLoop = warWindow.getGame().getGameState().getSuezLoop();
                entryHex = false;
                if (warWindow.getGame().getHexIndex(afterMove) == suezLoop.getEntryHex()) {
                    entryHex = true;
                }

                if (movingUnit.getSide() == suezLoop.getControllingSide()) {
                    warWindow.getGame().getGameState().getSuezLoop().enterLoop(movingUnit, entryHex);
                    surprised = true;
                }
            }
        }

        warWindow.getMapCanvas().setPaintFullCanvas(true);
        // Redraw if the unit is not hidden or its own side is moving.
        if (!movingUnit.getFOWed() || (warWindow.getGame().whosTurn() == movingUnit.getCountry().getSide())) {
            warWindow.oneImmediateFrame();
        }// only have one redraw per move!
        warWindow.getMiniMap().repaint();
        warWindow.getLeftUnitPanel().updateAll(true, false);// force new text draw!
        return surprised;
    }

    @Override
    public void run() {

    }
}
