/*
 * Declares 12 int id constants, each named with its value in hex, all with upper half 0x7F10. For
 * example, STRING_7F10000B is 0x7F10000B, which is 2131755008 plus 11, or 2131755019.
 */
package app.res;

public final class StringIds {
    public static final int STRING_7F10000B = 2131755019;
    public static final int STRING_7F100012 = 2131755026;
    public static final int STRING_7F100016 = 2131755030;
    public static final int STRING_7F100011 = 2131755025;
    public static final int STRING_7F10000F = 2131755023;
    public static final int STRING_7F10000E = 2131755022;
    public static final int STRING_7F10000D = 2131755021;
    public static final int STRING_7F100010 = 2131755024;
    public static final int STRING_7F10000C = 2131755020;
    public static final int STRING_7F100002 = 2131755010;
    public static final int STRING_7F10000A = 2131755018;
    public static final int STRING_7F100009 = 2131755017;
}
