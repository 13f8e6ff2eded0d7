package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.LoopHex;
import game.hex.LoopHex2;
import game.hex.WaterHex;
import game.p_resource.Capital;
import game.p_resource.City;
import game.p_resource.Fortress;
import game.p_resource.SeaPort;
import game.unit.GroundUnit;
import game.unit.NavalUnit;
import game.unit.Unit;
import gui.WarWindow;

import java.awt.Color;
import java.io.Serializable;
import java.util.Vector;

public class Game extends XThread implements Serializable {
    AI ai;
    WarWindow warWindow;
    int nowShowing = 0;
    boolean busy = false;
    GameState gameState = new GameState();
    Country[] country;
    Hex[] hex;
    Hex selectedHex = null;

    /**
     * Flood-fills outward from this hex over the six neighbours. It marks every connected LandHex
     * of the same owning country as core and registers each City among them as a deploy hex. The
     * start hex itself is neither marked nor registered here. Recursion depth grows with the size
     * of the region.
     */
    private void markCoreHexesStoreDeployHexes(int hex) { // and store country deploy hexes
        int country = this.hex[hex].getOwningCountry();
        int index = 0;

        index = getNorthHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                // Marking core before recursing is what ends the fill. The !isCoreHex() test above
                // stops neighbours from re-entering a marked hex, and it also keeps a city from
                // being added twice as a deploy hex.
                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getNorthEastHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getSouthEastHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getSouthHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getSouthWestHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
        index = getNorthWestHex(hex);
        if (insideMap(index)) {
            Hex h = this.hex[index];
            if (h.getOwningCountry() == country && !h.isCoreHex() && h instanceof LandHex) {
                if (h.getPResource() instanceof City) {
                    this.country[country].addDeployHex(h);
                }

                h.setCoreOwningCountry(h.getOwningCountry());
                markCoreHexesStoreDeployHexes(index);
            }
        }
    }

