/*
 * Holds the program's shared state as public static fields and static helpers: fixed map, colour,
 * country, side and game-mode constants, folder paths, loaded data tables, and rule values that
 * start at zero until a data table fills them. Startup has a required order. fixPaths starts the
 * sound player, builds the folder paths under the working directory, loads the settings and sets
 * language, machine spec and fonts from them. fixVariables then measures the screen and loads the
 * data and message tables. Message lookups and getLanguageString work only after that, and
 * fixVariables2 needs the machine spec. The display helpers switch a frame in and out of
 * full-screen mode on the default screen device.
 */
package game;

import gui.OkDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.io.File;
import java.io.ObjectInputFilter;
import java.net.InetAddress;
import java.net.URL;

import javax.swing.JFrame;

public class Global {


    /**
     * Created and started by fixPaths; stays null until then.
     */
    public static SoundPlayer SOUND_PLAYER = null;
    /**
     * Filled from the LOW_RAM setting through setMachineSpec; fixVariables2 picks the zoom level
     * from it.
     */
    public static int machineSpec = 0;
    /**
     * Field initialisers run in the order written, so this device exists before the next line
     * reads its current display mode.
     */
    private static GraphicsDevice graphicsDevice =
            GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice();
    /**
     * Captured once at class load, before any full-screen switch, so setFullScreen can put back
     * the mode the desktop had at startup.
     */
    private static DisplayMode defaultDisplayMode = graphicsDevice.getDisplayMode();
    /**
     * Every path below is null until fixPaths runs. Each one ends with a slash, so a file name can
     * be appended directly.
     */
    private static String installPath;
    private static String terrainPath;
    private static String PResourcesPath;
    private static String hexPath;
    private static String soundPath;
    private static String dataPath;
    private static String trackPath;
    private static String unitPath;
    private static String leaderPath;
    private static String backgroundPath;
    private static String imagePath;
    private static String scenarioPath;
    private static String savePath;
    private static String hotseatPath;
    private static String pbemPath;
    private static String tcpipPath;
    private static String overlayPath;
    private static String root;
    /**
     * Numeric language code taken from the LANGUAGE setting; getLanguageString maps 1 to 8 to a
     * three-letter code.
     */
    private static int language;
    public static boolean hadFullScreen = false;
    public static boolean hidden = false;
    /**
     * Screen width divided by screen height, set by fixVariables; it stays 1.0 if that method has
     * not run, and setFullScreen tests it before switching modes.
     */
    public static double SCREEN_RATIO = 1.0;
    /**
     * Data tables. SETTINGS_DATA is built in fixPaths and the other tables in fixVariables; each
     * is null before its method runs, and the message helpers read MESSAGES and SETTINGS_DATA
     * without a null check.
     */
    public static SettingsData SETTINGS_DATA = null;
    public static GeneralData GENERAL_DATA = null;
    public static UnitAttributes UNIT_ATTRIBUTES = null;
    public static TerrainPenalties BATTLE_PENALTIES = null;
    public static TechnologyAttributes TECHNOLOGY_ATTRIBUTES = null;
    public static LeadersData LEADERS_DATA = null;
    public static Messages MESSAGES = null;
    
    /**
     * Fixed port number; SAVE_GAME_CLASSES is documented as the filter for objects read from it.
     */
    public static final int GAME_PORT = 6770;
    /**
     * The classes a saved game is written with: the game's own, and the Vector, calendar and awt
     * values they hold. A save file and the game port read no other class.
     */
    public static final ObjectInputFilter SAVE_GAME_CLASSES = ObjectInputFilter.Config.createFilter(
        "game.**;java.util.Vector;java.util.GregorianCalendar;java.util.Calendar;java.util.TimeZone;"
        + "java.util.SimpleTimeZone;sun.util.calendar.ZoneInfo;java.lang.Object;java.lang.Number;"
        + "java.lang.Integer;java.awt.Color;java.awt.Polygon;java.awt.Rectangle;!*");
    public static final int ROLLS_SENT_DURING_BATTLE = 30;
    public static final int HORIZONTAL_HEXES = 150;
    public static final int VERTICAL_HEXES = 72;
    public static final int HEX_SIDE = 10;
    public static final int HEX_SMALL_WIDTH = 16;
    public static final int HEX_BIG_WIDTH = 20;
    public static final int STEPS_PER_HEX = 2;
    public static final int STEPS_PER_HEX_WATCHING = 3;
    public static final double MINI_MAP_FACTOR = 8.52;
    public static final int MAP_IMAGE_WIDTH = 2250;
    public static final int MAP_IMAGE_HEIGHT = 1160;
    public static final int TERRAIN_WIDTH = 30;
    public static final int UNIT_WIDTH = 16;
    public static final int UNIT_HEIGHT = 16;
    public static final int PRESOURCE_WIDTH = 16;
    public static final int PRESOURCE_HEIGHT = 16;
    public static final int INFO_DIALOG_DELAY = 2500;

    /**
     * Both start at 0 and are set only by fixVariables2.
     */
    public static int DEFAULT_ZOOM;
    public static int MAX_ZOOM;

    public static long SOUND_INTERRUPT = 2000;

