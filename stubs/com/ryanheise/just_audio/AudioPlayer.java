// Stand-in for the just_audio Flutter plugin: the player's shared random source.
package com.ryanheise.just_audio;

import java.util.Random;

public class AudioPlayer {
    public static Random M = new Random();
}
