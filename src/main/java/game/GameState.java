/*
 * Holds the per-game settings and counters that are kept apart from the hex data, and is
 * serialized along with the game. Turn parity decides which side moves, and updateSideMorale uses
 * it to pick whose morale decays. Display options such as zoom, grid, overlay and tooltips sit
 * beside rule options such as FOW, research, oil and end1945, and beside per-side counters for
 * morale and rail moves. Apart from zoom clamping and the rail-move floor, the setters and step
 * methods store values as given without checks.
 */
package game;

import java.io.Serializable;
import java.util.Vector;

/**
 * The games state object carries all the game relevant data except the state of the hexes. Some default values which define default rules are stored here.
 */
public class GameState implements Serializable {

    private static final long serialVersionUID = 70L;

    /**
     * Initial capacity 20, growing by one; getTechAdvancesVector hands out this same Vector, so
     * callers edit the live list.
     */
    Vector<TechAdvance> techAdvances = new Vector<TechAdvance>(20, 1);

    private boolean FOW = false;
    private boolean end1945 = true;
    private boolean randomResearch = true;
    private boolean oilConsumption = false;
    /**
     * 4 is the neutral value: resetOperatesLeft adds the distance above 4 to the allied and USSR
     * rail moves, or the distance below 4 to the axis rail moves.
     */
    private int alliedBias = 4;
    private boolean natoSymbols = false;
    private boolean hexGrid = true;
    private boolean tooltips = true;
    private boolean darkOverlay = false;
    private int wintersDone = 0;
    private boolean hasStartedMoving = false;
    private boolean gameOver = false;

    private final Tutorial tutorial;

    private int zoom = Global.DEFAULT_ZOOM;
    private int turn = 0;
    private boolean scenario = false;
    private boolean AIvsAI = false;
    /**
     * Defaults to side code 100, the same code whosTurn returns on even turns.
     */
    private int playerSide = 100;
    private int gameMode = Global.NEW_GAME;
    /**
     * Remaining rail moves per side for the current turn; decOperatesLeft lowers them and
     * resetOperatesLeft restores them.
     */
    private int AxisOperatesLeft = Global.AXIS_FREE_RAIL_MOVES;
    private int AlliesOperatesLeft = Global.ALLIES_FREE_RAIL_MOVES;
    private int USSROperatesLeft = Global.USSR_FREE_RAIL_MOVES;
    /**
     * Morale may be positive or negative; changeAxisMorale and changeAlliesMorale add any amount,
     * and updateSideMorale pulls the moving side's value one step back towards zero.
     */
    private int axisMorale = 0;
    private int alliesMorale = 0;
    private int axisPenaltyLevel = Global.AXIS_DOW_PENALTY;
    private int alliesPenaltyLevel = Global.ALLIES_DOW_PENALTY;
    /**
     * Both loops are created in the constructor and never replaced; like every other non-transient
     * field, they must be serializable for the state to be written out.
     */
    private final TransportationLoop africaLoop;
    private final TransportationLoop suezLoop;

    private final int version = 106;

    /**
     * Passwords and the game name start as empty strings and are stored with the rest of the
     * serialized state.
     */
    private String axisPassword = "";

    private String alliesPassword = "";

    private String gameName = "";

    public GameState() {
        africaLoop = new TransportationLoop(0);
        suezLoop = new TransportationLoop(1);
        tutorial = new Tutorial();
    }

    public Vector<TechAdvance> getTechAdvancesVector() {
        return techAdvances;
    }

    public void resetZoom() {
        zoom = Global.DEFAULT_ZOOM;
    }

    public void setAxisPassword(String text) {
        axisPassword = text;
    }

    public void setAlliesPassword(String text) {
        alliesPassword = text;
    }

    public String getAxisPassword() {
        return axisPassword;
    }

    public String getAlliesPassword() {
        return alliesPassword;
    }

    public void setHexGrid(boolean on) {
        hexGrid = on;
    }

    public void setDarkOverlay(boolean on) {
        darkOverlay = on;
    }

    public void setTooltips(boolean on) {
        tooltips = on;
    }

    public void setHasStartedMoving(boolean on) {
        hasStartedMoving = on;
    }

    public boolean getHasStartedMoving() {
        return hasStartedMoving;
    }

    public void setgameOver(boolean on) {
        gameOver = on;
    }

    public boolean getGameOver() {
        return gameOver;
    }

    public void setWintersDone(int winters) {
        wintersDone = winters;
    }

    public void incWinterDone() {
        wintersDone++;
    }

    public int getWintersDone() {
        return wintersDone;
    }

    public boolean getDarkOverlay() {
        return darkOverlay;
    }

    public boolean getHexGrid() {
        return hexGrid;
    }

    public boolean getTooltips() {
        return tooltips;
    }

    public Tutorial getTutorial() {
        return tutorial;
    }

    /**
     * Doubles or halves the zoom; above the maximum it either stays at the maximum or wraps around to 1.
     *
     * @param zoomIn     a <code>boolean</code> value
     * @param turnAround a <code>boolean</code> value
     */
    public void changeZoom(boolean zoomIn, boolean turnAround) {
        // Integer halving: zoom 3 becomes 1 and zoom 1 becomes 0, which the final Math.max clamps
        // back to 1.
        if (zoomIn) {
            zoom *= 2;
        } else {
            zoom /= 2;
        }
        // Only a value over the limit is handled here; doubling past the maximum either sticks at
        // the maximum or, with turnAround, restarts at 1, so repeated zooming in cycles.
        if (zoom > Global.MAX_ZOOM) {
            if (!turnAround) {
                zoom = Global.MAX_ZOOM;
            } else {
                zoom = 1;
            }
        }
        zoom = Math.max(zoom, 1);
    }

