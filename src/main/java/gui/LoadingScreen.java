/*
 * A full-screen splash panel that steps through background images on its own thread. The
 * constructor builds the layout and shows the first splash page. setActive(true) starts the
 * thread. The thread waits, then pulses the label and advances the image once per remaining splash
 * page, ending on the title screen. It then keeps pulsing a loading message until setActive(false)
 * clears the flag.
 */
package gui;

import game.Global;
import game.XThread;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class LoadingScreen extends BackgroundPanel implements Runnable {

    private static final long serialVersionUID = 23L;

    /**
     * Index of the shown splash page; starting at -1 lets the first nextScreen call raise it to 0
     * and load splash1.png.
     */
    int image = -1;

    public Thread activity = new Thread(this);
    /**
     * Volatile because setActive writes it from the caller's thread while run reads it in its
     * loop.
     */
    volatile boolean active = false;

    BorderLayout borderLayout1 = new BorderLayout();
    JPanel jPanel2 = new JPanel();
    GridBagLayout gridBagLayout2 = new GridBagLayout();
    JPanel jPanel1 = new JPanel();
    JLabel jLabel1 = new JLabel();
    GridBagLayout gridBagLayout1 = new GridBagLayout();

    public LoadingScreen() {
        super(null);

        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jbInit() throws Exception {
        setCursor(Cursor.getDefaultCursor());
        this.setLayout(borderLayout1);
        this.setMinimumSize(new Dimension(1024, 768));
        this.setPreferredSize(new Dimension(1024, 768));

        jPanel2.setOpaque(false);
        jPanel2.setPreferredSize(new Dimension(1024, 100));
        jPanel2.setLayout(gridBagLayout2);
        jPanel1.setOpaque(false);
        jPanel1.setPreferredSize(new Dimension(0, 560));
        jPanel1.setLayout(gridBagLayout1);

        jLabel1.setFont(new java.awt.Font(Global.bigFontName1, 0, 32));
        jLabel1.setForeground(Color.white);
        jLabel1.setOpaque(false);
        jLabel1.setPreferredSize(new Dimension(480, 100));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("");

        this.add(jPanel2, java.awt.BorderLayout.CENTER);
        jPanel2.add(jLabel1,
                new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
                        new Insets(0, 20, 70, 0), 0, 0));
        this.add(jPanel1, java.awt.BorderLayout.NORTH);

        // Loads the first splash page now, so the panel has a background before the thread starts.
        nextScreen();
    }

    public void setActive(boolean b) {
        if (b) {
            active = true;
            activity.start();
        } else
            active = b;
    }

    // Shows the next splash page, or the title screen once all splash pages are done
    private void nextScreen() {

        int k = Global.SETTINGS_DATA.getVal("SPLASHES_EXTRA_PAGES");

        image++;

        // With k = 2, image values 0 to 4 load splash1.png to splash5.png, and any value from 5
        // upward loads titlescreen.png.
        if (image < 3 + k) {
            setbgImage(Toolkit.getDefaultToolkit()
                    .getImage(Global.getBackgroundPath() + "splash" + (image + 1) + ".png"));
        } else {
            setbgImage(Toolkit.getDefaultToolkit().getImage(Global.getBackgroundPath() + "titlescreen.png"));
        }

        // Refreshes the component so the new background is painted.
        updateUI();
    }

    public void setPercentageProgress(int percentage) {}

    // Pulses the label's transparency, with or without the loading text
    private void sequence(boolean textOn) {

        int delay;

        if (!textOn) {
            jLabel1.setText("");
            delay = 500;
        } else {
            jLabel1.setText(Global.getMessage(312) + "...");
            delay = 300;
        }

        // Six waits per pulse take 3 s with no text and 1.8 s with text. Alpha steps from opaque
        // to 204, 153 and 101, then back up to 204.
        XThread.delay(delay);
        jLabel1.setForeground(new Color(255, 255, 255));
        XThread.delay(delay);
        jLabel1.setForeground(new Color(255, 255, 255, 204));
        XThread.delay(delay);
        jLabel1.setForeground(new Color(255, 255, 255, 153));
        XThread.delay(delay);
        jLabel1.setForeground(new Color(255, 255, 255, 101));
        XThread.delay(delay);
        jLabel1.setForeground(new Color(255, 255, 255, 153));
        XThread.delay(delay);
        jLabel1.setForeground(new Color(255, 255, 255, 204));
    }

    public void run() {

        int k = Global.SETTINGS_DATA.getVal("SPLASHES_EXTRA_PAGES");

        XThread.delay(3500L);

        // With the constructor's call already at image 0, these 3 + k calls raise it to 3 + k, so
        // the title screen is showing when the loop ends.
        for (int i = 0; i < 3 + k; ++i) {
            sequence(false);
            nextScreen();
        }

        // Runs once even if active was already cleared, so the loading text always appears at
        // least once.
        sequence(true);

        while (active) {
            sequence(true);
        }
    }
}
