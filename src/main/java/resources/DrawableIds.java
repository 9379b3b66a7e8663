/*
 * Three integer drawable identifiers held as compile-time constants.
 */
package resources;

public abstract class DrawableIds {
    public static final int ICON_PRIMARY = 2131230816;
    public static final int ICON_SECONDARY = 2131230880;
    public static final int ICON_TERTIARY = 2131230921;
}
