/*
 * Plays queued files one at a time on this daemon thread. addSound appends under the object's
 * monitor and notifies; run blocks in nextSound until a file is there, then plays it through a
 * fresh line. Clearing running ignores later additions and cuts the current sound short after its
 * next chunk. The thread itself keeps waiting for more.
 */
package game;

import java.io.File;
import java.util.Vector;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Plays queued .wav files one after another on its own thread. Sounds added while it is switched
 * off, or beyond the queue size, are dropped.
 */
public class SoundPlayer extends XThread {
    Vector<File> vector = new Vector<>(2, 1);
    volatile boolean running = true;
    int maxSounds = 1;
    long lastSoundStartTime = 0;

    public SoundPlayer () {
        setDaemon(true);
    }

    public void setMaxSounds (final int n) {
        maxSounds = n;
    }

    public void setRunning (final boolean b) {
        running = b;
    }

    public boolean getRunning () {
        return running;
    }

    public long getLastSoundStartTime () {
        return lastSoundStartTime;
    }

    public synchronized void addSound (final File file) {
        // The file being played is already out of the queue, so maxSounds counts only waiting
        // files.
        if (running && vector.size() < maxSounds) {
            vector.add (file);
            notify();
        }
    }

    private synchronized File nextSound () throws InterruptedException {
        while (vector.isEmpty()) wait();
        return vector.remove (0);
    }

    @Override
    public void run () {
        while (true) {
            try {
                final File file = nextSound();
                lastSoundStartTime = System.currentTimeMillis();
                try (final AudioInputStream in = AudioSystem.getAudioInputStream (file);
                     final SourceDataLine line = AudioSystem.getSourceDataLine (in.getFormat())) {
                    line.open (in.getFormat());
                    line.start();
                    final byte[] buffer = new byte[4096];
                    // The loop ends at end of stream or when running is cleared.
                    for (int n; running && (n = in.read (buffer)) > 0; ) line.write (buffer, 0, n);
                    line.drain();
                }
            } catch (InterruptedException e) {
                // Only wait can be interrupted, so this ends the thread while it is idle.
                return;
            } catch (Exception e) { }
        }
    }
}
