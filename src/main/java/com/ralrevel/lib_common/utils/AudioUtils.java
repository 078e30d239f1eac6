/*
 * Switches audio output to and from the loudspeaker. Opening sets the communication mode, turns
 * the speakerphone on and sets the music stream volume; closing turns the speaker off and sets
 * that volume to zero.
 */
package com.ralrevel.lib_common.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {

    public static void openSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        try {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            audioManager.setSpeakerphoneOn(true);
            // Volume index 5 is absolute, not scaled to the device's maximum for the stream, and
            // FLAG_PLAY_SOUND plays the feedback sound.
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    5,
                    AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void closeSpeaker(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            return;
        }
        try {
            audioManager.setSpeakerphoneOn(false);
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    0,
                    AudioManager.FLAG_PLAY_SOUND);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
