/*
 * Stand-in for the engine's music manager (stubs/): the factory takes it, and with no audio
 * device there is nothing for it to manage.
 */
package org.anddev.andengine.audio.music;

public class MusicManager {
}
