/*
 * Three int id constants, each named for its value in hex.
 */
package app.res;

public final class StyleIds {
    public static final int STYLE_7F110005 = 2131820549;
    public static final int STYLE_7F1101B2 = 2131820978;
    public static final int STYLE_7F1101A6 = 2131820966;
}