    public static String bigFontName1;
    public static String smallFontName1;

    public static final int COLOR_INTERVAL1 = 60;
    public static final int COLOR_INTERVAL2 = 40;
    public static final int COLOR_INTERVAL3 = 20;
    /**
     * Each alpha constant is the named percentage of 255, with the fraction dropped: 255 × 0.90 =
     * 229.5 gives 229, and 255 × 0.35 = 89.25 gives 89.
     */
    public static final int ALPHA_VALUE_90 = 229;
    public static final int ALPHA_VALUE_80 = 204;
    public static final int ALPHA_VALUE_70 = 178;
    public static final int ALPHA_VALUE_60 = 153;
    public static final int ALPHA_VALUE_50 = 127;
    public static final int ALPHA_VALUE_40 = 101;
    public static final int ALPHA_VALUE_35 = 89;
    public static final int ALPHA_VALUE_25 = 63;
    public static final int ALPHA_VALUE_20 = 51;
    public static final int NORTH = 0;
    public static final int EAST = 1;
    public static final int SOUTH = 2;
    public static final int WEST = 3;
    /**
     * Country identifiers run without gaps from 0 to 36. The side values 100, 200 and 300 and the
     * game-mode values 1000 to 4000 lie outside that range, so none of them can be mistaken for a
     * country.
     */
    public static final int GERMANY = 0;
    public static final int ITALY = 1;
    public static final int UK = 2;
    public static final int FRANCE = 3;
    public static final int USA = 4;
    public static final int USSR = 5;
    public static final int HOLLAND = 6;
    public static final int BELGIUM = 7;
    public static final int DENMARK = 8;
    public static final int NORWAY = 9;
    public static final int SWEDEN = 10;
    public static final int FINLAND = 11;
    public static final int HUNGARY = 12;
    public static final int ROMANIA = 13;
    public static final int BULGARIA = 14;
    public static final int YUGOSLAVIA = 15;
    public static final int GREECE = 16;
    public static final int TURKEY = 17;
    public static final int PERSIA = 18;
    public static final int IRAQ = 19;
    public static final int SPAIN = 20;
    public static final int PORTUGAL = 21;
    public static final int IRELAND = 22;
    public static final int POLAND = 23;
    public static final int FREE_ALGERIA = 24;
    public static final int SWITZERLAND = 25;
    public static final int NO_COUNTRY = 26;
    public static final int ESTONIA = 27;
    public static final int LATVIA = 28;
    public static final int LITHUANIA = 29;
    public static final int LIBYA = 30;
    public static final int EGYPT = 31;
    public static final int SYRIA = 32;
    public static final int CANADA = 33;
    public static final int CROATIA = 34;
    public static final int UKRAINE = 35;
    public static final int SPARE_COUNTRY_1 = 36;
    public static final int AXIS = 100;
    public static final int ALLIES = 200;
    public static final int NEUTRAL = 300;
    public static final int NEW_GAME = 1000;
    public static final int HOTSEAT_GAME = 2000;
    public static final int TCPIP_GAME = 3000;
    public static final int PBEM_GAME = 4000;
    public static final int ARMOUR_IMAGES = 6;
    public static final int FIGHTER_IMAGES = 5;
    public static final int TACTICAL_BOMBER_IMAGES = 3;
    public static final int STRATEGIC_BOMBER_IMAGES = 3;
    public static final Color WATER_COLOR = new Color(15, 15, 225);
    public static final Color NEUTRAL_COLOR = new Color(225, 225, 210);
    public static final Color GERMAN_MINOR_COLOR = new Color(170, 170, 170);
    public static final Color GERMAN_MINOR_HIGHLIGHT_COLOR = new Color(200, 200, 200);
    public static final Color ALLIED_MINOR_COLOR = new Color(230, 230, 110);
    public static final Color ALLIED_MINOR_HIGHLIGHT_COLOR = new Color(240, 240, 150);
    public static final int MAX_ROLL = 1000;
    public static final int SCAPA_FLOW = 4618;
    public static final int GLASGOW = 4262;
    public static final int EDINBURGH = 4624;
    public static final int LIVERPOOL = 4340;
    public static final int LONDON = 4776;
    public static final int CARDIFF = 4201;
    public static final int HALIFAX = 822;
    /**
     * Game-rule values. Each one is 0 until fixVariables copies it from GENERAL_DATA, using a key
     * spelled the same as the field name.
     */
    public static int BASE_YEAR = 0;
    public static int BASE_MONTH = 0;
    public static int BASE_DATE = 0;
    public static int DAYS_PER_TURN = 0;
    public static int OCCUPIED_PRODUCTION_RATE = 0;
    public static int MAX_DEFICIT_BEFORE_SPENDING_STOP = 0;
    public static int RAIL_MOVE_COST = 0;
    public static int TRANSPORT_COST = 0;
    public static int MANPOWER_INCREASE = 0;
    public static int QUARTERLY_PEACE_PRODUCTION_INCREASE = 0;
    public static int AT_WAR_PRODUCTION_INCREASE = 0;
    public static int FULL_MOBILIZATION_PRODUCTION_INCREASE = 0;
    public static int MAX_RAILROAD_DISTANCE = 0;
    public static int AXIS_FREE_RAIL_MOVES = 0;
    public static int ALLIES_FREE_RAIL_MOVES = 0;
    public static int USSR_FREE_RAIL_MOVES = 0;
    public static int SUPPLY_PENALTY_DISTANCE = 0;
    public static int AXIS_WINTER_SUFFER = 0;
    public static int ALLIES_WINTER_SUFFER = 0;
    public static int WINTER_DURATION = 0;
    public static int RETREAT_REMAINING_EFFICIENCY_THRESHOLD = 0;
    public static int RETREAT_CASUALTY_THRESHOLD = 0;
    public static int RETREAT_FROM_CITY_CAPITAL_FORTRESS = 0;
    public static int RETREAT_FROM_NON_CLEAR = 0;
    public static int RETREAT_FROM_CLEAR = 0;
    public static int EXTRA_ATTACKS = 0;
    public static int EFFICIENCY_REGAIN = 0;
    public static int EFFICIENCY_LOSS_FROM_SHOCK = 0;
    public static int EFFICIENCY_LOSS_CASUALTY_FACTOR = 0;
    public static int EFFICIENCY_LOSS_FROM_DEPLOY = 0;
    public static int EFFICIENCY_LOSS_FROM_MOVEMENT = 0;
    public static int EFFICIENCY_LOSS_FROM_RAIL_MOVEMENT = 0;
    public static int EFFICIENCY_LOSS_FROM_UNLOAD = 0;
    public static int EFFICIENCY_LOSS_LACK_SUPPLY = 0;
    public static int CASUALTY_FACTOR = 0;
    public static int AIR_DUEL_CASUALTY_FACTOR = 0;
    public static int STRATEGIC_CASUALTY_FACTOR = 0;
    public static int SHOCK_FACTOR = 0;
    public static int LOWEST_MAX_EFFICIENCY = 0;
    public static int EXPERIENCE_PER_QUALITY_INCREASE = 0;
    public static int EXPERIENCE_PER_SURVIVABILITY_INCREASE = 0;
    public static int COMMANDER_BUILDING_TIME = 0;
    public static int COMMANDER_RANGE = 0;
    public static int COMMANDER_REASSIGN_COST = 0;
    public static int COMMANDER_REASSIGN_DISTANCE_PER_TURN = 0;
    public static int COMMANDER_MAX_INJURY = 0;
    public static int MAX_SUPPLY = 0;
    public static int HALF_SUPPLY = 0;
    public static int LOW_SUPPLY = 0;
    public static int NAVY_SUPPLY_CONSUMPTION = 0;
    public static int ALLIED_TURNS_BETWEEN_CONVOYS = 0;
    public static int NORTH_ATLANTIC_CONVOY_SIZE = 0;
    public static int MID_ATLANTIC_CONVOY_SIZE = 0;
    public static int SOUTH_ATLANTIC_CONVOY_SIZE = 0;
    public static int AFRICA_LOOP_TURNS = 0;
    public static int SUEZ_LOOP_TURNS = 0;
    public static int AXIS_DOW_PENALTY = 0;
    public static int AXIS_DOW_PENALTY_INCREASE = 0;
    public static int ALLIES_DOW_PENALTY = 0;
    public static int ALLIES_DOW_PENALTY_INCREASE = 0;
    public static int RANDOM_WAR_ENTRY = 0;
    public static int MAX_LABS = 0;
    public static int LAB_BUY_START_PRICE = 0;
    public static int LAB_BUY_PRICE_INCREASE = 0;
    public static int LAB_SELL_FACTOR = 0;
    public static int UPGRADE_MINIMUM_COST = 0;
    public static int UPGRADE_FRACTION_COST = 0;
    public static int UPGRADE_EFFICIENCY_LOSS = 0;
    public static int MILITARY_INFLUENCE_FACTOR = 0;
    public static int AGGRESSION_IMPORTANCE = 0;
    public static int AXIS_1939_AGGRESSION = 0;
    public static int ALLIES_1939_AGGRESSION = 0;
    public static int AGGRESSION_YEARLY_INCREASE = 0;
    public static int DOW_DECREASE = 0;
    public static int DOW_THRESHOLD = 0;
    public static int MAX_DOW_RANDOM = 0;
    public static int TARGET_MAJOR_INCREASE = 0;
    public static int TARGET_MINOR_DECREASE = 0;
    public static int TARGET_THRESHOLD = 0;
    public static int MAX_TARGET_RANDOM = 0;
    public static int AT_WAR = 0;
    public static int RECONQUEST_MAJOR = 0;
    public static int SAME_SIDE = 0;
    public static int OIL_BUFFER_BEFORE_DESPERATION = 0;
    public static int OIL_IMPORTANCE = 0;
    public static int MAX_CAPITAL_TO_CAPITAL_DISTANCE = 0;
    public static int DISTANCE_BONUS_PER_HEX = 0;
    public static int SAME_CONTINENT = 0;
    public static int CAPITAL_DEFENCE = 0;
    public static int DEFENCE_REACTION = 0;
    public static int CONVOY_NATION = 0;
    public static int SAFE_AIR_DISTANCE = 0;
    public static MediaTrackerThread mt = null;

