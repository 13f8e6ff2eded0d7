/*
 * Preloads the game's PNG artwork on a background thread, using AWT MediaTracker so each image is
 * fetched and decoded before screens draw it. run() builds the shared tracker. beforeMainMenu then
 * loads the interface art through readImages2 and, when the machine spec is 2 or more, the maps,
 * unit counters and leader portraits through readImages5, moving the loading screen's bar as it
 * goes. Afterwards run shows the main menu, turns the loading screen off and starts music.
 * beforeGame loads the remaining art once per instance, and only a failure under tracker ID 1 sets
 * the game's outOfMemory flag. readImages and readAllImages use trackers of their own.
 */
package game;

import gui.LoadingScreen;
import gui.TheScreen;

import java.awt.Component;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;
import java.util.Vector;

/**
 * readImages2 through readImages5 and beforeGame all add to the tracker field, so they need run()
 * to have created it first. Called earlier, their first addImage meets a null field and throws
 * NullPointerException.
 */
public class MediaTrackerThread extends XThread {

    /**
     * Supplies the loading screen, the main menu panel and the game object. setPercentageProgress,
     * run and the outOfMemory checks all reach the UI through it, so it must be non-null before
     * any of them runs.
     */
    TheScreen theScreen;
    /**
     * Shared tracker for readImages2 through readImages5, created in run() and null until then.
     * Every image added to it stays counted by its ID's isErrorID for the tracker's whole life.
     */
    MediaTracker tracker;
    /**
     * Guards beforeGame. It is false until the first call has finished its loading branch and true
     * from then on, so later calls load nothing. Nothing in this class resets it, so one instance
     * performs the in-game preload at most once.
     */
    boolean done = false;
    
    /**
     * Starts with room for 10 elements and grows by 5 each time it fills. Its elements are typed
     * only as Object.
     */
    Vector<Object> storedImages = new Vector<Object>(10, 5);

    /**
     * Keeps the screen whose loading bar and game object every later step reports to. The shared
     * tracker is not built here but in run(), so a freshly constructed instance cannot load
     * through readImages2 to readImages5 yet.
     */
    public MediaTrackerThread(TheScreen ts) {

        theScreen = ts;
        // Applies NORM_PRIORITY before the thread is started, so the loader runs at the ordinary
        // priority level rather than a raised or lowered one.
        setPriority(NORM_PRIORITY);
    }
    
