/*
 * Decodes the whole stream once, at construction, into 16-bit signed little-endian PCM held in
 * memory. Each play or loop call then writes it to a new line on a new daemon thread. A shared
 * generation counter ends playback: each thread keeps the value it started with and quits once
 * stop has raised it. Starting a thread never raises the counter, so several plays can sound
 * together.
 */
package game;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.SourceDataLine;

/**
 * Ogg Vorbis clip, decoded through the Vorbis Java Sound provider and played on a thread of its
 * own, once or looped until stopped.
 */
public class OggClip {
    private final byte[] data;
    private final AudioFormat format;
    /**
     * Volatile so that running threads see the increment made by stop.
     */
    private volatile int generation = 0;

    public OggClip (final InputStream stream) throws Exception {
        try {
            final AudioInputStream ogg = AudioSystem.getAudioInputStream (new BufferedInputStream (stream));
            final AudioFormat base = ogg.getFormat();
            // Frame size is two bytes per channel and frame rate equals sample rate, as plain PCM
            // needs.
            format = new AudioFormat (AudioFormat.Encoding.PCM_SIGNED, base.getSampleRate(), 16,
                base.getChannels(), base.getChannels() * 2, base.getSampleRate(), false);
            data = AudioSystem.getAudioInputStream (format, ogg).readAllBytes();
        } finally {
            // Closed in finally, so the stream is released even when decoding throws.
            stream.close();
        }
    }

    public void play () {
        start (false);
    }

    public void loop () {
        start (true);
    }

    public void stop () {
        // Ends only threads started before this call; a later play keeps the new value and runs
        // normally.
        generation++;
    }

    private void start (final boolean looping) {
        final int gen = generation;
        final Thread t = new Thread (() -> {
            try {
                final SourceDataLine line = AudioSystem.getSourceDataLine (format);
                line.open (format);
                line.start();
                final long start = System.currentTimeMillis();
                long written = 0;
                do {
                    // The generation is checked between 4096-byte chunks. For example, at 44100 Hz
                    // stereo that is 1024 frames, about 23 ms.
                    for (int i = 0; gen == generation && i < data.length; i += 4096) {
                        written += line.write (data, i, Math.min (4096, data.length - i));
                        // A device that takes bytes faster than it plays them is held to the
                        // clip's own pace.
                        final long ahead = (long) (written * 1000 / (format.getFrameRate() * format.getFrameSize()))
                            - (System.currentTimeMillis() - start);
                        // Example: 88200 bytes written at 44100 Hz stereo (4-byte frames) is 500
                        // ms of sound; after 200 ms, ahead is 300, so the thread sleeps 200 ms and
                        // stays 100 ms ahead.
                        if (ahead > 200) Thread.sleep (ahead - 100);
                    }
                } while (looping && gen == generation);
                // Audio already buffered still plays out after a stop.
                line.drain();
                line.close();
            } catch (Exception e) { }
        });
        t.setDaemon (true);
        t.start();
    }
}