    public static int getLanguage() {
        return language;
    }

    /**
     * Codes 1 to 8 map to three-letter language tags. Any other value, including the 0 a field
     * holds before setLanguage runs, falls through the switch and returns the initial empty
     * string.
     */
    public static String getLanguageString() {
        String ret = "";
        switch (language) {
            case 1:
                ret = "eng";
                break;
            case 2:
                ret = "fre";
                break;
            case 3:
                ret = "ita";
                break;
            case 4:
                ret = "spa";
                break;
            case 5:
                ret = "pol";
                break;
            case 6:
                ret = "ger";
                break;
            case 7:
                ret = "rus";
                break;
            case 8:
                ret = "chi";
                break;
        }
        return ret;
    }

    /**
     * Logical negation written as a branch; reverseBooleanToInt and intToReverseBoolean pair it
     * with 0/1 integers in the same way.
     */
    public static boolean reverseBoolean(boolean b) {
        if (b) {
            return false;
        }
        return true;
    }

    public static int reverseBooleanToInt(boolean b) {
        if (b) {
            return 0;
        }
        return 1;
    }

    public static int booleanToInt(boolean b) {
        if (b) {
            return 1;
        }
        return 0;
    }

    /**
     * Any nonzero value, negative ones included, counts as true.
     */
    public static boolean intToBoolean(int i) {
        if (i == 0) {
            return false;
        }
        return true;
    }