    /**
     * Queues every counter image for one unit type under ID 0 without waiting; the caller's
     * waitForAll does the actual loading. For each of 7 variant indexes and 6 sizes it adds 13
     * files: six nations with a plain size suffix, the same six with an n before the size, and
     * neutral in the n form only. That gives 7 × 6 × 13 = 546 images per unit type.
     */
    private void addUnits(MediaTracker mt, String unit) {
        
        // i runs 0 through 6 and is written straight after the nation name, as in germany3.
        for (int i = 0; i < 7; i++) {
            
            // Doubling from 16 stops before 1024, so j takes 16, 32, 64, 128, 256 and 512, six
            // sizes. Adding a 1024 size would need the bound raised above 1024.
            for (int j = 16; j < 1024; j = j * 2) {
        
                // The name is unit path + unit + _nation + i + _ + size. For unit armour, i = 3
                // and j = 64 this line asks for armour_germany3_64.png under Global.getUnitPath().
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_germany" + i + "_" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_italy" + i + "_" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_uk" + i + "_" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_france" + i + "_" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_usa" + i + "_" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_ussr" + i + "_" + j + ".png"), 0);
                
                // The same six nations again with n placed before the size, such as
                // armour_germany3_n64.png, so each major nation gets two files per index and size.
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_germany" + i + "_n" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_italy" + i + "_n" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_uk" + i + "_n" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_france" + i + "_n" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_usa" + i + "_n" + j + ".png"), 0);
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_ussr" + i + "_n" + j + ".png"), 0);
                
                // Neutral has only this n form and no plain-size file, which is why each pass adds
                // 13 files rather than 14.
                mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getUnitPath() + unit + "_neutral" + i + "_n" + j + ".png"), 0);
            }     
        }
        
    }
    
    /**
     * Queues three portrait sizes for one leader under ID 0 from Global.getLeaderPath(), named
     * name + _37, _64 or _126 + .png. For rommel that is rommel_37.png, rommel_64.png and
     * rommel_126.png. Nothing is loaded until the caller waits on the tracker.
     */
    private void addCommander(MediaTracker mt, String name) {
        
        mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getLeaderPath() + name + "_37.png"), 0);
        mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getLeaderPath() + name + "_64.png"), 0);
        mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getLeaderPath() + name + "_126.png"), 0);
        
    }
    
    /**
     * Queues one image per listed size for each of 28 country names under ID 0 from
     * Global.getImagePath(). The file name is prefix + country + _ + state + size + .png, so the
     * prefix must carry its own separator, and so must state when it is not empty. With flag_, an
     * empty state and size 32, the first file is flag_germany_32.png. Unlike the other helpers,
     * this one takes the tracker as its last argument.
     */
    private void addCountryArt(String name, String state, int[] sizes, MediaTracker mt) {

        // An empty sizes array queues nothing. Each size runs the whole country list, so the total
        // added is 28 times the array length.
        for (int k = 0; k < sizes.length; k++) {
            
            int j = sizes[k];
            
            // The 28 names are added in this fixed order for every size. The four flag sizes in
            // readImages2 therefore queue 112 images, and each two-size emblem call queues 56.
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "germany" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "italy" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "uk" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "france" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "usa" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "ussr" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "holland" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "belgium" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "denmark" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "norway" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "sweden" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "finland" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "hungary" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "romania" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "bulgaria" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "yugoslavia" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "greece" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "turkey" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "persia" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "iraq" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "spain" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "portugal" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "ireland" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "poland" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "algeria" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "switzerland" + "_" + state + j + ".png"), 0);
            // axisminor and alliedminor use the same name pattern as the countries, as in
            // flag_axisminor_32.png, and close the 28-name list.
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "axisminor" + "_" + state + j + ".png"), 0);
            mt.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + name + "alliedminor" + "_" + state + j + ".png"), 0);
        }
    }
    
    /**
     * Loads every entry found directly in the given directory and blocks until the tracker reports
     * each one as finished or failed. Entries are not filtered by extension, and subdirectories
     * are not descended. An entry that is not a readable image just ends in the tracker's error
     * state, which this method never inspects.
     */
    public void readAllImages(String path) {
        
        // This tracker is local and separate from the shared field, so nothing loaded here reaches
        // the error check in readImages3 or readImages4.
        MediaTracker tracker = new MediaTracker(theScreen);
        
        File tmp = new File(path);
        // listFiles gives the entries in no guaranteed order. That order has no effect here,
        // because all entries are waited on together.
        File[] allFiles = tmp.listFiles();
        
        for (int i = 0; i < allFiles.length; i++) {
            
            // An exception while creating or registering one entry's image is swallowed, so the
            // remaining entries are still queued.
            try {
            
                // All entries share ID 0, so one waitForAll covers them. The tracker cannot tell
                // by ID which entry failed.
                tracker.addImage(Toolkit.getDefaultToolkit().getImage(allFiles[i].getAbsolutePath()), 0);
            } 
            catch (Exception ex) {
            }  
        }

        try {

            // waitForAll starts loading every queued image and returns once each is complete,
            // aborted or errored. An interrupt ends the wait early with InterruptedException,
            // which clears the thread's interrupt status. The empty catch then lets the method
            // return with images possibly still loading.
            tracker.waitForAll();
        } 
        catch (InterruptedException e) {
        }   
    }
    
    /**
     * Replaces the screen that later progress updates, the main-menu switch and the outOfMemory
     * flag go to. A tracker that run() has already built keeps the component it was created with,
     * because MediaTracker offers no way to change that component after construction.
     */
    public void setTheScreen(TheScreen ts) {
        
        theScreen = ts;
    }

    /**
     * Loads three popup backgrounds on a tracker built for the given component rather than
     * theScreen, and blocks until all three finish or fail. No error check follows, so a missing
     * file only leaves that image unloaded. Toolkit.getImage resolves repeated requests for one
     * filename to the same image, so a later getImage with the same path can find it already
     * loaded.
     */
    public void readImages(Component c) {

        // This tracker lives only for the call and is tied to c. The shared field and its error
        // records are left untouched.
        MediaTracker tracker = new MediaTracker(c);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_516x476.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_460x110.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_460x193.png"), 0);

        try {

            // As in readAllImages, an interrupt ends this wait early, and the method returns
            // without knowing whether the popups loaded.
            tracker.waitForAll();
        } 
        catch (InterruptedException e) {
        }
    }

    /**
     * Queues all interface art on the shared tracker and then blocks once at the end. The art
     * covers backgrounds, buttons, cursors, icons, flags, emblems and the map overlay tiles, and
     * all of it is fetched together so the caller waits only once. Every image except the last
     * goes under ID 0, whose failures this class never examines, so a missing file leaves that
     * image in the error state without stopping the load.
     */
    public void readImages2() {
     
        // The bar is set to 8 and then 16 before any image is queued, and each call also runs
        // delay(100) inside setPercentageProgress. Called from beforeMainMenu after its 20, the
        // bar reads 20, 8 and 16, and then 40 once this method returns.
        setPercentageProgress(8);
     
        setPercentageProgress(16);
            
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "victory_axis.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "victory_allied.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "victory_stalemate.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_stats_axis.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_stats_allies.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "credits1.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "credits2.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "credits3.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_ne.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_e.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_se.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_sw.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_w.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "techlevel_nw.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "researcharea.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "purchase_blue.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "purchase_green.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "purchase_red.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "purchase_orange.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_blue.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_green.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_red.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "research_orange.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unitbox_76.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unitbox_128.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unitbox_sel_128.png"), 0);
        
        // One picture per scenario year, 1939 through 1944. A picture for a further scenario is
        // preloaded only if a line for it is added here.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_scenario_1939.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_scenario_1940.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_scenario_1941.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_scenario_1942.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_scenario_1943.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_scenario_1944.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_469x436.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_normal.png"), 0);
        
        // The front-end backgrounds are queued next to each other, but they load in whatever order
        // the tracker finishes them; only the final waitForAll guarantees they are done.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_small_wide.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_small_wide3.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_large.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "fe_background.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_options_axis.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_options_allies.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_gray_blue.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "menu_blue_gray.png"), 0);
                
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "button_panel_axis.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "button_panel_allies.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "combat_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "combat_allies" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "forcepool_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "forcepool_allies" + ".png"), 0);
                
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "minimap_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "minimap_allies" + ".png"), 0);
        
        // The terrain pictures each take one fixed file name with no size or side variant, so
        // fourteen names in all: clear, then sea through oilfield.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_clear.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_sea.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_forest.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_desert.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_dune.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_rough.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_mountain.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_swamp.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_city.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_capital.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_fortress.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_seaport.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_mine.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "image_ter_oilfield.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "panel_top_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "panel_top_allies" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_850x500" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_850x500b" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "popup_production_summary.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production2" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production_allies" + ".png"), 0);
        
        // Paths alternate between Global.getBackgroundPath() and Global.getImagePath() from block
        // to block, so a file has to sit in the directory named on its own line to be found.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "timer_bg" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_01_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_01_allies" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_02_axis" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_02_allies" + ".png"), 0);
        
        // From here on most art comes from Global.getImagePath(), and buttons mostly come as sets
        // of four: the plain file and its _hig, _sel and _dis variants, such as load.png,
        // load_hig.png, load_sel.png and load_dis.png.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_mou.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_sel.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_dis.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "highlight.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "lowlight.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_274.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_hig_274.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_sel_274.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "button_dis_274.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_regular.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_deploy.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_busy.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cursor_repair.png"), 0);

        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "damage_32.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "damage_64.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "damage2_32.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "damage2_64.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "sub_below_32.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "sub_below_64.png"), 0);
        
        // Flags for all 28 names at sizes 32, 36, 47 and 98, 112 files such as flag_germany_32.png
        // and flag_ussr_98.png.
        addCountryArt("flag_", "", new int[] { 32, 36, 47, 98 }, tracker);
        // Emblems in the move_ state at sizes 8 and 16, 56 files such as emblem_uk_move_8.png.
        addCountryArt("emblem_", "move_", new int[] { 8, 16 }, tracker);
        // The same grid in the moved_ state, another 56 files such as emblem_uk_moved_16.png.
        addCountryArt("emblem_", "moved_", new int[] { 8, 16 }, tracker);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "sentry_16.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "sentry_32.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "sentry_64.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "timer_hourglass" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_industry" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_manpower" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_oil" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_rail" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "resource_industrial_effort" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "combat_river" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "combat_terrain" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "combat_entrenchment" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_air_att" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_air_def" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_arm_pen" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_at_bon" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_att_pen" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_grd_att" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_grd_def" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_ind" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_mov_cost" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_nav_att" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_qua" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sho_att" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_str_att" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sub_att" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sur" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sur_1" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_veh_pen" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_attack_range.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_land_spotting.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_movement.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_organisation.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_sea_spotting.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_oil_cons.png"), 0);
        
        // These per-nation unit backgrounds cover only the six nations that also have counters in
        // addUnits, not the 28 names of addCountryArt.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_germany" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_italy" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_uk" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_france" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_usa" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "unit_ussr" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "unit_value" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "load_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "rail_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "icon_leader_germany" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "reassign_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "experience_germany_01" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "experience_germany_02" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production_germany" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "production" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "minimap" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_36.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_36_hig.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_36_sel.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_36_dis.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54_hig.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54_sel.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "accept_54_dis.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_37.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_37_hig.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_37_sel.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_37_dis.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_54.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_54_hig.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_54_sel.png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "cancel_54_dis.png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "button_panel" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "emblem_germany" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "map" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "map_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "map_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "map_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "purchase" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "purchase_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "purchase_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "purchase_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "research" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "research_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "research_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "research_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "report" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "report_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "report_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "report_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "end" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "end_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "end_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "end_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "repair" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "repair_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "repair_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "repair_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "dow" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "dow_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "dow_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "dow_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "forcepool" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "forcepool_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "forcepool_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "forcepool_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "options" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "options_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "options_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "options_dis" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "upgrade" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "upgrade_hig" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "upgrade_sel" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getImagePath() + "upgrade_dis" + ".png"), 0);
        
        // Owner overlays come from Global.getOverlayPath(). For each side, the names combine no
        // shade, _med or _dark with sizes 16, 32 and 64, and a second block repeats that grid with
        // _fow, giving 18 files per side: allies, axis, neutral and ussr.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_allies_fow_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_axis_fow_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_dark_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_neutral_fow_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "owner_ussr_fow_dark_64" + ".png"), 0);
        
        // The political overlays use the same shade and size grid, 9 files per stance, but have no
        // _fow variants. The stances are allies, axis, proallies, proaxis and neutral, 45 files in
        // all.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_allies_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_axis_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proallies_dark_64" + ".png"), 0);
               
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_dark_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_proaxis_dark_64" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_med_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_med_32" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_med_64" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_dark_16" + ".png"), 0);
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_dark_32" + ".png"), 0);
        // This last image goes under ID 300 instead of 0. waitForAll still waits for it, because
        // it covers every ID, but isErrorID(1) in readImages3 and readImages4 does not see it.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getOverlayPath() + "political_neutral_dark_64" + ".png"), 300);
        
        try {

            // Blocks until everything queued in this method is complete, aborted or errored. An
            // interrupt ends the wait as described in readAllImages.
            tracker.waitForAll();
        } 
        catch (InterruptedException e) {
        }
    }
    
    /**
     * Loads the largest map image on the shared tracker, under ID 1 of its own. A load error on
     * that ID marks the game as out of memory.
     */
    public void readImages3() {
    
        // Uses ID 1 rather than 0, so the error check below looks at this map apart from the large
        // ID 0 set already on the shared tracker.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "map100" + ".png"), 1);
        
        try {

            // waitForAll covers every image ever added to the shared tracker. Any earlier ID 0
            // image still pending, for example after an interrupted wait, is waited on here as
            // well as map100.
            tracker.waitForAll();
        } 
        catch (InterruptedException e) {
        }
        
        // Only map100 and map100_nogrid go in under ID 1; a file that failed earlier in
        // readImages2 or readImages5 does not count here.
        if (tracker.isErrorID(1)) {
            
            // Only the flag is set; the method returns normally, and beforeGame goes on to call
            // readImages4. theScreen.getGame() must return non-null here.
            theScreen.getGame().outOfMemory = true;
        }
    }
    
    /**
     * Queues the 25 and 50 map images, the counters for 12 unit types through addUnits and three
     * portrait sizes for each listed leader, all under ID 0, then blocks until everything finishes
     * or fails. Because only ID 0 is used, no failure here reaches the outOfMemory flag. It runs
     * from beforeMainMenu when the machine spec is 2 or more, and from beforeGame when it is
     * lower.
     */
    public void readImages5() {
    
        // Each map comes as a pair, with grid and _nogrid, and the 100 pair is left to readImages3
        // and readImages4 under ID 1.
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "map25" + ".png"), 0);

        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "map25_nogrid" + ".png"), 0);
        
        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "map50" + ".png"), 0);

        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "map50_nogrid" + ".png"), 0);
        
        // At 546 images per unit type, these twelve calls queue 6552 counters. Their order does
        // not affect the result, because nothing loads until the waitForAll below.
        addUnits(tracker, "garrison");
        addUnits(tracker, "corps");
        addUnits(tracker, "motorised_corps");
        addUnits(tracker, "armour");
        addUnits(tracker, "fighter");
        addUnits(tracker, "tactical_bomber");
        addUnits(tracker, "strategic_bomber");
        addUnits(tracker, "sub");
        addUnits(tracker, "destroyer");
        addUnits(tracker, "battleship");
        addUnits(tracker, "carrier");
        addUnits(tracker, "convoy");
        
        // 71 leader names follow, each with three sizes, 213 portraits in all. A leader's portrait
        // is preloaded only if the name is listed here in the lower-case form used in its file
        // name.
        addCommander(tracker, "manstein");
        addCommander(tracker, "rommel");
        addCommander(tracker, "guderian");
        addCommander(tracker, "kesselring");
        addCommander(tracker, "model");
        addCommander(tracker, "rundstedt");
        addCommander(tracker, "heinrici");
        addCommander(tracker, "reichenau");
        addCommander(tracker, "kluge");
        addCommander(tracker, "list");
        addCommander(tracker, "schorner");
        addCommander(tracker, "kleist");
        addCommander(tracker, "bock");
        addCommander(tracker, "leeb");
        addCommander(tracker, "paulus");
        addCommander(tracker, "blaskowitz");
        addCommander(tracker, "arnim");
        addCommander(tracker, "kuchler");
        addCommander(tracker, "graziani");
        addCommander(tracker, "gariboldi");
        addCommander(tracker, "messe");
        addCommander(tracker, "bastico");
        addCommander(tracker, "cavallero");
        addCommander(tracker, "montgomery");
        addCommander(tracker, "oconnor");
        addCommander(tracker, "auchinleck");
        addCommander(tracker, "alexander");
        addCommander(tracker, "wilson");
        addCommander(tracker, "leese");
        
        addCommander(tracker, "ironside");
        addCommander(tracker, "wavell");
        addCommander(tracker, "ritchie");
        addCommander(tracker, "gort");
        addCommander(tracker, "cunningham");
        addCommander(tracker, "giraud");
        addCommander(tracker, "huntziger");
        addCommander(tracker, "weygand");
        addCommander(tracker, "billotte");
        addCommander(tracker, "pretelat");
        addCommander(tracker, "georges");
        addCommander(tracker, "gamelin");
        
        addCommander(tracker, "eisenhower");
        addCommander(tracker, "patton");
        addCommander(tracker, "bradley");
        addCommander(tracker, "devers");
        addCommander(tracker, "patch");
        addCommander(tracker, "truscott");
        addCommander(tracker, "hodges");
        addCommander(tracker, "simpson");
        addCommander(tracker, "clark");
        addCommander(tracker, "lucas");
        
        addCommander(tracker, "zhukov");
        addCommander(tracker, "konev");
        addCommander(tracker, "chernyakhovsky");
        addCommander(tracker, "vatutin");
        addCommander(tracker, "rokossovsky");
        addCommander(tracker, "bagramian");
        addCommander(tracker, "govorov");
        addCommander(tracker, "tolbukhin");
        addCommander(tracker, "meretskov");
        addCommander(tracker, "malinovsky");
        addCommander(tracker, "eremenko");
        addCommander(tracker, "popov");
        addCommander(tracker, "timoshenko");
        addCommander(tracker, "kirponos");
        addCommander(tracker, "cherevichenko");
        addCommander(tracker, "voroshilov");
        addCommander(tracker, "tiulenev");
        addCommander(tracker, "kuznetsov");
        addCommander(tracker, "pavlov");
        addCommander(tracker, "budenny");
        
        // One wait covers the 4 maps, 6552 counters and 213 portraits queued above, 6769 images.
        // The calling thread stays blocked until the last of them is done or has failed.
        try {

            tracker.waitForAll();
        } 
        catch (InterruptedException e) {
        }
    }
    
    /**
     * Runs inside run() before the main menu is shown. It moves the bar, loads the interface art
     * and, on a machine spec of 2 or more, also the readImages5 set; on lower specs that set is
     * left for beforeGame. The last three progress calls come after all loading, so 65, 90 and 100
     * follow one another with only the delay(100) steps between them.
     */
    public void beforeMainMenu() {
        
        setPercentageProgress(20);
        
        readImages2();
        
        setPercentageProgress(40);
        
        // Spec 2 or more front-loads the maps, counters and portraits here, so the main menu
        // appears later and beforeGame has only the map100 pair left. A spec of 1 skips this block
        // and loads the set in beforeGame instead.
        if (Global.getMachineSpec() >= 2) {
            
            readImages5();
        }
        
        // No loading happens between these three calls; they only walk the bar up to full before
        // run() turns the loading screen off.
        setPercentageProgress(65);
        
        setPercentageProgress(90);
        
        setPercentageProgress(100);
    }
    
    /**
     * Loads the art still missing when a game is about to start, once per instance. With spec 2 or
     * more it loads map100 and then map100_nogrid under ID 1, checking for errors after each.
     * Below 2 it loads the readImages5 set skipped before the menu, and map100 is not loaded at
     * all. It needs run() to have created the tracker and theScreen to have a game.
     */
    public void beforeGame() {
        
        // A second call returns at once, even if the first one returned from an interrupted wait,
        // because done is set whatever the waits reported.
        if (!done) {
            
            if (Global.getMachineSpec() >= 2) {

                // Each of these two methods waits on its own image before the next image is
                // queued, so map100 is fully loaded or failed before map100_nogrid is requested.
                readImages3();
                readImages4();
            }  
            else {

                // Below spec 2 the 25 and 50 maps, counters and portraits load now, because
                // beforeMainMenu skipped them. This branch adds no ID 1 image, so it never sets
                // outOfMemory.
                readImages5();
            }
            
            // Set once either branch has returned, so every later call skips both branches.
            done = true;
        }
    }
    
    /**
     * Loads map100_nogrid on the shared tracker under ID 1 and blocks. beforeGame calls it
     * straight after readImages3, once that call has finished waiting.
     */
    public void readImages4() {

        tracker.addImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "map100_nogrid" + ".png"), 1);
        
        try {

            // As with the other waits, this also covers any image on the shared tracker that is
            // still pending, not only the one just added.
            tracker.waitForAll();
        } 
        catch (InterruptedException e) {
        }
        
        // As in readImages3, ID 1 covers map100 and map100_nogrid, so a map100 failure sets
        // outOfMemory again here.
        if (tracker.isErrorID(1)) {
            
            // Assigns only true; nothing in this class sets outOfMemory back to false.
            theScreen.getGame().outOfMemory = true;
        }
    }
    
    /**
     * Sends a percentage to the loading screen and then calls delay(100) from XThread, so every
     * progress step costs that delay on this thread. beforeMainMenu makes seven such calls,
     * counting the two inside readImages2.
     */
    private void setPercentageProgress(int percentage) {
        
        LoadingScreen ls = theScreen.getLoadingScreen();
        
        // The value is passed as given, with no clamping, and getLoadingScreen must return
        // non-null while this thread runs.
        ls.setPercentageProgress(percentage);
        
        delay(100);
    }

    /**
     * Entry point once the thread is started. It builds the shared tracker, preloads the menu art,
     * then switches the UI to the main menu and starts music. Because the tracker is created here
     * and not in the constructor, every method that uses the field must run after this line.
     */
    public void run() {
        
        // Must come before beforeMainMenu, whose readImages2 adds to this field straight away. The
        // tracker's component is the screen held at this moment.
        tracker = new MediaTracker(theScreen);

        // delay(300) runs before the first progress update, while the loading screen is still
        // active.
        delay(300);
        
        beforeMainMenu();
        
        // The menu panel is shown only after beforeMainMenu has returned. By then everything
        // queued in readImages2, plus the readImages5 set on spec 2 or more, has finished or
        // failed, unless a wait was interrupted.
        theScreen.showPanel(theScreen.getMainMenu());
        
        // The loading screen is switched off only after the main menu panel has been put in place.
        theScreen.getLoadingScreen().setActive(false);
        
        // Music from Global.getSoundPath() starts last, once the menu is showing. run then ends,
        // and the in-game preload is left to a later beforeGame call on this instance.
        theScreen.getGame().playSoundSimultaneously(Global.getSoundPath() + "ingame_music.ogg", 3, true);

    }
}
