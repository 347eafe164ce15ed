package org.anddev.andengine.audio.sound;

/**
 * Stand-in for the engine's sound manager (stubs/): the factory takes it, and with no audio
 * device there is nothing for it to manage.
 */
public class SoundManager {
}
