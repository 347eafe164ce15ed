package org.anddev.andengine.audio.music;

/**
 * Stand-in for the engine's music manager (stubs/): the factory takes it, and with no audio
 * device there is nothing for it to manage.
 */
public class MusicManager {
}
