/*
 * Stand-in for the engine's sound manager (stubs/): the factory takes it, and with no audio
 * device there is nothing for it to manage.
 */
package org.anddev.andengine.audio.sound;

public class SoundManager {
}
