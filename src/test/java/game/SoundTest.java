package game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;

import org.junit.Test;

/**
 * Sound reaches the device: surefire points ALSA at the stand-in in stubs/, whose default device
 * writes what is played to /tmp/ceaw-sound.raw, a new file each time a line opens.
 */
public class SoundTest {

    private static final File DEVICE = new File("/tmp/ceaw-sound.raw");

    @Test
    public void clicksPlayOnlyWhileSoundEffectsAreOn() throws Exception {
        Global.fixPaths();
        final SoundPlayer player = new SoundPlayer();
        player.start();
        final File click = new File(Global.getSoundPath() + "click.wav");
        DEVICE.delete();
        player.addSound(click);
        Thread.sleep(1500);
        assertTrue(DEVICE.length() > 0);
        assertTrue(player.getLastSoundStartTime() > 0);

        player.setRunning(false);
        final long started = player.getLastSoundStartTime();
        player.addSound(click);
        Thread.sleep(1000);
        assertEquals(started, player.getLastSoundStartTime());
    }

    @Test
    public void musicIsDecodedAndPlayed() throws Exception {
        Global.fixPaths();
        DEVICE.delete();
        final OggClip clip = new OggClip(new FileInputStream(Global.getSoundPath() + "intro_music.ogg"));
        clip.play();
        Thread.sleep(1500);
        clip.stop();
        assertTrue(DEVICE.length() > 0);
    }
}
