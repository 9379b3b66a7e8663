/*
 * Plays sound effects and music read from the app's assets. Every Sound made here shares one
 * SoundPool, while each newMusic call gets its own MediaPlayer wrapped in AndroidMusic. Both open
 * the asset as a descriptor over its region of the package. An asset that cannot be opened or
 * loaded becomes a RuntimeException naming the file. AndroidMusic prepares lazily on play and
 * tracks whether it needs preparing again and whether playback has ended.
 */
package app.core;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

import framework.GameBridge;
import framework.Music;
import framework.Sound;

import java.io.IOException;

/** Sounds from a SoundPool and music from MediaPlayers, all read from the assets. */
public class AndroidGameBridge implements GameBridge {
    private final Activity activity;
    private final SoundPool soundPool;

    public AndroidGameBridge(Activity activity) {
        this.activity = activity;
        // Makes the hardware volume keys change the music stream while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Up to 20 sound streams can play at the same time across all sounds.
        this.soundPool = new SoundPool.Builder().setMaxStreams(20).build();
    }

    private AssetFileDescriptor openFd(String fileName) {
        try {
            return activity.getAssets().openFd(fileName);
        } catch (IOException e) {
            throw new RuntimeException("Could not open " + fileName, e);
        }
    }

    @Override
    public Sound newSound(String fileName) {
        final int soundId;
        // The descriptor is closed when the block ends; SoundPool loads asynchronously and hands
        // back the id at once.
        try (AssetFileDescriptor fd = openFd(fileName)) {
            soundId = soundPool.load(fd, 1);
        } catch (IOException e) {
            throw new RuntimeException("Could not load " + fileName, e);
        }
        return new Sound() {
            @Override
            public void play(float volume) {
                soundPool.play(soundId, volume, volume, 0, 0, 1);
            }
        };
    }

    @Override
    public Music newMusic(String fileName) {
        AssetFileDescriptor fd = openFd(fileName);
        MediaPlayer player = new MediaPlayer();
        try {
            // The asset is a region of the package file, so the player gets the descriptor
            // together with that region's offset and length.
            player.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
            fd.close();
        } catch (IOException e) {
            throw new RuntimeException("Could not load " + fileName, e);
        }
        return new AndroidMusic(player);
    }

    /** A MediaPlayer that can be played again after stop(), which needs a fresh prepare. */
    static class AndroidMusic implements Music, MediaPlayer.OnCompletionListener {
        private final MediaPlayer player;
        private boolean prepared;
        private boolean finished = true;

        AndroidMusic(MediaPlayer player) {
            this.player = player;
            player.setOnCompletionListener(this);
        }

        @Override
        public synchronized void play() {
            if (player.isPlaying()) {
                return;
            }
            try {
                // Preparing is needed only for a new player or after stop; after pause, start
                // resumes where it left off.
                if (!prepared) {
                    player.prepare();
                    prepared = true;
                }
                player.start();
                finished = false;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }

        @Override
        public synchronized void stop() {
            if (prepared) {
                player.stop();
                // A stopped MediaPlayer must be prepared again before it can start, so the next
                // play will prepare it.
                prepared = false;
            }
            finished = true;
        }

        @Override
        public synchronized void pause() {
            if (player.isPlaying()) {
                player.pause();
            }
        }

        @Override
        public void setLooping(boolean looping) {
            player.setLooping(looping);
        }

        @Override
        public void setVolume(float volume) {
            player.setVolume(volume, volume);
        }

        @Override
        public boolean isPlaying() {
            return player.isPlaying();
        }

        @Override
        public synchronized boolean isFinished() {
            return finished;
        }

        @Override
        public synchronized void onCompletion(MediaPlayer mp) {
            finished = true;
        }
    }
}
