package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.WaterHex;
import game.p_resource.SeaPort;
import game.unit.Unit;
import gui.WarWindow;
import java.awt.Polygon;
import java.io.Serializable;

/*****
 * This is the main Game class, where the AI can be found.
 *****/
public class Game extends XThread implements Serializable {

    /*****
     * The AI.
     */
    AI ai;
    /*****
     * WarWindow window.
     */
    WarWindow warWindow;
    /*****
     * The countries within the game.
     */
    Country[] country;
    /*****
     * A list of all the hexes on the map.
     */
    Hex[] hex;
    // set while the hexes for unloading are being highlighted
    boolean busy = false;

    /**
     * Returns the first neighbouring sea port, checked in the order N, NE, SE, S, SW, NW, that
     * holds at least HALF_SUPPLY and is the attached port of some hex owned by a country on the
     * unit's side. Returns -1 if the unit is on no hex or no port qualifies.
     */
    public int hasFriendlyPortAdjacent(Unit unit) {
        Hex hexStart = unit.getOnHex();
        if (unit.getOnHex() == null) {
            return -1;
        }
        int indexOfStart = getHexIndex(hexStart);
        int indexOfNorth = getNorthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                // Each qualifying neighbour costs a scan of the whole map to find a hex whose
                // attached port is this same resource, matched by identity.
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getNorthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getSouthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getSouthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getSouthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        }
        indexOfNorth = getNorthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && hex[indexOfNorth].getSupply() >= Global.HALF_SUPPLY) {
                for (int i = 0; i < hex.length; i++) {
                    if (hex[i].getAttachedPort() != null) {
                        if (hex[i].getAttachedPort().getPResource() == hex[indexOfNorth].getPResource() && country[hex[i].getOwningCountry()].getSide() == unit.getSide()) {
                            return indexOfNorth;
                        }
                    }
                }
            }
        } else {
            // Returning -1 here gives the same result as falling through to the end.
            return -1;
        }
        return -1;
    }

    /**
     * Returns a neighbouring sea port with any supply above zero, whether or not a friendly
     * country holds it. Returns -1 if the unit is on no hex or no neighbour qualifies.
     */
    public int hasSuppliedPortAdjacent(Unit unit) {
        Hex hexStart = unit.getOnHex();
        if (unit.getOnHex() == null) {
            return -1;
        }
        int indexOfStart = getHexIndex(hexStart);
        int indexOfNorth = getNorthHex(indexOfStart);
        // An unoccupied supplied port to the north-east wins over every other neighbour. After
        // that, the six directions are tried from north clockwise, and those later checks ignore
        // whether a unit stands on the port.
        if (insideMap(getNorthEastHex(indexOfStart)) && (hex[getNorthEastHex(indexOfStart)].getPResource() instanceof SeaPort) && hex[getNorthEastHex(indexOfStart)].getUnit() == null && (hex[getNorthEastHex(indexOfStart)].getSupply() > 0)) {
            return getNorthEastHex(indexOfStart);
        }
        indexOfNorth = getNorthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getNorthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getSouthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getSouthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getSouthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        }
        indexOfNorth = getNorthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if ((hex[indexOfNorth].getPResource() instanceof SeaPort) && (hex[indexOfNorth].getSupply() > 0)) {
                return indexOfNorth;
            }
        } else {
            return -1;
        }
        return -1;
    }

    /**
     * True if any neighbour is an empty land hex owned by a country at war. The order of the
     * checks does not change the result. A unit on no hex gives false.
     */
    public boolean hasLandingSpotsAdjacent(Unit unit) {
        Hex hexStart = unit.getOnHex();
        if (unit.getOnHex() == null) {
            return false;
        }
        int indexOfStart = getHexIndex(hexStart);
        int indexOfNorth = getNorthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            // getOwningCountry is used directly as an index into country, so every land hex needs
            // an owner that is a valid index.
            if (hex[getNorthEastHex(indexOfStart)] instanceof LandHex && hex[getNorthEastHex(indexOfStart)].getUnit() == null && country[hex[getNorthEastHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getSouthEastHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getSouthEastHex(indexOfStart)] instanceof LandHex && hex[getSouthEastHex(indexOfStart)].getUnit() == null && country[hex[getSouthEastHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getSouthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getSouthHex(indexOfStart)] instanceof LandHex && hex[getSouthHex(indexOfStart)].getUnit() == null && country[hex[getSouthHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getSouthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getSouthWestHex(indexOfStart)] instanceof LandHex && hex[getSouthWestHex(indexOfStart)].getUnit() == null && country[hex[getSouthWestHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getNorthWestHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getNorthWestHex(indexOfStart)] instanceof LandHex && hex[getNorthWestHex(indexOfStart)].getUnit() == null && country[hex[getNorthWestHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        indexOfNorth = getNorthHex(indexOfStart);
        if (insideMap(indexOfNorth)) {
            if (hex[getNorthHex(indexOfStart)] instanceof LandHex && hex[getNorthHex(indexOfStart)].getUnit() == null && country[hex[getNorthHex(indexOfStart)].getOwningCountry()].getAtWar()) {
                return true;
            }
        }
        return false;
    }

    /*****
     * Highlights the adjacent land hexes onto which the unit on the given hex can unload.
     *****/
    public void highlightUnloadHexes(Hex hexStart) {
        // A human player can only start this on their own turn, when no other highlight is in
        // progress and the left unit panel allows unloading. While the AI is active every one of
        // these tests is skipped, including busy.
        if ((whosTurn() == playerSide() && !busy && warWindow.getLeftUnitPanel().unloadPossible()) || ai.active) {
            busy = true;
            // Earlier highlights and targets are cleared first, so only the hexes for this unit
            // stay marked.
            deHighlightdeTargetAll();
            int indexOfStart = getHexIndex(hexStart);
            int indexOfNorth = getNorthEastHex(indexOfStart);

            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            // On top of the rules in hasLandingSpotsAdjacent, a hex is only
                            // offered if the unit on hexStart can enter it for a cost below 3.
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getSouthEastHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getSouthHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getSouthWestHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getNorthWestHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            indexOfNorth = getNorthHex(indexOfStart);
            if (insideMap(indexOfNorth)) {
                if (hex[indexOfNorth] instanceof LandHex) {
                    Hex tmp = hex[indexOfNorth];
                    if (tmp.getUnit() == null) {
                        if (country[tmp.getOwningCountry()].getAtWar()) {
                            if (tmp.realMovementCost(hexStart.getUnit()) < 3) {
                                tmp.setHighlighted(true);
                            }
                        }
                    }
                }
            }
            // This is called once, after all six neighbours are decided. busy is cleared only
            // after it.
            warWindow.oneSlowFrame();
            busy = false;
        }
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getNorthHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        // Moving straight up or down keeps the column, so only the row is checked here.
        newRow = row - 1;
        if (newRow < 0) {
            return -1;
        }
        newCol = column;
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getNorthEastHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        // Odd columns are drawn half a hex lower, so their diagonal neighbours are one row further
        // down. From column 2, row 5 the north-east hex is column 3, row 4. From column 3, row 5
        // it is column 4, row 5.
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        newRow--;
        newCol = column + 1;
        if (newRow < 0) {
            return -1;
        }
        // The last column is 149. A result of -1 means the neighbour is off the map, and the
        // callers here test every result with insideMap.
        if (newCol >= 150) {
            return -1;
        }

        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getSouthEastHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        // This uses the same odd-column shift as the other diagonals. From column 3, row 71 the
        // south-east row would be 72, which is off the map.
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        newCol = column + 1;
        if (newRow >= 72) {
            return -1;
        }
        if (newCol >= 150) {
            return -1;
        }
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getSouthHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row + 1;
        newCol = column;
        if (newRow >= 72) {
            return -1;
        }
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getSouthWestHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        newCol = column - 1;
        if (newRow >= 72) {
            return -1;
        }
        // Column 0 has no western neighbours, so both west diagonals return -1 there.
        if (newCol < 0) {
            return -1;
        }
        return getHex(newCol, newRow);
    }

    /*****
     * Methods used to help manipulate the wargame map mindlessly!
     * Given an index, returns the index of an adjacent hex in the direction specified.
     */
    public int getNorthWestHex(int hex) {
        int column = getColumn(hex);
        int row = getRow(hex);
        int newRow, newCol;
        newRow = row;
        if (column % 2 != 0) {
            newRow = newRow + 1;
        }
        // From an even column in row 0 the row becomes -1 and the method returns -1. An odd column
        // in row 0 still has a north-west neighbour in row 0.
        newRow--;
        newCol = column - 1;
        if (newRow < 0) {
            return -1;
        }
        if (newCol < 0) {
            return -1;
        }

        return getHex(newCol, newRow);
    }

    /*****
     * Returns true if the two hexes specified by the given indices have a river between them.
     */
    public boolean crossingRiver(int startHex, int endHex) {
        // A river on a shared edge may be recorded on either hex. Both the start hex's edge facing
        // the end and the end hex's opposite edge are checked. Hexes that are not neighbours, or a
        // water end hex, give false. When the end hex is land, the start hex is cast to LandHex as
        // well.
        if (getNorthHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverN() || ((LandHex) hex[endHex]).hasRiverS()) {
                    return true;
                }
            }
        } else if (getNorthEastHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverNE() || ((LandHex) hex[endHex]).hasRiverSW()) {
                    return true;
                }
            }
        } else if (getSouthEastHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverSE() || ((LandHex) hex[endHex]).hasRiverNW()) {
                    return true;
                }
            }
        } else if (getSouthHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverS() || ((LandHex) hex[endHex]).hasRiverN()) {
                    return true;
                }
            }
        } else if (getSouthWestHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverSW() || ((LandHex) hex[endHex]).hasRiverNE()) {
                    return true;
                }
            }
        } else if (getNorthWestHex(startHex) == endHex) {
            if (hex[endHex] instanceof LandHex) {
                if (((LandHex) hex[startHex]).hasRiverNW() || ((LandHex) hex[endHex]).hasRiverSE()) {
                    return true;
                }
            }
        }
        return false;
    }

    /*****
     * Marks the given hex corresponding to the given direction with an arrow.
     */
    public void markArrow(int startHex, int endHex) {
        // The arrow goes on the start hex, pointing toward the end hex, unless the end already
        // points back at the start. So this method never gives a pair of hexes arrows both ways.
        // Nothing is marked for hexes that are not neighbours.
        if (getNorthHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowS()) {
                hex[startHex].setHasArrowN(true);
                return;
            }
        } else if (getNorthEastHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowSW()) {
                hex[startHex].setHasArrowNE(true);
                return;
            }
        } else if (getSouthEastHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowNW()) {
                hex[startHex].setHasArrowSE(true);
                return;
            }
        } else if (getSouthHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowN()) {
                hex[startHex].setHasArrowS(true);
                return;
            }
        } else if (getSouthWestHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowNE()) {
                hex[startHex].setHasArrowSW(true);
                return;
            }
        } else if (getNorthWestHex(startHex) == endHex) {
            if (!hex[endHex].getHasArrowSE()) {
                hex[startHex].setHasArrowNW(true);
                return;
            }
        }
    }

    /*****
     * Returns the hex corresponding to the given index.
     */
    public Hex getHex(int i) {
        return hex[i];
    }

    /*****
     * Returns the number of hexes on the map.
     */
    public int hexLength() {
        return hex.length;
    }

    /*****
     * Returns the index of the given hex as contained within the game object itself.
     */
    public int getHexIndex(Hex h) {
        // Compares by identity, not equals, and may scan the whole array. Returns -1 when the hex
        // is not on this map.
        for (int i = 0; i < hex.length; i++) {
            if (h == hex[i]) {
                return i;
            }
        }
        return -1;
    }

    public WarWindow getWarWindow() {
        return warWindow;
    }

    private void createMap() {
        // This size must stay equal to 150 columns times 72 rows, to match the index split below
        // and the bounds checks in the neighbour methods.
        hex = new Hex[10800];
        double sideLength = 5;
        double longSide = 10;
        double shortSide = 8;
        for (int i = 0; i < hex.length; i++) {
            // Every slot starts as a WaterHex, so no entry is null when the polygons are set
            // below.
            hex[i] = new WaterHex();
        }
        double[] polX, polY;
        int[] intPolX, intPolY;
        polX = new double[6];
        polY = new double[6];
        intPolX = new int[6];
        intPolY = new int[6];
        int hexX = 0, hexY = 0;
        for (int index = 0; index < hex.length; index++) {
            // Hexes are stored column by column with 72 rows per column, so the 10800 entries form
            // 150 columns. Index 73 is column 1, row 1. The neighbour methods hard-code the same
            // 150 by 72 limits.
            hexX = index / 72;
            hexY = index - (hexX * 72);
            // Columns start 15 pixels apart but each hex is 20 wide, so neighbouring columns
            // interlock. For column 1 the x points are 15, 25, 30, 25, 15, 10.
            polX[0] = hexX * sideLength + hexX * longSide;
            polX[1] = polX[0] + longSide;
            polX[2] = polX[1] + longSide - sideLength;
            polX[3] = polX[1];
            polX[4] = polX[0];
            polX[5] = polX[2] - 2 * longSide;

            // Rows are 16 pixels tall and odd columns sit 8 pixels lower. Column 1, row 1 gives y
            // points 16, 16, 24, 32, 32, 24, and row 0 of an even column starts at -8.
            polY[0] = hexY * 2 * shortSide - shortSide;
            if (hexX % 2 == 1) {
                polY[0] = polY[0] + shortSide;
            }
            polY[1] = polY[0];
            polY[2] = polY[1] + shortSide;
            polY[3] = polY[0] + 2 * shortSide;
            polY[4] = polY[3];
            polY[5] = polY[2];

            // All sizes are whole numbers, so truncating to int loses nothing.
            intPolX[0] = (int) polX[0];
            intPolX[1] = (int) polX[1];
            intPolX[2] = (int) polX[2];
            intPolX[3] = (int) polX[3];
            intPolX[4] = (int) polX[4];
            intPolX[5] = (int) polX[5];
            intPolY[0] = (int) polY[0];
            intPolY[1] = (int) polY[1];
            intPolY[2] = (int) polY[2];
            intPolY[3] = (int) polY[3];
            intPolY[4] = (int) polY[4];
            intPolY[5] = (int) polY[5];
            hex[index].setPolygon(new Polygon(intPolX, intPolY, 6));
        }
    }

    /*****
     * Marks the bodies of water, starting from every hex in turn.
     *****/
    private void createOceans() {
        // Every hex is used once as a start. The false flag here and the true flag in
        // createContinents are the only difference between the two passes.
        for (int i = 0; i < hex.length; i++) {
            markContinent(i, i, false);
        }
    }

    /*****
     * Marks the continents, starting from every hex in turn.
     *****/
    private void createContinents() {
        for (int i = 0; i < hex.length; i++) {
            markContinent(i, i, true);
        }
    }

    /*****
     * Builds the minimap pixels from the hexes lying under each point.
     *****/
    public void createMiniMap() {
        int numPix = warWindow.getMiniMap().getWidth() * warWindow.getMiniMap().getHeight();
        int[] usedForMiniMap = new int[numPix];
        int width = warWindow.getMiniMap().getWidth();
        int height = warWindow.getMiniMap().getHeight();
        int count = 0;
        // The outer loop runs over x, so pixels are filled column by column. Pixel (i, j) lands at
        // i * height + j.
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                // Each minimap step covers 8.52 map pixels, so minimap x 10 samples map x 85.
                int pointed = mousePointedHex((int) (8.52 * i), (int) (8.52 * j), false);
                if (pointed == -1) {
                    // Points with no hex and hexes owned by country 26 both get -1. Water gets 1
                    // and any other hex gets 0.
                    usedForMiniMap[count] = -1;
                } else {
                    Hex h = hex[pointed];
                    if (h instanceof WaterHex) {
                        usedForMiniMap[count] = 1;
                    } else if (h.getOwningCountry() == 26) {
                        usedForMiniMap[count] = -1;
                    } else {
                        usedForMiniMap[count] = 0;
                    }
                }
                count++;
            }
        }
        warWindow.getMiniMap().setPixels(usedForMiniMap);
    }

    /*****
     * Returns whether the names setting for the current language is switched on.
     */
    private boolean editorNames() {
        boolean ret = false;
        // Language codes 1 to 8 each select one NAMES setting. Any other code leaves the result
        // false, and only a stored value of exactly 1 counts as on.
        switch (Global.getLanguage()) {
            case 1:
                if (Global.SETTINGS_DATA.getVal("ENGLISH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 2:
                if (Global.SETTINGS_DATA.getVal("FRENCH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 3:
                if (Global.SETTINGS_DATA.getVal("ITALIAN_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 4:
                if (Global.SETTINGS_DATA.getVal("SPANISH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 5:
                if (Global.SETTINGS_DATA.getVal("POLISH_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 6:
                if (Global.SETTINGS_DATA.getVal("GERMAN_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 7:
                if (Global.SETTINGS_DATA.getVal("RUSSIAN_NAMES") == 1) {
                    ret = true;
                }
                break;
            case 8:
                if (Global.SETTINGS_DATA.getVal("CHINESE_NAMES") == 1) {
                    ret = true;
                }
                break;
        }
        return ret;
    }

}