    public void setZoom(int z) {
        zoom = z;
    }

    public int getZoom() {
        return zoom;
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int t) {
        turn = t;
    }

    public void setScenario(boolean b) {
        scenario = b;
    }

    public boolean getScenario() {
        return scenario;
    }

    public int whosTurn() {
        // Parity picks the side: turn 0 gives 100, turn 1 gives 200 and turn 2 gives 100 again, so
        // each incTurn switches sides.
        if (turn % 2 == 0) {
            return 100;
        } else {
            return 200;
        }
    }

    public boolean getNatoSymbols() {
        return natoSymbols;
    }

    public boolean getFOW() {
        return FOW;
    }

    public boolean getEnd1945() {
        return end1945;
    }

    public boolean getRandomResearch() {
        return randomResearch;
    }

    public boolean getOilConsumption() {
        return oilConsumption;
    }

    public TransportationLoop getAfricaLoop() {
        return africaLoop;
    }

    public TransportationLoop getSuezLoop() {
        return suezLoop;
    }

    public void setNatoSymbols(boolean b) {
        natoSymbols = b;
    }

    public void setFOW(boolean b) {
        FOW = b;
    }

    public void setEnd1945(boolean b) {
        end1945 = b;
    }

    public void setRandomResearch(boolean b) {

        randomResearch = b;
    }

    public void setOilConsumption(boolean b) {
        oilConsumption = b;
    }

    public boolean getAIvsAI() {
        return AIvsAI;
    }

    public void setAIvsAI(boolean b) {
        AIvsAI = b;
    }

    /**
     * Moves the morale of the side whose turn it is one step towards zero.
     */
    public void updateSideMorale() {
        // Only the side to move decays, one step per call: axis morale -3 becomes -2, 2 becomes 1,
        // and 0 stays 0. Any turn code other than Global.AXIS takes the allied branch.
        if (whosTurn() == Global.AXIS) {
            if (axisMorale > 0) {
                axisMorale--;
            } else if (axisMorale < 0) {
                axisMorale++;
            }
        } else {
            if (alliesMorale > 0) {
                alliesMorale--;
            } else if (alliesMorale < 0) {
                alliesMorale++;
            }
        }
    }

    public int getAxisMorale() {
        return axisMorale;
    }

    public int getAlliesMorale() {
        return alliesMorale;
    }

    public void increaseAxisPenaltyLevel() {
        axisPenaltyLevel += Global.AXIS_DOW_PENALTY_INCREASE;
    }

    public void increaseAlliesPenaltyLevel() {
        alliesPenaltyLevel += Global.ALLIES_DOW_PENALTY_INCREASE;
    }

    public void changeAxisMorale(int amount) {
        axisMorale += amount;
    }

    public void changeAlliesMorale(int amount) {
        alliesMorale += amount;
    }

    public int playerSide() {
        return playerSide;
    }

    public int getGameMode() {
        return gameMode;
    }

    public String getGameName() {
        return gameName;
    }

    public int getAxisOperatesLeft() {
        return AxisOperatesLeft;
    }

    public int getAlliesOperatesLeft() {
        return AlliesOperatesLeft;
    }

    public int getUSSROperatesLeft() {
        return USSROperatesLeft;
    }

    public void incTurn() {
        turn++;
    }

    public void setPlayerSide(int side) {
        playerSide = side;
    }

    public void setGameMode(int mode) {
        gameMode = mode;
    }

    /**
     * Restores the free rail moves; in game mode 1000 the allied bias adds extra moves to one side.
     */
    public void resetOperatesLeft() {
        // Base values are restored first, so the bias bonus never builds up over repeated calls.
        AxisOperatesLeft = Global.AXIS_FREE_RAIL_MOVES;
        AlliesOperatesLeft = Global.ALLIES_FREE_RAIL_MOVES;
        USSROperatesLeft = Global.USSR_FREE_RAIL_MOVES;
        // The bonus applies only in Global.NEW_GAME mode: with bias 6 the allies and USSR each get
        // 2 extra moves, with bias 1 the axis gets 3, and with bias 4 nobody gets extra.
        if (gameMode == Global.NEW_GAME) {
            if (this.getAlliedBias() > 4) {
                AlliesOperatesLeft += this.getAlliedBias() - 4;
                USSROperatesLeft += this.getAlliedBias() - 4;
            } else if (alliedBias < 4) {
                AxisOperatesLeft += 4 - alliedBias;
            }
        }

    }

    public void decOperatesLeft(int side) {
        // Side codes 5, 100 and 200 select the USSR, axis and allied counters; any other code is
        // ignored, and each counter is held at 0 or above.
        switch (side) {
            case 5:
                USSROperatesLeft--;
                USSROperatesLeft = Math.max(0, USSROperatesLeft);
                break;
            case 100:
                AxisOperatesLeft--;
                AxisOperatesLeft = Math.max(0, AxisOperatesLeft);
                break;
            case 200:
                AlliesOperatesLeft--;
                AlliesOperatesLeft = Math.max(0, AlliesOperatesLeft);
                break;
            default:
                break;

        }
    }

    public void setAlliedBias(int bias) {
        alliedBias = bias;
    }

    public int getAlliedBias() {
        return alliedBias;
    }

    public int getVersion() {
        return version;
    }

    public void setGameName(String s) {
        gameName = s;
    }
}