    public static boolean intToReverseBoolean(int i) {
        if (i == 0) {
            return true;
        }
        return false;
    }

    public static String getInstallPath() {
        return installPath;
    }

    public static String getSoundPath() {
        return soundPath;
    }

    public static String getDataPath() {
        return dataPath;
    }

    public static String getTrackPath() {
        return trackPath;
    }

    public static String getUnitPath() {
        return unitPath;
    }

    public static String getLeaderPath() {
        return leaderPath;
    }

    /**
     * When the DEBUG_MESSAGES setting is 1, this returns the marker "y-y-y" in place of the text.
     * That marker differs from the "x-x-x" in getMessage, so a screen shows which helper built
     * each string. It needs SETTINGS_DATA and MESSAGES to be loaded.
     */
    public static String createLanguageMessage(int mess, String[] vars) {
        if (SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1) {
            return "y-y-y";
        }
        return replaceAll(MESSAGES.getMessage(mess), vars);
    }

    /**
     * Replaces each placeholder %s1, %s2 and so on with the matching array entry. Example: "%s1
     * attacks %s2" with {"A", "B"} becomes "A attacks B". An empty array returns s unchanged.
     * Since String.replaceAll works on regular expressions, a '$' or '\' inside a value is read as
     * a group reference or an escape, not as plain text.
     */
    public static String replaceAll(String s, String[] vars) {
        for (int i = 0; i < vars.length; i++) {
            final String next = "%s" + (i + 1);
            s = s.replaceAll(next, vars[i]);
        }
        return s;
    }

    public static String getBackgroundPath() {
        return backgroundPath;
    }

    public static String getPResourcesPath() {
        return PResourcesPath;
    }

    public static String getHexPath() {
        return hexPath;
    }

    public static String getTerrainPath() {
        return terrainPath;
    }

    public static String getImagePath() {
        return imagePath;
    }

    public static String getOverlayPath() {
        return overlayPath;
    }

    public static String getScenarioPath() {
        return scenarioPath;
    }

    public static String getSavePath() {
        return savePath;
    }

    public static String getHotSeatPath() {
        return hotseatPath;
    }

    public static String getpbemPath() {
        return pbemPath;
    }

    public static String gettcpipPath() {
        return tcpipPath;
    }

    /**
     * Returns the local host's address as text. If the lookup throws, the exception is swallowed
     * and the preset fallback text is returned.
     */
    public static String getIP() {
        String s = "IP Address Unknown";
        try {
            s = InetAddress.getLocalHost().getHostAddress();
        } catch (Exception e) {
        }

        return s;
    }

    /**
     * True only when fixFonts kept the preferred big font name. The name field is null before
     * fixFonts runs, so calling this earlier throws.
     */
    public static boolean bigFontFound() {
        if (bigFontName1.compareTo("Haettenschweiler") == 0) {
            return true;
        }
        return false;
    }

    public static boolean smallFontFound() {
        if (smallFontName1.compareTo("Franklin Gothic Medium") == 0) {
            return true;
        }
        return false;
    }

    /**
     * Probes each preferred family by building a Font and reading back its face name. AWT
     * substitutes a default face when a family is not installed, so a changed name means the
     * family is missing and the fallback name is stored. The DEBUG_ALTERNATIVE_FONT setting forces
     * both fallbacks whatever is installed. SETTINGS_DATA must already be loaded.
     */
    public static void fixFonts() {
        bigFontName1 = "Haettenschweiler";
        smallFontName1 = "Franklin Gothic Medium";
        final Font testFont = new Font("Haettenschweiler", Font.PLAIN, 12);
        if (testFont.getFontName().compareTo("Haettenschweiler") != 0) {
            bigFontName1 = "Impact";
        }
        final Font testFont2 = new Font("Franklin Gothic Medium", Font.PLAIN, 12);
        if (testFont2.getFontName().compareTo("Franklin Gothic Medium") != 0) {
            smallFontName1 = "Times New Roman";
        }
        if (SETTINGS_DATA.getVal("DEBUG_ALTERNATIVE_FONT") == 1) {
            bigFontName1 = "Impact";
            smallFontName1 = "Times New Roman";
        }
    }

