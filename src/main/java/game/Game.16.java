package game;

import game.hex.Hex;
import game.hex.LandHex;
import game.hex.WaterHex;
import game.p_resource.Fortress;
import game.unit.Armour;
import game.unit.Battleship;
import game.unit.Carrier;
import game.unit.Corps;
import game.unit.Destroyer;
import game.unit.Fighter;
import game.unit.Garrison;
import game.unit.MotorisedCorps;
import game.unit.NavalUnit;
import game.unit.StrategicBomber;
import game.unit.Sub;
import game.unit.TacticalBomber;
import game.unit.Unit;

import gui.ChatDialog;
import gui.TheScreen;
import gui.WarWindow;
import java.io.File;
import java.io.Serializable;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Vector;

public class Game extends XThread implements Serializable {

    boolean startGame = false;
    TheScreen theScreen;
    Clock clock;
    boolean active = false;
    WarWindow warWindow;
    GameState gameState = new GameState();
    Country[] country;
    Hex[] hex;
    GregorianCalendar calendar;
    int scrollingRight;
    int scrollingUp;
    int oneScrollRight;
    int oneScrollUp;
    int mouseScroll = 0;
    String infoDialogText = "";
    Vector<MouseClick> mouseClick = new Vector<MouseClick>(10,5);
    boolean busy = false;
    public boolean scrolling = false;
    boolean endTurnRequested = false;
    boolean chatDialogRequested = false;


