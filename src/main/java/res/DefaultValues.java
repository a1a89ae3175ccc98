package res;

/**
 * Default width and height for exchange parameters: -1 is match_parent.
 */
public abstract class DefaultValues {
    public static final int DEFAULT_HEIGHT = -1;
    public static final int DEFAULT_WIDTH = -1;
}