    public boolean hasAtlanticPort(int country) {
        for (int i = 0; i < hex.length; i++) {
            if (hex[i].getAttachedPort() != null) {
                if (hex[i].getOwningCountry() == country) {
                    if (oceanAdjacent(hex[i].getAttachedPort(), atlanticOceanIndex())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns the first SeaPort touching both oceans, or -1. Both ocean ids are recomputed by full
     * scans for every SeaPort tested.
     */
    public int gibraltarPort() {
        for (int i = 0; i < hex.length; ++i) {
            Hex h = hex[i];
            if ((h.getPResource() instanceof SeaPort) && oceanAdjacent(h, atlanticOceanIndex())
                    && oceanAdjacent(h, mediterraneanOceanIndex())) {
                return i;
            }
        }
        return -1;
    }

    public boolean needGibraltarWaypoint(Unit u) {
        Hex onHex = u.getOnHex();
        Hex destHex = u.getDestinationHex();
        int destHexIndex = getHexIndex(destHex);

        // Units within 7 path steps of the Gibraltar port never get the waypoint.
        if (shortestPath(getHexIndex(onHex), gibraltarPort()) < 7) {
            return false;
        }
        if (onHex instanceof WaterHex && nearestOceanIndex(getHexIndex(onHex)) != nearestOceanIndex(destHexIndex)
                && (destHexIndex == atlanticOceanIndex() || destHexIndex == mediterraneanOceanIndex())) {
            return true;
        }

        return false;
    }

    /**
     * Among loop hexes in the ocean nearest to hex, the first one found is taken by default. A
     * later one replaces it when its opposing hex on the Suez or Africa loop lies in destOcean, so
     * the last such match wins. Returns -1 if none, and never returns hex itself.
     */
    public int bestLoopHexNearby(int hex, int destOcean)
    {
        int ret = -1;
        int nearestOcean = nearestOceanIndex(hex);

        for (int i = 0; i < this.hex.length; ++i) {
            if ((this.hex[i] instanceof LoopHex || this.hex[i] instanceof LoopHex2) && i != hex) {
                if (this.hex[i].getContinent() == nearestOcean) {
                    if (ret == -1) {
                        ret = i;
                    } else {
                        int opposing = gameState.getSuezLoop().getOpposingHex(i);
                        if (opposing != -1) {
                            if (this.hex[opposing].getContinent() == destOcean) {
                                ret = i;
                            }
                        }
                        opposing = gameState.getAfricaLoop().getOpposingHex(i);
                        if (opposing != -1) {
                            if (this.hex[opposing].getContinent() == destOcean) {
                                ret = i;
                            }
                        }
                    }
                }
            }
        }

        return ret;
    }

    /**
     * Only WaterHex without a resource counts, so ports are excluded. Returns 999999 if there is
     * none. This calls shortestPath once per water hex.
     */
    public int nearestOceanDist(int hex) {
        int nearestDist = 999999;

        for (int i = 0; i < this.hex.length; ++i) {
            if (this.hex[i] instanceof WaterHex && this.hex[i].getPResource() == null) {
                int dist = shortestPath(hex, i);

                if (dist < nearestDist) {
                    nearestDist = dist;
                }
            }
        }
        return nearestDist;
    }

    /**
     * Same scan as nearestOceanDist. Ties keep the lower index. Returns -1 when no plain water hex
     * exists.
     */
    public int nearestOceanIndex(int hex) {
        int nearestDist = 999999;
        int nearestContinent = -1;

        for (int i = 0; i < this.hex.length; ++i) {
            int continent = this.hex[i].getContinent();

            if (this.hex[i] instanceof WaterHex && this.hex[i].getPResource() == null) {
                int dist = shortestPath(hex, i);

                if (dist < nearestDist) {
                    nearestDist = dist;
                    nearestContinent = continent;
                }
            }
        }
        return nearestContinent;
    }

    /**
     * Finds the closest reachable hex whose core side is the unit's own but which another side now
     * owns. It must not be feared and must be the same element as the start. The highlight flags
     * are used as a scratch reachability set and are cleared on return, so any on-screen highlight
     * is lost. Returns -1 if no hex qualifies.
     */
    public int nearestLostHex(int hex, Unit unit) {
        highlightAroundUnit(hex, unit.getRealMovement(), false);
        int nearestDist = 999999;
        int nearestHex = -1;

        for (int i = 0; i < this.hex.length; ++i) {
            if (this.hex[i].getHighlighted()) // reachable
            {
                if (coreOwningSide(i) == unit.getSide() && owningSide(i) != unit.getSide()) {
                    if (!unit.afraidOfHex(i)) {
                        if (this.hex[i].sameElement(this.hex[hex])) {
                            int dist = shortestPath(hex, i);
                            if (dist < nearestDist) {
                                nearestDist = dist;
                                nearestHex = i;
                            } else if (dist == nearestDist) {
                                if (this.hex[nearestHex].getUnit() == null && this.hex[i].getUnit() != null) {
                                    nearestDist = dist;
                                    nearestHex = i;
                                }
                            }
                        }
                    }
                }
            }
        }

        deHighlightdeTargetAll();
        return nearestHex;
    }

    /**
     * Same reachability scratch use as nearestLostHex. Ties keep the lowest index. Returns -1 when
     * nothing is empty, safe and of the same element.
     */
    public int nearestSafeReachableEmptyHex(int hex, Unit unit) {
        highlightAroundUnit(hex, unit.getRealMovement(), false);
        int nearest = 999999;
        int nearestHex = -1;

        for (int i = 0; i < this.hex.length; ++i) {
            if (this.hex[i].getHighlighted()) // reachable
            {
                if (this.hex[i].getUnit() == null && !unit.afraidOfHex(i)) {
                    if (this.hex[i].sameElement(this.hex[hex])) {
                        int dist = shortestPath(hex, i);

                        if (dist < nearest) {
                            nearest = dist;
                            nearestHex = i;
                        }
                    }
                }
            }
        }

        deHighlightdeTargetAll();
        return nearestHex;
    }

    /**
     * True if any on-map neighbour carries the given continent id, whether land or water.
     */
    public boolean oceanAdjacent(Hex h, int continent) {
        int hex = getHexIndex(h);
        int index = -1;

        index = getNorthHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getNorthEastHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getSouthEastHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getSouthHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getSouthWestHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }
        index = getNorthWestHex(hex);
        if (insideMap(index)) {
            if (this.hex[index].getContinent() == continent) {
                return true;
            }
        }

        return false;
    }

    /**
     * The result depends on array order: it is the continent of the first WaterHex stored, or -1
     * if there is no water.
     */
    public int atlanticOceanIndex() {
        for (int i = 0; i < hex.length; ++i) {
            if (hex[i] instanceof WaterHex) {
                return hex[i].getContinent();
            }
        }
        return -1;
    }

    /**
     * Looks around the port attached to easternMostPortCity(2). If several neighbours are water,
     * the last in N, NE, SE, S, SW, NW order wins. Returns -1 if none is water.
     */
    public int mediterraneanOceanIndex() {
        int continent = -1;
        Hex h = this.hex[easternMostPortCity(2)].getAttachedPort();
        int hex = getHexIndex(h);
        int index = -1;

        index = getNorthHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getNorthEastHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getSouthEastHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getSouthHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getSouthWestHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }
        index = getNorthWestHex(hex);
        if (insideMap(index) && this.hex[index] instanceof WaterHex) {
            continent = this.hex[index].getContinent();
        }

        return continent;
    }

    /**
     * Flood-fills one continent id over connected hexes of one kind: land when land is true, water
     * otherwise. A continent of -1 means unassigned, and only such hexes are taken. insideMap is
     * checked here so callers may pass off-map neighbour indices.
     */
    private void markContinent(int hex, int continent, boolean land) {
        if (insideMap(hex)) {
            if (this.hex[hex].getContinent() == -1) {
                // && binds tighter than ||, so this reads (LandHex and land) or (WaterHex and not
                // land).
                if (this.hex[hex] instanceof LandHex && land || this.hex[hex] instanceof WaterHex && !land) {
                    // SeaPort hexes are never labelled and stay at -1. They also stop the fill, so
                    // a port can touch two differently numbered bodies of water.
                    if (!(this.hex[hex].getPResource() instanceof SeaPort)) // 非海港
                    {
                        // Set before recursing so neighbours do not come back into this hex.
                        this.hex[hex].setContinent(continent);

                        markContinent(getNorthHex(hex), continent, land);
                        markContinent(getNorthEastHex(hex), continent, land);
                        markContinent(getSouthEastHex(hex), continent, land);
                        markContinent(getSouthHex(hex), continent, land);
                        markContinent(getSouthWestHex(hex), continent, land);
                        markContinent(getNorthWestHex(hex), continent, land);
                    }
                }
            }
        }
    }

    private Vector<Hex> friendlyNeighbouringLandHexes(int hex) {
        int side = getCountry(this.hex[hex].getOwningCountry()).getSide();
        // At most six neighbours can be added.
        Vector<Hex> vect = new Vector<Hex>(6, 5);

        int index = 0;

        index = getNorthHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getNorthEastHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getSouthEastHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getSouthHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getSouthWestHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }
        index = getNorthWestHex(hex);
        if (friendlyEmptyLandHex(index, side)) {
            vect.add(this.hex[index]);
        }

        return vect;
    }

    private boolean friendlyEmptyLandHex(int hex, int side) {
        if (insideMap(hex)) {
            Hex h = this.hex[hex];
            int destHexCountry = h.getOwningCountry();
            // The owning country must be at war and on the given side. Off-map indices give false.
            if (country[destHexCountry].getAtWar()) {
                if (side == country[destHexCountry].getSide()) {
                    if (h instanceof LandHex) {
                        if (h.getUnit() == null) {
                            return true;
                        }
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }

    public void highlightReinforceUnits() {
        // Every hex's flag is overwritten, so earlier highlights do not survive.
        for (int i = 0; i < hex.length; ++i) {
            Unit u = hex[i].getUnit();
            if (u != null && friendlyReadyUnit(u) && u.canReinforce()) {
                hex[i].setHighlighted(true);
            } else {
                hex[i].setHighlighted(false);
            }
        }
    }

    public void highlightUpgradeUnits() {
        for (int i = 0; i < hex.length; ++i) {
            Unit u = hex[i].getUnit();
            if (u != null && friendlyReadyUnit(u) && u.canUpgrade()) {
                hex[i].setHighlighted(true);
            } else {
                hex[i].setHighlighted(false);
            }
        }
    }

    /**
     * A hex owned by country 5 and one not owned by 5 never pair: each side of that split only
     * reaches its own. Existing highlights are not cleared first.
     */
    public void highlightAirOperateHexes(int hex) {
        int country = this.hex[hex].getOwningCountry();
        for (int i = 0; i < this.hex.length; ++i) {
            Hex h = this.hex[i];
            int destHexCountry = h.getOwningCountry();
            if (this.country[destHexCountry].getAtWar()) {
                if (this.country[country].getSide() == this.country[destHexCountry].getSide()) {
                    if (h instanceof LandHex) {
                        if (!(country == 5 && destHexCountry != 5)) {
                            if (!(country != 5 && destHexCountry == 5)) {
                                if (h.getPResource() instanceof City || h.getPResource() instanceof Capital
                                        || h.getPResource() instanceof Fortress) {
                                    // An occupied city, capital or fortress is not highlighted
                                    // itself, but its free neighbours still are.
                                    if (h.getUnit() == null) {
                                        h.setHighlighted(true);
                                    }

                                    if (h.getPResource() instanceof City || h.getPResource() instanceof Capital) {
                                        Vector<Hex> vect = friendlyNeighbouringLandHexes(i);
                                        for (int j = 0; j < vect.size(); ++j) {
                                            vect.get(j).setHighlighted(true);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public Color intervalColor(double fraction, boolean blackInsteadOfWhite) {
        Color ret = null;
        // The cast truncates, so 0.599 gives 59 and shows yellow, not the top colour.
        int percentage = (int) (100 * fraction);

        if (percentage >= 60) {
            if (blackInsteadOfWhite) {
                ret = new Color(0, 0, 0, 127);
            } else {
                ret = new Color(255, 255, 255);
            }
        } else if (percentage >= 40) {
            ret = new Color(255, 255, 0, 178);
        } else if (percentage >= 20) {
            ret = new Color(255, 128, 0, 178);
        } else {
            ret = new Color(255, 0, 0, 178);
        }

        return ret;
    }

    public Color manpowerColor(double fraction, boolean blackInsteadOfWhite) {
        Color ret = null;
        // 0.74 gives 74, which is yellow. Red is used only for negative fractions.
        int percentage = (int) (100 * fraction);

        if (percentage >= 75) {
            if (blackInsteadOfWhite) {
                ret = new Color(0, 0, 0, 178);
            } else {
                ret = new Color(255, 255, 255);
            }
        } else if (percentage >= 50) {
            ret = new Color(255, 255, 0, 178);
        } else if (percentage >= 0) {
            ret = new Color(255, 128, 0, 178);
        } else {
            ret = new Color(255, 0, 0, 178);
        }

        return ret;
    }

    public Color shortageColor(int val, boolean blackInsteadOfWhite)
    {
        Color ret = null;

        // Zero counts as a shortage and shows red.
        if (val > 0) {
            if (blackInsteadOfWhite) {
                ret = new Color(0, 0, 0, 178);
            } else {
                ret = new Color(255, 255, 255);
            }
        } else {
            ret = new Color(255, 0, 0, 178);
        }

        return ret;
    }

    public boolean sameOwningSide(int hex1, int hex2) {
        if (country[this.hex[hex1].getOwningCountry()].getSide() == country[this.hex[hex2].getOwningCountry()]
                .getSide()) {
            return true;
        }
        return false;
    }

    /**
     * Marks hexes reachable over land by the startHex owner's side within movesLeft steps.
     * tmpMovesLeft holds the best remaining moves each hex was reached with. A hex is expanded
     * again only when reached with more moves, which prunes revisits and guarantees termination.
     * All tmpMovesLeft must be reset to 0 beforehand.
     */
    public void highlightGroundOperateHexes(int startHex, int currentHex, int movesLeft)
    {
        // Runs even when movesLeft is 0, so the last hex reached is still checked as an operate
        // destination.
        highlightOperateHex2(startHex, currentHex);

        int nextHex = 0;
        Hex tmp = hex[currentHex];

        if (movesLeft > tmp.gettmpMovesLeft()) {
            tmp.settmpMovesLeft(movesLeft);

            nextHex = getNorthHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                // Side is compared with the start hex, not the current one.
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getNorthEastHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getSouthEastHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getSouthHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getSouthWestHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
            nextHex = getNorthWestHex(currentHex);
            if (landReachableHex(nextHex, movesLeft)) {
                if (sameOwningSide(startHex, nextHex)) {
                    highlightGroundOperateHexes(startHex, nextHex, movesLeft - 1);
                }
            }
        }
    }

    public void highlightOperateHex2(int startHex, int currentHex) {
        int country = hex[startHex].getOwningCountry();
        Hex h = hex[currentHex];
        int destHexCountry = h.getOwningCountry();

        if (this.country[destHexCountry].getAtWar()) {
            if (this.country[country].getSide() == this.country[destHexCountry].getSide()) {
                if (h instanceof LandHex) {
                    if (!(country == 5 && destHexCountry != 5)) {
                        if (!(country != 5 && destHexCountry == 5)) {
                            if (h.getPResource() instanceof City || h.getPResource() instanceof Capital
                                    || h.getPResource() instanceof Fortress) {
                                if (h.getUnit() == null) {
                                    h.setHighlighted(true);
                                }

                                if (h.getPResource() instanceof City || h.getPResource() instanceof Capital) {
                                    Vector<Hex> vect = friendlyNeighbouringLandHexes(currentHex);
                                    for (int j = 0; j < vect.size(); ++j) {
                                        vect.get(j).setHighlighted(true);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void highlightOperateHexes(Hex h) {
        // && binds tighter than ||. When ai.active is true, the turn, busy and operatePossible
        // checks are all skipped.
        if (whosTurn() == playerSide() && !busy && warWindow.getLeftUnitPanel().operatePossible() || ai.active) {
            busy = true;
            // Must come before the flood fill. Leftover tmpMovesLeft values would otherwise block
            // hexes from being expanded.
            resettmpMovesleft();
            int startHex = getHexIndex(h);

            deHighlightdeTargetAll();

            selectedHex = h;

            highlightGroundOperateHexes(startHex, startHex, Global.MAX_RAILROAD_DISTANCE);
            deTargetAll();

            if (!ai.active) {
                nowShowing = 6;
                warWindow.oneSlowFrame();
            }

            busy = false;
        }
    }

    /**
     * When ground units are not in an enemy ZOC and have enough oil, they may also step onto any
     * enterable empty neighbour. Naval units use the ground fill. All other units use the air
     * fill.
     */
    public void highlightAroundUnit(int pointedHex, int moves, boolean cheatHighlight) { // moves=-1 ==> standard amount
        deHighlightdeTargetAll();
        resettmpMovesleft();
        Unit u = hex[pointedHex].getUnit();

        if (u != null) {
            int movesLeft;

            if (moves != -1) {
                movesLeft = moves;
            } else {
                movesLeft = u.getRealMovement();
            }

            if (u instanceof GroundUnit) {
                recursiveGroundMoveHighlight(pointedHex, movesLeft, hex[pointedHex].getUnit().getCountryIndex(),
                        hex[pointedHex].getUnit(), cheatHighlight);
                if (!inEnemyZOC(u) && u.enoughOil()) {
                    highlightAllAdjacent(u, pointedHex);
                }
            } else if (u instanceof NavalUnit) {
                recursiveGroundMoveHighlight(pointedHex, movesLeft, hex[pointedHex].getUnit().getCountryIndex(),
                        hex[pointedHex].getUnit(), cheatHighlight);
            } else {
                recursiveAirMoveHighlight2(pointedHex, movesLeft, hex[pointedHex].getUnit().getCountryIndex(),
                        hex[pointedHex].getUnit(), cheatHighlight, false);
            }
        }
    }

    private void highlightAllAdjacent(Unit u, int hex) {
        int index = getNorthEastHex(hex);

        // 9999 moves means movement cost never rules a neighbour out. Only enterability and
        // emptiness decide.
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getSouthEastHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getSouthHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getSouthWestHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getNorthWestHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
        index = getNorthHex(hex);
        if (enterable(index, 9999, u.getCountryIndex(), u, 0, false, false)) {
            if (this.hex[index].getUnit() == null) {
                this.hex[index].setHighlighted(true);
            }
        }
    }

    private void targetAroundAirUnit(int pointedHex) {
        Unit u = hex[pointedHex].getUnit();
        int country = u.getCountryIndex();
        int range = u.getAttackRange();
        int startIndex = getStartIndexAroundHex(pointedHex, range);
        int stopIndex = getStopIndexAroundHex(pointedHex, range);
        // The bounding box is padded by one on each side and clamped to columns 0..149 and rows
        // 0..71. Each cell is then filtered by true path distance.
        int col1 = getColumn(startIndex) - 1;

        if (col1 < 0) {
            col1 = 0;
        }
        int row1 = getRow(startIndex) - 1;

        if (row1 < 0) {
            row1 = 0;
        }
        int col2 = getColumn(stopIndex) + 1;

        if (col2 > 149) {
            col2 = 149;
        }
        int row2 = getRow(stopIndex) + 1;

        if (row2 > 71) {
            row2 = 71;
        }

        for (int k = col1; k < col2; ++k) {
            for (int t = row1; t <= row2; ++t) {
                int hexIndex = getHex(k, t);
                if (insideMap(hexIndex)) {
                    if (shortestPath(pointedHex, hexIndex) <= range) {
                        if (airTargettable(hexIndex, range, country, u)) {
                        }
                    }
                }
            }
        }
    }

    private void resettmpMovesleft() {
        // Zero lets any positive move count be recorded as an improvement in
        // highlightGroundOperateHexes.
        for (int i = 0; i < hex.length; ++i) {
            hex[i].settmpMovesLeft(0);
        }
    }
}
