/*
 * Plays Ogg files on its own thread from a small queue fed by addSound. In music mode the first
 * queued file is looped and kept, while in sound mode each pass plays the head once and removes
 * it. setMusicOption and addSound interrupt the thread so the run loop takes another pass.
 */
package game;

import java.io.File;
import java.io.FileInputStream;
import java.util.Vector;

public class OggPlayer extends XThread {
    OggClip currentClip = null;
    Vector<File> vector = new Vector<>(2, 1);

    boolean running = false;
    int maxQueue;
    boolean musicOption = true;
    boolean musicPlayer;

    public OggPlayer (final int maxQue, final boolean playMusic) {
        maxQueue = maxQue;
        setPriority (Thread.MAX_PRIORITY);
        musicPlayer = playMusic;
    }

    public void setMusicOption (final boolean b) {
        musicOption = b;
        interrupt();
    }

    public boolean getMusicOption () {
        return musicOption;
    }

    /**
     * Files beyond maxQueue are dropped silently, and music mode never removes its file.
     */
    public void addSound (final File url) {
        if (vector.size() < maxQueue) {
            vector.add (url);
            interrupt();
        }
    }

    public void stopCurrentClip () {
        if (currentClip != null) {
            currentClip.stop();
            currentClip = null;
        }
    }

    @Override
    public void run () {
        running = true;
        while (true) {
            // Turning the option off stops playback but keeps the queue, so switching it back on
            // in music mode loops the first file again.
            if (!musicOption) stopCurrentClip();
            else if (!vector.isEmpty()) {
                if (musicPlayer) { // MUSIC
                    if (currentClip == null) {
                        final File tmp = vector.get (0);
                        try {
                            final OggClip oc = new OggClip (new FileInputStream (tmp.toString()));
                            oc.loop();
                            currentClip = oc;
                        } catch (Exception e) { }
                    }
                } else { // SOUND
                    final File tmp = vector.get (0);
                    try {
                        final OggClip oc = new OggClip (new FileInputStream (tmp.toString()));
                        oc.play();
                        currentClip = oc;
                    } catch (Exception e) {  }
                    // The file is removed even when opening or playing it failed, so it is not
                    // retried.
                    vector.remove (0);
                }
            }
            delay (2099999999L);
        }
    }
}
