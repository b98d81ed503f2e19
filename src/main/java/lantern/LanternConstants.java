/*
 * Holds one shared integer constant for the lantern package.
 */
package lantern;

public class LanternConstants {
    public static final int DEFAULT_SIZE = 8;
}