    /**
     * The sound player is started before anything else. SETTINGS_DATA is created after the paths,
     * and fixFonts comes last because it reads SETTINGS_DATA. An exception at any step ends the
     * process with exit status 110, and no partial state is reported.
     */
    public static void fixPaths() {
        try {
            SOUND_PLAYER = new SoundPlayer();
            SOUND_PLAYER.start();

            // Both bases derive from the working directory. With a working directory of /w,
            // read-only content lives under /w/<bundle>/Contents/Resources/Java/, while the save,
            // hotseat, pbem and tcpip folders sit directly under /w/<bundle>/Contents/.
            installPath = new File("").getAbsolutePath() + "/CEAW.app/Contents/Resources/Java/";
            root = new File("").getAbsolutePath() + "/CEAW.app/Contents/";
            soundPath = installPath + "sound/";
            imagePath = installPath + "image/";
            terrainPath = installPath + "image/" + "terrain/";
            unitPath = installPath + "image/" + "unit/";
            leaderPath = installPath + "image/" + "commander/";
            backgroundPath = installPath + "image/" + "background/";
            PResourcesPath = installPath + "image/" + "p_resource/";
            hexPath = installPath + "image/" + "hex/";
            overlayPath = installPath + "image/" + "overlay/";
            dataPath = installPath + "data/";
            scenarioPath = dataPath + "scenario/";

            savePath = root + "save/";
            hotseatPath = root + "hotseat/";
            pbemPath = root + "pbem/";
            tcpipPath = root + "tcpip/";

            SETTINGS_DATA = new SettingsData();
            setLanguage(SETTINGS_DATA.getVal("LANGUAGE"));
            setMachineSpec(SETTINGS_DATA.getVal("LOW_RAM"));

            fixFonts();
        } catch (Exception e) {
            System.exit(110);
        }
    }

    /**
     * Turns a class name into an absolute resource path by swapping dots for slashes and adding
     * ".class". The leading slash makes getResource resolve from the classpath root, not from the
     * class's own package. The parameter type only admits URL.class, so the lookup is for
     * "/java/net/URL.class". getResource returns null when nothing matches.
     */
    public static URL locateClass(Class<URL> pClass) {

        // Translate the name of the class into a string of the form
        // "/path/to/mypackage/MyClass.class".

        String className = pClass.getName();

        String resourcePath = "/" +
                className.replace('.', '/') +
                ".class";

        // Get the url of the directory or .jar file containing
        // the class

        URL classURL = pClass.getResource(resourcePath);

        // Return the result

        return classURL;

    }

    public static void setLanguage(int lang) {
        language = lang;
    }

    /**
     * Stores the raw LOW_RAM setting value without checking its range; fixVariables2 treats any
     * value of 2 or more the same.
     */
    public static void setMachineSpec(int mem) {
        machineSpec = mem;
    }

    public static int getMachineSpec() {
        return machineSpec;
    }

    /**
     * Compares by identity with the device's current full-screen window, so it is false both when
     * no window is full screen and when another frame is.
     */
    public static boolean isFullScreen(JFrame window) {
        if (graphicsDevice.getFullScreenWindow() == window) {
            return true;
        }
        return false;
    }

    /**
     * Only shows or hides the frame; the display mode and full-screen state are left alone.
     */
    public static void setFullScreen_reserv(JFrame window, boolean on) {
        window.setVisible(on);
    }

    /**
     * Turning full screen off restores the startup display mode before releasing the window,
     * because display-mode changes are generally supported only while a window holds full-screen
     * exclusive mode. Turning it on requires device support and SCREEN_RATIO below the threshold;
     * otherwise the frame is simply shown at the current resolution.
     */
    public static void setFullScreen(JFrame window, boolean on) {
        if (!on) {
            graphicsDevice.setDisplayMode(defaultDisplayMode);
            graphicsDevice.setFullScreenWindow(null);
        } else {
            if ((graphicsDevice.isFullScreenSupported()) && (SCREEN_RATIO < 991.4)) {
                try {
                    // Get a list of display modes supported by the graphic card
                    DisplayMode[] disp = graphicsDevice.getDisplayModes();

                    // Search for the preferred display mode
                    DisplayMode best = new DisplayMode(1024, 768, 32, defaultDisplayMode.getRefreshRate());
                    System.out.println("Display Setting Count = " + disp.length + "\n");
                    // The loop does not stop at the first match, so every listed mode with the
                    // same size and depth, for example the same resolution at several refresh
                    // rates, repeats both calls. If none matches, the window is just shown at the
                    // current resolution.
                    for (int i = 0; i < disp.length; i++) {
                        if (disp[i].getWidth() == best.getWidth() &&
                                disp[i].getHeight() == best.getHeight() &&
                                disp[i].getBitDepth() == best.getBitDepth()) {
                            graphicsDevice.setFullScreenWindow(window);
                            graphicsDevice.setDisplayMode(best);
                        }
                    }
                    if (!isFullScreen(window)) {
                        window.setVisible(true);
                    }
                } catch (Exception e) {
                    // A failed switch does not end the game. The frame's state is not repaired
                    // either; the user sees message 98 with "1024x768" substituted for its first
                    // placeholder.
                    showOkDialog(createLanguageMessage(98, new String[]{"1024x768"}), false);
                }
            } else {
                window.setVisible(true);
            }
        }
    }

