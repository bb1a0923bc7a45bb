/*
 * Declares 20 int id constants, each named with its own value in hex. For example, LAYOUT_7F0D0013
 * is 0x7F0D0013, which is 2131558400 plus 19, or 2131558419. All values share the upper half
 * 0x7F0D and differ only in their low 16 bits.
 */
package app.res;

public final class LayoutIds {
    /**
     * Declaration order is not numeric order, and nothing in the class depends on it. The values
     * are compile-time constants that are copied into the classes that read them.
     */
    public static final int LAYOUT_7F0D0013 = 2131558419;
    public static final int LAYOUT_7F0D0005 = 2131558405;
    public static final int LAYOUT_7F0D0117 = 2131558679;
    public static final int LAYOUT_7F0D0019 = 2131558425;
    public static final int LAYOUT_7F0D0016 = 2131558422;
    public static final int LAYOUT_7F0D0011 = 2131558417;
    public static final int LAYOUT_7F0D0015 = 2131558421;
    public static final int LAYOUT_7F0D0012 = 2131558418;
    public static final int LAYOUT_7F0D0010 = 2131558416;
    public static final int LAYOUT_7F0D000E = 2131558414;
    public static final int LAYOUT_7F0D000D = 2131558413;
    public static final int LAYOUT_7F0D000C = 2131558412;
    public static final int LAYOUT_7F0D000F = 2131558415;
    public static final int LAYOUT_7F0D0018 = 2131558424;
    public static final int LAYOUT_7F0D0017 = 2131558423;
    public static final int LAYOUT_7F0D000B = 2131558411;
    public static final int LAYOUT_7F0D0000 = 2131558400;
    public static final int LAYOUT_7F0D0003 = 2131558403;
    public static final int LAYOUT_7F0D0002 = 2131558402;
    public static final int LAYOUT_7F0D001B = 2131558427;
}