    /**
     * The six neighbours are tried in turn and the first friendly supplying ship ends the search.
     * Every branch does the same thing, so the order has no effect on the result. If no neighbour
     * qualifies, neither the hex's nor the unit's supply is changed.
     */
    public void boatSupply(Unit u) {
        int hex = getHexIndex(u.getOnHex());
        if (boatSupply2(u, getNorthEastHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getSouthEastHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getSouthHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getSouthWestHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getNorthWestHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        } else if (boatSupply2(u, getNorthHex(hex))) {
            u.getOnHex().setSupply(Global.HALF_SUPPLY);
            u.setSupply(Global.LOW_SUPPLY);
        }
    }

    // check if a friendly supplying boat at hexIndex can supply unit u
    private boolean boatSupply2(Unit u, int hexIndex) {

        // A neighbour getter returning -1 means there is no hex in that direction, and that gives
        // false here. Side is compared rather than country, so any ship of an allied country can
        // supply.
        boolean getsSupply = false;
        if (hexIndex != -1) {
            int side = u.getCountry().getSide();
            Unit boat = hex[hexIndex].getUnit();
            if (insideMap(hexIndex) && boat != null) {
                if (boat.getCountry().getSide() == side) {
                    if (hex[hexIndex].getUnit() instanceof NavalUnit) {
                        if (((NavalUnit) boat).canSupply()) {
                            getsSupply = true;
                        }
                    }
                }
            }
        }
        return getsSupply;

    }

    /**
     * Returns -1 unless the unit on startHex is a naval unit that can supply. Otherwise it returns
     * either a hex the ship can reach that is within one hex of a target, or a coastal land target
     * itself. The second case needs the target within range of startHex and the ship's continent
     * index to equal the target's nearest ocean index.
     */
    public int shippedSupplyHex(int startHex, Vector<Integer> hexToSupply, int range) {

        int ret = -1;
        Unit u = hex[startHex].getUnit();
        if ((u instanceof NavalUnit) && ((NavalUnit) u).canSupply()) {
            // highlight the hexes the supplying ship can reach
            highlightAroundUnit(startHex, u.getRealMovement(), false);
            for (int i = 0; i < hex.length; i++) {
                // The ship's own hex counts as reachable even though highlighting does not mark
                // it.
                if (hex[i].getHighlighted() || i == startHex) {
                    int unit;
                    for (int ii = 0; ii < hexToSupply.size(); ii++) {
                        unit = hexToSupply.get(ii);
                        if (shortestPath(i, unit) <= 1) return i;
                        if (shortestPath(startHex, unit) <= range) {
                            if (hex[startHex].getContinent() == nearestOceanIndex(unit)) {
                                if (coastalLandHex(unit)) return unit;
                            }
                        }

                    }
                }
            }
            deHighlightdeTargetAll();
        }
        return ret;

    }

    // recursive method to set supply in hexes
    private void setSupplyAroundHex(int countryIndex, int index, int val, boolean land) {

        if (insideMap(index)) {
            int moverSide = country[countryIndex].getSide();
            Hex h = hex[index];
            // getOwningCountry is used as a country index for water hexes too.
            int side = country[hex[index].getOwningCountry()].getSide();
            int hexCountry = hex[index].getOwningCountry();

            if (h.getSupply() == 0) {
                // With land false the starting hex may be water. Every recursive call passes true,
                // so spreading continues only through land hexes or friendly ports.
                if ((!land || (h instanceof LandHex) || friendlyPort(index, moverSide))) {
                    if ((h instanceof WaterHex) || country[countryIndex].getSide() == side) {
                        // A hex owned by another country on the same side is entered only when
                        // both that country and the mover are at war.
                        if ((h instanceof WaterHex) || countryIndex == hexCountry || (country[hexCountry].getAtWar() && country[countryIndex].getAtWar())) {
                            getHex(index).setSupply(val);
                            setSupplyAroundHex(countryIndex, getNorthHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getNorthEastHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getSouthEastHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getSouthHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getSouthWestHex(index), val, true);
                            setSupplyAroundHex(countryIndex, getNorthWestHex(index), val, true);
                        }
                    }
                }
            }
        }

    }

    private void createAndPlaceStrangeTechedUnits() {

        // Each of the six countries gets a band of eight rows, starting at row 1 + i * 8, with
        // columns 23 to 33 holding one unit type each. In each column the tech level shown equals
        // the row offset minus one. For example, Armour fills offsets 1 to 6 with levels 0 to 5,
        // so it stays inside its band.
        for (int i = 0; i < 6; i++) {
            createAndPlaceStrangeTechedUnit(new Garrison(country[i]), i, 23, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Corps(country[i]), i, 24, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new MotorisedCorps(country[i]), i, 25, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 4 + i * 8, 3);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 5 + i * 8, 4);
            createAndPlaceStrangeTechedUnit(new Armour(country[i]), i, 26, 6 + i * 8, 5);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 4 + i * 8, 3);
            createAndPlaceStrangeTechedUnit(new Fighter(country[i]), i, 27, 5 + i * 8, 4);
            createAndPlaceStrangeTechedUnit(new TacticalBomber(country[i]), i, 28, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new TacticalBomber(country[i]), i, 28, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new TacticalBomber(country[i]), i, 28, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit(new StrategicBomber(country[i]), i, 29, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit(new StrategicBomber(country[i]), i, 29, 2 + i * 8, 1);
            createAndPlaceStrangeTechedUnit(new StrategicBomber(country[i]), i, 29, 3 + i * 8, 2);
            createAndPlaceStrangeTechedUnit( new Sub(country[i]), i, 30, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit( new Destroyer(country[i]), i, 31, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit( new Battleship(country[i]), i, 32, 1 + i * 8, 0);
            createAndPlaceStrangeTechedUnit( new Carrier(country[i]), i, 33, 1 + i * 8, 0);
        }

    }

    private void createAndPlaceStrangeTechedUnit(Unit u, int countryIndex, int x, int y, int techLvl) {

        int index = getHex(x, y);
        // An occupied target hex ends the whole process rather than stacking two units.
        if (hex[index].getUnit() != null)
            System.exit(123435);
        country[countryIndex].addUnit(u);
        // This relies on addUnit appending, so that lastElement is the unit just added.
        country[countryIndex].units.lastElement().enterHex(hex, x, y, false);
        u.testImageLevel = techLvl;

    }

    private void createAndPlaceUnit(Unit u, int countryIndex, int x, int y) {

        int index = getHex(x, y);
        if (hex[index].getUnit() != null)
            System.exit(123435);
        country[countryIndex].addUnit(u);
        country[countryIndex].units.lastElement().enterHex(hex, x, y, false);

    }


    /**
     * The unit is registered and its start hex recorded, but it is not entered onto the map.
     */
    private void createAndStoreUnit(Unit u, int countryIndex, int x, int y) {

        int index = getHex(x, y);
        if (hex[index].getUnit() != null)
            System.exit(123435);
        country[countryIndex].addUnit(u);
        country[countryIndex].addUnitStartPosition(hex[getHex(x, y)]);

    }

    /**
     * The unit belongs to the country but goes to the force pool without a hex.
     */
    private void createToForcePool(Unit u, int countryIndex) {
        country[countryIndex].addUnit(u);
        country[countryIndex].getForcePool().add(u);
    }

    /**
     * Only the six land neighbours are affected, never the hex itself, and always without force.
     */
    public void ownershipChanges(Hex h, Unit u) {

        int index;
        int hexIndex = getHexIndex(h);
        index = getNorthHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getNorthEastHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getSouthEastHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getSouthHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getSouthWestHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }
        index = getNorthWestHex(hexIndex);
        if (insideMap(index)) {
            if (hex[index] instanceof LandHex)
                ownershipChange(hex[index], u, false);
        }

    }

    public void ownershipChange(Hex h, Unit u, boolean byForce) {

        boolean enemyUnit = false;
        if (h.getUnit() != null)
            if (!u.sameSide(h.getUnit())) enemyUnit = true;

        if (h instanceof LandHex) {
            if (getCountry(h.getOwningCountry()).getSide() != u.getCountry().getSide()) {
                if (getCountry(h.getOwningCountry()).getAtWar()) {
                    // Without force, a hex changes hands only if it has no production resource, no
                    // enemies are adjacent and no enemy unit stands on it.
                    if (byForce || (h.getPResource() == null && enemiesAdjacent(getHexIndex(h), u) <= 0 && !enemyUnit)) {

                        // A fortress does not survive a change of owner.
                        if (h.getPResource() instanceof Fortress)
                            h.razeFortress();
                        h.setOwningCountry(u.getCountry().getCountryIndex());

                        // when a conquest is made, check if the country was originally from a side,
                        // then revert the territorial ownership to the original country of that side
                        int owningCountry = h.getOwningCountry();
                        int coreOwningCountry = h.getCoreOwningCountry();
                        // If the hex was core territory of an at-war ally of the conqueror, it
                        // goes back to that ally. For example, core hex of A, held by enemy B, is
                        // taken by C on A's side and ends up owned by A.
                        if (getCountry(owningCountry).getSide() == getCountry(coreOwningCountry).getSide()) {
                            if (owningCountry != coreOwningCountry) {
                                if (getCountry(coreOwningCountry).getAtWar()) {
                                    h.setOwningCountry(coreOwningCountry);
                                }
                            }
                        }
                    }
                }
            }
            // Borders are redrawn for every land hex passed in, even when ownership did not
            // change.
            createOwningBorders();
        }

    }

    public void optionButtonProcedure() {

        warWindow.getButtonPanel2().optionButtonProcedure();

    }

    public String dateString(GregorianCalendar gcal) {

        String yearS = "";
        String monthS = "";
        String dayS = "";
        int year = gcal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based. Month and day are padded to two digits, so month 3 and day
        // 7 give "-03-07".
        int month = gcal.get(Calendar.MONTH) + 1;
        int day = gcal.get(Calendar.DATE);
        yearS += year;
        if (month < 10) monthS = "0";
        if (day < 10) dayS = "0";
        monthS += month;
        dayS += day;
        return yearS + "-" + monthS + "-" + dayS;

    }

    public String dateString2(GregorianCalendar gc) {

        String cal = getMonthName(gc.get(Calendar.MONTH)) + " " + gc.get(Calendar.DATE) + " " + gc.get(Calendar.YEAR);
        return cal;

    }

    public String dateString3(GregorianCalendar gc) {

        String cal = gc.get(Calendar.DATE) + "-" + getMonthName(gc.get(Calendar.MONTH)) + "-" + gc.get(Calendar.YEAR);
        return cal;

    }

    public void createScenarios() {

        File f2;

        File f = new File(Global.getScenarioPath());
        File[] list = f.listFiles();
        // For each .scn file, a readable .data file that loads successfully is kept. Otherwise it
        // is rebuilt from the .scn file.
        for (int i = 0; i < list.length; i++) {
            f2 = list[i];
            String s = f2.getName();
            if (s != null) {
                if (s.endsWith(".scn")) {
                    // This strips the four characters of ".scn".
                    s = new String(s.substring(0, s.length() - 4));
                    String destPath = Global.getScenarioPath() + s + ".data";
                    System.out.println("Checking " + destPath);
                    File tmp = new File(destPath);
                    if (tmp.canRead()) {
                        System.out.println("  ...found. loadable?");
                        if (loadGame(98, false, true, Global.getScenarioPath(), s + ".data")) {
                            System.out.println("  ...checks out. skipping.");
                            continue;
                        }
                    }
                    createScenario(s);
                }
            }
        }
        // The 1939 scenario is rebuilt on every call, whether or not its .data file loaded.
        createScenario("1939");
    }

    public void randomizeWarEntries() {

        int rnd;
        for (int i = 0; i < country.length; i++) {
            // With oil consumption off, countries get an oil amount large enough not to run out.
            if (!gameState.getOilConsumption()) country[i].changeOil(999999.0);
            rnd = (XRandAndCalc.randZero(Global.RANDOM_WAR_ENTRY * 2)) - Global.RANDOM_WAR_ENTRY;
            // The entry date shifts by a whole number of turns, rnd times DAYS_PER_TURN days,
            // either earlier or later.
            country[i].getEntryDate().add(Calendar.DATE, rnd * Global.DAYS_PER_TURN);
        }
    }

    public void setUpGame() {

        GregorianCalendar gcal;

        if (getGameMode() != 3000) {
            randomizeWarEntries();
        }
        if (getGameMode() == 2000 || getGameMode() == 4000)
            setPlayerSide(whosTurn());
        updateSupplyLevels(false);
        resetMovedRaided();
        fowProcedure();
        createOwningBorders();
        setHandicapLevels();
        for (int i = 0; i < country.length; i++) {
            country[i].startUpgradeAllUnits();
        }
        if (country[23].getAtWar()) {
            country[0].allGroundUnitsOnTarget(country[23].activeCapital());
        }
        for (int i = 0; i < 30; i++) {
            updateEffectiveness(100);
            updateEffectiveness(200);
        }
        resetRailroad();
        gcal = new GregorianCalendar();
        gameState.setGameName(dateString(gcal));
        if (getGameMode() == 1000 && Global.SETTINGS_DATA.getVal("DEBUG_AI_VS_AI") == 1) {
            gameState.setAIvsAI(true);
        }
        if (gameState.getAIvsAI()) gameState.setPlayerSide(oppositeSide(whosTurn()));
        // Counts winters by whole years with an offset of 8 months. For example, 3 months passed
        // gives 11 / 12 = 0, and 4 months gives 1.
        gameState.setWintersDone((8 + monthsPassed(calendar)) / 12);
        if (getGameMode() == 4000) {
            // In mode 4000 the date-based name set above is replaced by the text the player
            // enters.
            warWindow.getChatDialog().showDialog(Global.getMessage(804));
            gameState.setGameName(warWindow.getChatDialog().getText());
        }

    }

    public void startGame(boolean newGame) {

        gameState.setScenario(false);
        String pw;
        boolean pwSuccess = true;
        if (getGameMode() == 4000) {
            boolean createdPass = false;
            pw = "";
            pwSuccess = false;
            // Side 100 uses the axis password and any other side uses the allies password.
            if (whosTurn() == 100)
                pw = gameState.getAxisPassword();
            else
                pw = gameState.getAlliesPassword();
            // An empty stored password means none has been set yet. The player creates it here,
            // and the dialog below then asks for it again.
            if (pw.compareTo("") == 0) {
                ChatDialog pbe = warWindow.getChatDialog();
                pbe.setName("PbEPass");
                pbe.showDialog(Global.createLanguageMessage(800, new String[]{getSideName(whosTurn(), false)}));
                if (whosTurn() == 100)
                    gameState.setAxisPassword(warWindow.getChatDialog().getText());
                else
                    gameState.setAlliesPassword(warWindow.getChatDialog().getText());
                if (whosTurn() == 100)
                    pw = gameState.getAxisPassword();
                else
                    pw = gameState.getAlliesPassword();
                createdPass = true;
            }
            if (createdPass) {
                warWindow.getChatDialog().showDialog(Global.createLanguageMessage(803, new String[]{getSideName(whosTurn(), false)}));
            } else {
                warWindow.getChatDialog().showDialog(Global.createLanguageMessage(801, new String[]{getSideName(whosTurn(), false)}));
            }
            // The entered text must match exactly. On a mismatch the game goes back to the main
            // menu before any game state is reset.
            if (warWindow.getChatDialog().getText().compareTo(pw) == 0) {
                pwSuccess = true;
            }
        }
        if (pwSuccess) {
            Global.mt.beforeGame();
            warWindow.reset();
        } else {
            warWindow.quitToMainMenu();
            return;
        }
        if (playerSide() == whosTurn()) {
            adjustToolTipManager(getTooltips());
        } else {
            adjustToolTipManager(false);
        }
        if (getGameMode() != 3000) clock.resetClock();

        warWindow.endTurn();
        warWindow.updateAll(true);
        warWindow.oneImmediateFrame();
        delay(2000);
        theScreen.showPanel(warWindow);
        if (getGameMode() == 1000) {
            if (playerSide() != whosTurn() || gameState.getAIvsAI()) {
                getAI().setActive(true);
            }
        }
        if (playerSide() != whosTurn())
            warWindow.setCursor(10);
        else
            warWindow.setCursor(-1);
        setTutorialMessage(0);
        if (getGameMode() == 4000 && !newGame) warWindow.showBeginTurnDialog();
        active = true;
    }

    // scenario mapping
    private void createScenario(String s) {

        // The order matters. The base map and everything derived from it come first, and the
        // scenario map is then loaded on top of them.
        loadGame(1000, true, false, "", "");
        try {
            loadBaseMap();
        } catch (Exception e) {
            // Distinct exit codes tell a base map failure (988) apart from a scenario map failure
            // (991).
            System.exit(988);
        }
        storeCapitals();
        markCoreHexes();
        attachPorts();
        markCorePorts();
        majorCapitalBonusProduction();
        markLoopHexes();
        createContinents();
        createOceans();
        try {
            loadScenarioMap(Global.getScenarioPath() + s + ".scn");
        } catch (Exception e) {
            System.exit(991);
        }
        // Ports are attached again because the scenario map may change the hexes they depend on.
        attachPorts();
        if (Global.SETTINGS_DATA.getVal("DEBUG_SHOW_ALL_TECH_LEVELS")==1)
          createAndPlaceStrangeTechedUnits();
        saveGame(false, true, Global.getScenarioPath(), s + ".data");

    }

    @Override
    public void run() {

        long lastFrame = 0;
        long beforeTime = 0;
        int maxScrollDelay = 110;
        int scrollDelay = maxScrollDelay;
        int minScrollDelay = 50;
        int horizontalChange = 0;
        int verticalChange = 0;
        busy = true;
        delay(400);
        busy = false;
        // Polling loop. The busy flag keeps later steps in the same pass from starting while an
        // earlier step holds the thread.
        while (true) {
            delay(200);

            if (startGame) {
                setUpGame();
                getWarWindow().updateAll(true);
                startGame(true);
                startGame = false;
                warWindow.getMapCanvas().prepareForRender();
            }

            if (active) {
                if (endTurnRequested) {
                    busy = true;
                    delay(200);
                    endTurn2();
                }
                if (!busy) {
                    if (infoDialogText != "") {
                        busy = true;
                        warWindow.showInfoDialog(infoDialogText);
                        infoDialogText = "";
                        busy = false;
                    }
                }
                if (!busy) {
                    if (getGameMode() != 1000  || whosTurn()==playerSide())
                        optionButtonProcedure();
                }
                if (!busy) {
                    if (chatDialogRequested) {
                        busy = true;
                        warWindow.showChatDialog();
                    }
                }
                if (!busy) {
                    showTutorialMessageIfNeeded2();
                }
                if (!busy) {
                    if (mouseClick.size() > 0) {
                        MouseClick mc = (MouseClick)mouseClick.remove(0);
                        mouseClickedPixel(mc.getX(), mc.getY(), null, mc.getLeftClick());
                    }
                }
                if (seingMap() && !busy) {
                    if ((whosTurn() == playerSide() || getGameMode() == 3000)) {
                        busy = true;
                        // Mouse-edge scrolling takes precedence over key scrolling.
                        int scroll = mouseScroll;
                        if (scroll != 0) {
                            if (scroll == 3)
                                horizontalChange = 20 * getZoom() + 10 * getZoom();
                            else if (scroll == 1)
                                horizontalChange = -20 * getZoom() - 10 * getZoom();
                            else if (scroll == 2)
                                verticalChange = -32 * getZoom();
                            else if (scroll == 4)
                                verticalChange = 32 * getZoom();
                        } else {
                            int right = scrollingRight;
                            int up = scrollingUp;
                            // A single key press counts once: its value is taken only when no
                            // continuous scroll is held, and it is then reset to 0. Only the sign
                            // of the value matters.
                            if (right == 0) right = (oneScrollRight * 5);
                            oneScrollRight = 0;
                            if (up == 0) up = (oneScrollUp * 5);
                            oneScrollUp = 0;
                            // Horizontal steps move 30 times the zoom and vertical steps 32 times
                            // the zoom. Horizontal movement wins when both are set.
                            if (right > 0)
                                horizontalChange = 20 * getZoom() + 10 * getZoom();
                            else if (right < 0)
                                horizontalChange = -20 * getZoom() - 10 * getZoom();
                            else if (up > 0)
                                verticalChange = -32 * getZoom();
                            else if (up < 0)
                                verticalChange = 32 * getZoom();
                        }
                        if (horizontalChange != 0 || verticalChange != 0) {
                            // A fresh scroll waits 60 ms first. The step delay then speeds up by
                            // 10 ms per step, from 110 down to a floor of 50, which it reaches
                            // after six steps.
                            if (!scrolling) {
                                delay(60);
                                scrolling = true;
                                scrollDelay = maxScrollDelay;
                            }
                            warWindow.getMapCanvas().adjustViewPosition(horizontalChange, verticalChange);
                            delay(scrollDelay);
                            scrollDelay -= 10;
                            scrollDelay = Math.max(scrollDelay, minScrollDelay);
                            horizontalChange = 0;
                            verticalChange = 0;
                        } else {
                            scrolling = false;
                            beforeTime = System.currentTimeMillis();
                            // While idle, a frame is redrawn at most every 100 ms, and only once
                            // the tooltip start time has passed.
                            if (beforeTime >= warWindow.getMapCanvas().getToolTipStartTime())
                                if (beforeTime - lastFrame > 100) {
                                    warWindow.oneSlowFrame();
                                    lastFrame = beforeTime;
                                }
                        }
                        busy = false;
                    }
                }

            }

        }

    }

}