    /**
     * Returns the "x-x-x" debug marker when DEBUG_MESSAGES is 1, and otherwise the raw message
     * text with no placeholder substitution.
     */
    public static String getMessage(int index) {
        if (SETTINGS_DATA.getVal("DEBUG_MESSAGES") == 1) {
            return "x-x-x";
        }
        return MESSAGES.getMessage(index);
    }

    /**
     * Opens the dialog with no owner frame. Only once showDialog returns does exitGame = true end
     * the process with exit status 131.
     */
    public static void showOkDialog(String s, boolean exitGame) {
        final OkDialog wrongResolutionDialog = new OkDialog(null, null);
        wrongResolutionDialog.showDialog(s);
        if (exitGame) {
            System.exit(131);
        }
    }

    /**
     * Returns an undecorated black frame so the caller can keep it and later dispose of or reuse
     * it. A WINDOWED_MODE setting of 0 routes it through setFullScreen, so the 1024×768 mode
     * switch is attempted; any other value just shows it.
     */
    public static JFrame showBlackWindow() {
        final JFrame blackWindow = new JFrame();
        blackWindow.setBackground(Color.black);
        blackWindow.setUndecorated(true);

        if (SETTINGS_DATA.getVal("WINDOWED_MODE") == 0) {
            setFullScreen(blackWindow, true);
        } else {
            blackWindow.setVisible(true);
        }

        return blackWindow;
    }

    /**
     * Machine spec 0 or 1 gives zoom 2, and anything from 2 upward gives zoom 4. Needs
     * setMachineSpec to have run first.
     */
    public static void fixVariables2() {
        // Both zoom fields get the same value in each branch, so the default zoom always equals
        // the maximum.
        if (getMachineSpec() < 2) {
            DEFAULT_ZOOM = 2;
            MAX_ZOOM = 2;
        } else {
            DEFAULT_ZOOM = 4;
            MAX_ZOOM = 4;
        }
    }

