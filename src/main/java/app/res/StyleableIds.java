/*
 * Declares 42 int id constants, each named ID_ followed by its value in hex and each with upper
 * half 0x7F0A. They are static final literals, so code that reads them gets the value copied in at
 * compile time and must be recompiled if one of them changes.
 */
package app.res;

public final class StyleableIds {
    /**
     * Worked example: 0x7F0A0000 is 2131361792 and 0x172 is 370, so ID_7F0A0172 is 2131362162. The
     * list is not sorted, and neighbouring ids such as ID_7F0A0172 and ID_7F0A0171 differ by one.
     * No two names here share a value.
     */
    public static final int ID_7F0A0172 = 2131362162;
    public static final int ID_7F0A03D2 = 2131362770;
    public static final int ID_7F0A0033 = 2131361843;
    public static final int ID_7F0A02A2 = 2131362466;
    public static final int ID_7F0A032E = 2131362606;
    public static final int ID_7F0A01E9 = 2131362281;
    public static final int ID_7F0A0369 = 2131362665;
    public static final int ID_7F0A0182 = 2131362178;
    public static final int ID_7F0A033B = 2131362619;
    public static final int ID_7F0A037B = 2131362683;
    public static final int ID_7F0A033E = 2131362622;
    public static final int ID_7F0A0330 = 2131362608;
    public static final int ID_7F0A037A = 2131362682;
    public static final int ID_7F0A033D = 2131362621;
    public static final int ID_7F0A010E = 2131362062;
    public static final int ID_7F0A0181 = 2131362177;
    public static final int ID_7F0A0171 = 2131362161;
    public static final int ID_7F0A0060 = 2131361888;
    public static final int ID_7F0A03AD = 2131362733;
    public static final int ID_7F0A003C = 2131361852;
    public static final int ID_7F0A003A = 2131361850;
    public static final int ID_7F0A03AE = 2131362734;
    public static final int ID_7F0A0036 = 2131361846;
    public static final int ID_7F0A003D = 2131361853;
    public static final int ID_7F0A0339 = 2131362617;
    public static final int ID_7F0A03E5 = 2131362789;
    public static final int ID_7F0A01B8 = 2131362232;
    public static final int ID_7F0A0191 = 2131362193;
    public static final int ID_7F0A032F = 2131362607;
    public static final int ID_7F0A0365 = 2131362661;
    public static final int ID_7F0A03E9 = 2131362793;
    public static final int ID_7F0A0340 = 2131362624;
    public static final int ID_7F0A0350 = 2131362640;
    public static final int ID_7F0A0034 = 2131361844;
    public static final int ID_7F0A002E = 2131361838;
    public static final int ID_7F0A0338 = 2131362616;
    public static final int ID_7F0A0030 = 2131361840;
    public static final int ID_7F0A002F = 2131361839;
    public static final int ID_7F0A033C = 2131362620;
    public static final int ID_7F0A03D3 = 2131362771;
    public static final int ID_7F0A033F = 2131362623;
    public static final int ID_7F0A0252 = 2131362386;
}
