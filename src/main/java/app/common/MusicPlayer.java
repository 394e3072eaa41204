/*
 * A static field, so one value is shared across the process and starts false.
 */
package app.common;

/**
 * The one background-music switch that every screen's music toggle reads and flips.
 */
public class MusicPlayer {
    public static boolean musicMuted;
}