    /**
     * Computes the screen ratio first; 1920×1080 gives 1.777… and 1024×768 gives 1.333…. It then
     * builds every data table, then copies the rule values. GENERAL_DATA must exist before the
     * copying starts, and MESSAGES created here is what the message helpers read.
     */
    public static void fixVariables() {
        final Dimension d = Toolkit.getDefaultToolkit().getScreenSize();

        SCREEN_RATIO = d.getWidth() / d.getHeight();

        GENERAL_DATA = new GeneralData();
        UNIT_ATTRIBUTES = new UnitAttributes();
        BATTLE_PENALTIES = new TerrainPenalties();
        TECHNOLOGY_ATTRIBUTES = new TechnologyAttributes();
        LEADERS_DATA = new LeadersData();
        MESSAGES = new Messages();
        // Each key below is read by a name spelled the same as its field. Running this method
        // again rebuilds the tables and overwrites every rule value with a fresh read.
        BASE_YEAR = GENERAL_DATA.getVal("BASE_YEAR");
        BASE_MONTH = GENERAL_DATA.getVal("BASE_MONTH");
        BASE_DATE = GENERAL_DATA.getVal("BASE_DATE");
        DAYS_PER_TURN = GENERAL_DATA.getVal("DAYS_PER_TURN");
        OCCUPIED_PRODUCTION_RATE = GENERAL_DATA.getVal("OCCUPIED_PRODUCTION_RATE");
        MAX_DEFICIT_BEFORE_SPENDING_STOP = GENERAL_DATA.getVal("MAX_DEFICIT_BEFORE_SPENDING_STOP");
        RAIL_MOVE_COST = GENERAL_DATA.getVal("RAIL_MOVE_COST");
        TRANSPORT_COST = GENERAL_DATA.getVal("TRANSPORT_COST");
        MANPOWER_INCREASE = GENERAL_DATA.getVal("MANPOWER_INCREASE");
        QUARTERLY_PEACE_PRODUCTION_INCREASE = GENERAL_DATA.getVal("QUARTERLY_PEACE_PRODUCTION_INCREASE");
        AT_WAR_PRODUCTION_INCREASE = GENERAL_DATA.getVal("AT_WAR_PRODUCTION_INCREASE");
        FULL_MOBILIZATION_PRODUCTION_INCREASE = GENERAL_DATA.getVal("FULL_MOBILIZATION_PRODUCTION_INCREASE");
        MAX_RAILROAD_DISTANCE = GENERAL_DATA.getVal("MAX_RAILROAD_DISTANCE");
        AXIS_FREE_RAIL_MOVES = GENERAL_DATA.getVal("AXIS_FREE_RAIL_MOVES");
        ALLIES_FREE_RAIL_MOVES = GENERAL_DATA.getVal("ALLIES_FREE_RAIL_MOVES");
        USSR_FREE_RAIL_MOVES = GENERAL_DATA.getVal("USSR_FREE_RAIL_MOVES");
        SUPPLY_PENALTY_DISTANCE = GENERAL_DATA.getVal("SUPPLY_PENALTY_DISTANCE");
        AXIS_WINTER_SUFFER = GENERAL_DATA.getVal("AXIS_WINTER_SUFFER");
        ALLIES_WINTER_SUFFER = GENERAL_DATA.getVal("ALLIES_WINTER_SUFFER");
        WINTER_DURATION = GENERAL_DATA.getVal("WINTER_DURATION");
        RETREAT_REMAINING_EFFICIENCY_THRESHOLD = GENERAL_DATA.getVal("RETREAT_REMAINING_EFFICIENCY_THRESHOLD");
        RETREAT_CASUALTY_THRESHOLD = GENERAL_DATA.getVal("RETREAT_CASUALTY_THRESHOLD");
        RETREAT_FROM_CITY_CAPITAL_FORTRESS = GENERAL_DATA.getVal("RETREAT_FROM_CITY_CAPITAL_FORTRESS");
        RETREAT_FROM_NON_CLEAR = GENERAL_DATA.getVal("RETREAT_FROM_NON_CLEAR");
        RETREAT_FROM_CLEAR = GENERAL_DATA.getVal("RETREAT_FROM_CLEAR");
        EXTRA_ATTACKS = GENERAL_DATA.getVal("EXTRA_ATTACKS");
        EFFICIENCY_REGAIN = GENERAL_DATA.getVal("EFFICIENCY_REGAIN");
        EFFICIENCY_LOSS_FROM_SHOCK = GENERAL_DATA.getVal("EFFICIENCY_LOSS_FROM_SHOCK");
        EFFICIENCY_LOSS_CASUALTY_FACTOR = GENERAL_DATA.getVal("EFFICIENCY_LOSS_CASUALTY_FACTOR");
        EFFICIENCY_LOSS_FROM_DEPLOY = GENERAL_DATA.getVal("EFFICIENCY_LOSS_FROM_DEPLOY");
        EFFICIENCY_LOSS_FROM_MOVEMENT = GENERAL_DATA.getVal("EFFICIENCY_LOSS_FROM_MOVEMENT");
        EFFICIENCY_LOSS_FROM_RAIL_MOVEMENT = GENERAL_DATA.getVal("EFFICIENCY_LOSS_FROM_RAIL_MOVEMENT");
        EFFICIENCY_LOSS_FROM_UNLOAD = GENERAL_DATA.getVal("EFFICIENCY_LOSS_FROM_UNLOAD");
        EFFICIENCY_LOSS_LACK_SUPPLY = GENERAL_DATA.getVal("EFFICIENCY_LOSS_LACK_SUPPLY");
        CASUALTY_FACTOR = GENERAL_DATA.getVal("CASUALTY_FACTOR");
        AIR_DUEL_CASUALTY_FACTOR = GENERAL_DATA.getVal("AIR_DUEL_CASUALTY_FACTOR");
        STRATEGIC_CASUALTY_FACTOR = GENERAL_DATA.getVal("STRATEGIC_CASUALTY_FACTOR");
        SHOCK_FACTOR = GENERAL_DATA.getVal("SHOCK_FACTOR");
        LOWEST_MAX_EFFICIENCY = GENERAL_DATA.getVal("LOWEST_MAX_EFFICIENCY");
        EXPERIENCE_PER_QUALITY_INCREASE = GENERAL_DATA.getVal("EXPERIENCE_PER_QUALITY_INCREASE");
        EXPERIENCE_PER_SURVIVABILITY_INCREASE = GENERAL_DATA.getVal("EXPERIENCE_PER_SURVIVABILITY_INCREASE");
        COMMANDER_BUILDING_TIME = GENERAL_DATA.getVal("COMMANDER_BUILDING_TIME");
        COMMANDER_RANGE = GENERAL_DATA.getVal("COMMANDER_RANGE");
        COMMANDER_REASSIGN_COST = GENERAL_DATA.getVal("COMMANDER_REASSIGN_COST");
        COMMANDER_REASSIGN_DISTANCE_PER_TURN = GENERAL_DATA.getVal("COMMANDER_REASSIGN_DISTANCE_PER_TURN");
        COMMANDER_MAX_INJURY = GENERAL_DATA.getVal("COMMANDER_MAX_INJURY");
        MAX_SUPPLY = GENERAL_DATA.getVal("MAX_SUPPLY");
        HALF_SUPPLY = GENERAL_DATA.getVal("HALF_SUPPLY");
        LOW_SUPPLY = GENERAL_DATA.getVal("LOW_SUPPLY");
        NAVY_SUPPLY_CONSUMPTION = GENERAL_DATA.getVal("NAVY_SUPPLY_CONSUMPTION");
        ALLIED_TURNS_BETWEEN_CONVOYS = GENERAL_DATA.getVal("ALLIED_TURNS_BETWEEN_CONVOYS");
        NORTH_ATLANTIC_CONVOY_SIZE = GENERAL_DATA.getVal("NORTH_ATLANTIC_CONVOY_SIZE");
        MID_ATLANTIC_CONVOY_SIZE = GENERAL_DATA.getVal("MID_ATLANTIC_CONVOY_SIZE");
        SOUTH_ATLANTIC_CONVOY_SIZE = GENERAL_DATA.getVal("SOUTH_ATLANTIC_CONVOY_SIZE");
        AFRICA_LOOP_TURNS = GENERAL_DATA.getVal("AFRICA_LOOP_TURNS");
        SUEZ_LOOP_TURNS = GENERAL_DATA.getVal("SUEZ_LOOP_TURNS");
        AXIS_DOW_PENALTY = GENERAL_DATA.getVal("AXIS_DOW_PENALTY");
        AXIS_DOW_PENALTY_INCREASE = GENERAL_DATA.getVal("AXIS_DOW_PENALTY_INCREASE");
        ALLIES_DOW_PENALTY = GENERAL_DATA.getVal("ALLIES_DOW_PENALTY");
        ALLIES_DOW_PENALTY_INCREASE = GENERAL_DATA.getVal("ALLIES_DOW_PENALTY_INCREASE");
        RANDOM_WAR_ENTRY = GENERAL_DATA.getVal("RANDOM_WAR_ENTRY");
        MAX_LABS = GENERAL_DATA.getVal("MAX_LABS");
        LAB_BUY_START_PRICE = GENERAL_DATA.getVal("LAB_BUY_START_PRICE");
        LAB_BUY_PRICE_INCREASE = GENERAL_DATA.getVal("LAB_BUY_PRICE_INCREASE");
        LAB_SELL_FACTOR = GENERAL_DATA.getVal("LAB_SELL_FACTOR");
        UPGRADE_MINIMUM_COST = GENERAL_DATA.getVal("UPGRADE_MINIMUM_COST");
        UPGRADE_FRACTION_COST = GENERAL_DATA.getVal("UPGRADE_FRACTION_COST");
        UPGRADE_EFFICIENCY_LOSS = GENERAL_DATA.getVal("UPGRADE_EFFICIENCY_LOSS");
        MILITARY_INFLUENCE_FACTOR = GENERAL_DATA.getVal("MILITARY_INFLUENCE_FACTOR");
        AGGRESSION_IMPORTANCE = GENERAL_DATA.getVal("AGGRESSION_IMPORTANCE");
        AXIS_1939_AGGRESSION = GENERAL_DATA.getVal("AXIS_1939_AGGRESSION");
        ALLIES_1939_AGGRESSION = GENERAL_DATA.getVal("ALLIES_1939_AGGRESSION");
        AGGRESSION_YEARLY_INCREASE = GENERAL_DATA.getVal("AGGRESSION_YEARLY_INCREASE");
        DOW_DECREASE = GENERAL_DATA.getVal("DOW_DECREASE");
        DOW_THRESHOLD = GENERAL_DATA.getVal("DOW_THRESHOLD");
        MAX_DOW_RANDOM = GENERAL_DATA.getVal("MAX_DOW_RANDOM");
        TARGET_MAJOR_INCREASE = GENERAL_DATA.getVal("TARGET_MAJOR_INCREASE");
        TARGET_MINOR_DECREASE = GENERAL_DATA.getVal("TARGET_MINOR_DECREASE");
        TARGET_THRESHOLD = GENERAL_DATA.getVal("TARGET_THRESHOLD");
        MAX_TARGET_RANDOM = GENERAL_DATA.getVal("MAX_TARGET_RANDOM");
        AT_WAR = GENERAL_DATA.getVal("AT_WAR");
        RECONQUEST_MAJOR = GENERAL_DATA.getVal("RECONQUEST_MAJOR");
        SAME_SIDE = GENERAL_DATA.getVal("SAME_SIDE");
        OIL_BUFFER_BEFORE_DESPERATION = GENERAL_DATA.getVal("OIL_BUFFER_BEFORE_DESPERATION");
        OIL_IMPORTANCE = GENERAL_DATA.getVal("OIL_IMPORTANCE");
        MAX_CAPITAL_TO_CAPITAL_DISTANCE = GENERAL_DATA.getVal("MAX_CAPITAL_TO_CAPITAL_DISTANCE");
        DISTANCE_BONUS_PER_HEX = GENERAL_DATA.getVal("DISTANCE_BONUS_PER_HEX");
        SAME_CONTINENT = GENERAL_DATA.getVal("SAME_CONTINENT");
        CAPITAL_DEFENCE = GENERAL_DATA.getVal("CAPITAL_DEFENCE");
        DEFENCE_REACTION = GENERAL_DATA.getVal("DEFENCE_REACTION");
        CONVOY_NATION = GENERAL_DATA.getVal("CONVOY_NATION");
        SAFE_AIR_DISTANCE = GENERAL_DATA.getVal("SAFE_AIR_DISTANCE");
    }

}
