/*
 * Holds fixed integer ids as int arrays, plus int constants that give positions inside those
 * arrays, so that a caller can read one slot of an array by a named index. An array is named
 * ATTRS_, then the hex form of its first element, then its length: ATTRS_010100B3_1 is {16842931},
 * and 0x010100B3 equals 16842931. A constant named ATTRS_<array>_INDEX_k has the value k, and in
 * every case k is below that array's length, so it picks a slot of the array with the same name.
 * The class only declares data and runs no logic.
 */
package app.res;

/**
 * Every member is a static final field with a literal initializer, so each int constant is a
 * compile-time constant. The Java compiler copies its value into every class that reads it, and a
 * changed value here takes effect there only after those classes are recompiled. The arrays are
 * built once, when the class is initialized.
 */
public final class AttrIds {
    /**
     * Index constants are declared in no set order and are mixed between arrays, so only the name
     * links one to its array. ATTRS_010100AF_9_INDEX_7 selects element 7 of ATTRS_010100AF_9,
     * which is 2130969071. ATTRS_010100AF_30_INDEX_17, two lines down, selects 2130969103.
     */
    public static final int ATTRS_010100AF_9_INDEX_7 = 7;
    public static final int ATTRS_010100DA_17_INDEX_1 = 1;
    public static final int ATTRS_010100AF_30_INDEX_17 = 17;
    /**
     * This has the same value as ATTRS_010100AF_30_INDEX_17 above but belongs to a different
     * array: element 17 of ATTRS_7F04004D_29 is 2130968916. The id 2130969103 sits at position 22
     * there, position 17 in ATTRS_010100AF_30 and position 4 in ATTRS_010100B2_5, so a position
     * only holds for its own array.
     */
    public static final int ATTRS_7F04004D_29_INDEX_17 = 17;
    /**
     * Constants named ATTRS_INDEX_k plus an ordinal carry no array in their name. Several of them
     * share a value: 0 has FIRST, SECOND and THIRD; 1 has FIRST through FOURTH; 2 and 3 have three
     * each; 4, 5 and 6 have two each. They are separate fields, so editing one leaves the others
     * unchanged, and each reader keeps the value of the field it names.
     */
    public static final int ATTRS_INDEX_0_FIRST = 0;
    public static final int ATTRS_INDEX_2_FIRST = 2;
    public static final int ATTRS_7F04004D_29_INDEX_2 = 2;
    public static final int ATTRS_010100AF_9_INDEX_8 = 8;
    public static final int ATTRS_010100DA_17_INDEX_2 = 2;
    public static final int ATTRS_010100AF_30_INDEX_18 = 18;
    public static final int ATTRS_010100DA_17_INDEX_3 = 3;
    public static final int ATTRS_010100AF_30_INDEX_19 = 19;
    /**
     * Only positions 0 and 3 of ATTRS_010100B3_4 have named constants. Element 0, 16842931, is
     * also the single element of ATTRS_010100B3_1, whose own constant is ATTRS_010100B3_1_INDEX_0.
     */
    public static final int ATTRS_010100B3_4_INDEX_0 = 0;
    public static final int ATTRS_010100DA_17_INDEX_4 = 4;
    public static final int ATTRS_010100AF_30_INDEX_20 = 20;
    public static final int ATTRS_INDEX_5_FIRST = 5;
    public static final int ATTRS_010100B3_4_INDEX_3 = 3;
    public static final int ATTRS_010100DA_17_INDEX_5 = 5;
    public static final int ATTRS_010100AF_30_INDEX_21 = 21;
    public static final int ATTRS_010100B3_1_INDEX_0 = 0;
    public static final int ATTRS_7F04004D_29_INDEX_27 = 27;
    public static final int ATTRS_INDEX_7 = 7;
    public static final int ATTRS_INDEX_4_FIRST = 4;
    public static final int ATTRS_010100DA_17_INDEX_6 = 6;
    public static final int ATTRS_010100AF_30_INDEX_22 = 22;
    public static final int ATTRS_010102AC_2_INDEX_0 = 0;
    public static final int ATTRS_010100DA_17_INDEX_7 = 7;
    public static final int ATTRS_010100AF_30_INDEX_23 = 23;
    public static final int ATTRS_010100F2_8_INDEX_3 = 3;
    public static final int ATTRS_010102AC_2_INDEX_1 = 1;
    public static final int ATTRS_010100DA_17_INDEX_8 = 8;
    public static final int ATTRS_010100AF_30_INDEX_24 = 24;
    public static final int ATTRS_010100DA_17_INDEX_9 = 9;
    public static final int ATTRS_010100AF_30_INDEX_25 = 25;
    public static final int ATTRS_7F04004D_29_INDEX_22 = 22;
    public static final int ATTRS_7F04004D_6_INDEX_2 = 2;
    public static final int ATTRS_0101000E_6_INDEX_0 = 0;
    public static final int ATTRS_010100DA_17_INDEX_10 = 10;
    public static final int ATTRS_010100AF_30_INDEX_26 = 26;
    public static final int ATTRS_010100F2_8_INDEX_5 = 5;
    public static final int ATTRS_0101000E_6_INDEX_1 = 1;
    public static final int ATTRS_010100DA_17_INDEX_11 = 11;
    public static final int ATTRS_010100AF_30_INDEX_27 = 27;
    public static final int ATTRS_INDEX_10 = 10;
    public static final int ATTRS_0101000E_6_INDEX_2 = 2;
    public static final int ATTRS_010100DA_17_INDEX_12 = 12;
    public static final int ATTRS_010100AF_30_INDEX_28 = 28;
    public static final int ATTRS_7F04004D_6_INDEX_5 = 5;
    public static final int ATTRS_0101013F_1_INDEX_0 = 0;
    public static final int ATTRS_INDEX_6_FIRST = 6;
    public static final int ATTRS_0101000E_6_INDEX_3 = 3;
    public static final int ATTRS_010100DA_17_INDEX_13 = 13;
    public static final int ATTRS_010100AF_30_INDEX_29 = 29;
    public static final int ATTRS_010100F2_8_INDEX_4 = 4;
    public static final int ATTRS_0101000E_6_INDEX_4 = 4;
    public static final int ATTRS_010100DA_17_INDEX_14 = 14;
    public static final int ATTRS_INDEX_6_SECOND = 6;
    public static final int ATTRS_0101000E_6_INDEX_5 = 5;
    public static final int ATTRS_010100DA_17_INDEX_15 = 15;
    public static final int ATTRS_01010000_5_INDEX_0 = 0;
    public static final int ATTRS_010100DA_17_INDEX_16 = 16;
    public static final int ATTRS_01010000_5_INDEX_4 = 4;
    public static final int ATTRS_7F04004D_6_INDEX_4 = 4;
    public static final int ATTRS_7F04004D_29_INDEX_14 = 14;
    public static final int ATTRS_INDEX_14 = 14;
    public static final int ATTRS_01010002_23_INDEX_0 = 0;
    public static final int ATTRS_INDEX_11 = 11;
    public static final int ATTRS_01010002_23_INDEX_1 = 1;
    public static final int ATTRS_010100B2_5_INDEX_0 = 0;
    public static final int ATTRS_010100D4_3_INDEX_0 = 0;
    public static final int ATTRS_01010002_23_INDEX_2 = 2;
    public static final int ATTRS_010100B2_5_INDEX_1 = 1;
    public static final int ATTRS_010100D4_3_INDEX_1 = 1;
    public static final int ATTRS_INDEX_13 = 13;
    public static final int ATTRS_INDEX_12 = 12;
    public static final int ATTRS_01010002_23_INDEX_3 = 3;
    public static final int ATTRS_010100B2_5_INDEX_2 = 2;
    public static final int ATTRS_010100D4_3_INDEX_2 = 2;
    public static final int ATTRS_7F04004D_29_INDEX_20 = 20;
    public static final int ATTRS_7F04004D_29_INDEX_15 = 15;
    public static final int ATTRS_INDEX_5_SECOND = 5;
    public static final int ATTRS_01010002_23_INDEX_4 = 4;
    public static final int ATTRS_010100B2_5_INDEX_3 = 3;
    public static final int ATTRS_INDEX_2_SECOND = 2;
    public static final int ATTRS_01010002_23_INDEX_5 = 5;
    public static final int ATTRS_010100B2_5_INDEX_4 = 4;
    public static final int ATTRS_010100D0_3_INDEX_0 = 0;
    public static final int ATTRS_01010002_23_INDEX_6 = 6;
    public static final int ATTRS_010100D0_3_INDEX_1 = 1;
    public static final int ATTRS_7F04004D_29_INDEX_13 = 13;
    public static final int ATTRS_01010002_23_INDEX_7 = 7;
    public static final int ATTRS_01010095_16_INDEX_0 = 0;
    public static final int ATTRS_010100D0_3_INDEX_2 = 2;
    public static final int ATTRS_010100F2_8_INDEX_6 = 6;
    public static final int ATTRS_7F04004D_29_INDEX_10 = 10;
    public static final int ATTRS_01010002_23_INDEX_8 = 8;
    public static final int ATTRS_01010095_16_INDEX_1 = 1;
    public static final int ATTRS_7F04004D_29_INDEX_9 = 9;
    public static final int ATTRS_01010002_23_INDEX_9 = 9;
    public static final int ATTRS_01010095_16_INDEX_2 = 2;
    public static final int ATTRS_010100F2_8_INDEX_7 = 7;
    public static final int ATTRS_INDEX_9 = 9;
    /**
     * ATTRS_01010057_125_INDEX_114 through INDEX_124 name the last 11 positions of the 125-element
     * array. Position 114 holds 2130969303, and positions 115 to 124 hold 2130969312 to 2130969321
     * in order. The only other named position in that array is INDEX_84, which holds 2130969094.
     */
    public static final int ATTRS_01010057_125_INDEX_114 = 114;
    public static final int ATTRS_01010002_23_INDEX_10 = 10;
    public static final int ATTRS_01010095_16_INDEX_3 = 3;
    public static final int ATTRS_7F04004D_29_INDEX_7 = 7;
    public static final int ATTRS_01010057_125_INDEX_115 = 115;
    public static final int ATTRS_01010002_23_INDEX_11 = 11;
    public static final int ATTRS_01010095_16_INDEX_4 = 4;
    public static final int ATTRS_01010057_125_INDEX_116 = 116;
    public static final int ATTRS_01010002_23_INDEX_12 = 12;
    public static final int ATTRS_01010095_16_INDEX_5 = 5;
    public static final int ATTRS_INDEX_4_SECOND = 4;
    public static final int ATTRS_INDEX_0_SECOND = 0;
    public static final int ATTRS_01010057_125_INDEX_117 = 117;
    public static final int ATTRS_01010002_23_INDEX_13 = 13;
    public static final int ATTRS_01010095_16_INDEX_10 = 10;
    public static final int ATTRS_7F04004D_29_INDEX_12 = 12;
    public static final int ATTRS_7F04004D_6_INDEX_0 = 0;
    public static final int ATTRS_01010057_125_INDEX_118 = 118;
    public static final int ATTRS_01010002_23_INDEX_14 = 14;
    public static final int ATTRS_01010095_16_INDEX_11 = 11;
    public static final int ATTRS_01010057_125_INDEX_119 = 119;
    public static final int ATTRS_01010002_23_INDEX_15 = 15;
    public static final int ATTRS_01010095_16_INDEX_12 = 12;
    public static final int ATTRS_INDEX_2_THIRD = 2;
    public static final int ATTRS_01010057_125_INDEX_120 = 120;
    public static final int ATTRS_01010002_23_INDEX_16 = 16;
    public static final int ATTRS_01010095_16_INDEX_13 = 13;
    public static final int ATTRS_01010057_125_INDEX_121 = 121;
    public static final int ATTRS_01010002_23_INDEX_17 = 17;
    public static final int ATTRS_01010095_16_INDEX_14 = 14;
    public static final int ATTRS_01010057_125_INDEX_122 = 122;
    public static final int ATTRS_01010002_23_INDEX_18 = 18;
    public static final int ATTRS_01010095_16_INDEX_15 = 15;
    public static final int ATTRS_01010119_4_INDEX_2 = 2;
    public static final int ATTRS_INDEX_1_FIRST = 1;
    public static final int ATTRS_01010057_125_INDEX_123 = 123;
    public static final int ATTRS_01010002_23_INDEX_19 = 19;
    public static final int ATTRS_7F04004D_29_INDEX_26 = 26;
    public static final int ATTRS_7F04004D_29_INDEX_25 = 25;
    public static final int ATTRS_INDEX_18 = 18;
    public static final int ATTRS_INDEX_3_FIRST = 3;
    public static final int ATTRS_01010057_125_INDEX_124 = 124;
    public static final int ATTRS_01010002_23_INDEX_20 = 20;
    /**
     * Position 0 of ATTRS_010100AF_30 is 16842927, the same value as position 0 of
     * ATTRS_010100AF_9. Both arrays carry 010100AF in their names because of that first element,
     * and only the length suffix, 30 or 9, tells their constants apart.
     */
    public static final int ATTRS_010100AF_30_INDEX_0 = 0;
    public static final int ATTRS_01010057_125_INDEX_84 = 84;
    public static final int ATTRS_01010002_23_INDEX_21 = 21;
    public static final int ATTRS_010100AF_30_INDEX_2 = 2;
    public static final int ATTRS_INDEX_17 = 17;
    public static final int ATTRS_INDEX_0_THIRD = 0;
    public static final int ATTRS_7F04003C_1_INDEX_0 = 0;
    public static final int ATTRS_01010002_23_INDEX_22 = 22;
    public static final int ATTRS_010100AF_30_INDEX_3 = 3;
    public static final int ATTRS_INDEX_1_SECOND = 1;
    public static final int ATTRS_010100AF_30_INDEX_4 = 4;
    public static final int ATTRS_010100F2_8_INDEX_2 = 2;
    public static final int ATTRS_01010119_4_INDEX_3 = 3;
    public static final int ATTRS_01010107_4_INDEX_0 = 0;
    public static final int ATTRS_010100AE_9_INDEX_1 = 1;
    public static final int ATTRS_010100AF_30_INDEX_5 = 5;
    public static final int ATTRS_010100F2_8_INDEX_0 = 0;
    public static final int ATTRS_010100F2_8_INDEX_1 = 1;
    public static final int ATTRS_01010107_4_INDEX_1 = 1;
    public static final int ATTRS_010100AE_9_INDEX_5 = 5;
    public static final int ATTRS_010100AF_30_INDEX_6 = 6;
    public static final int ATTRS_01010107_4_INDEX_2 = 2;
    public static final int ATTRS_010100AE_9_INDEX_7 = 7;
    public static final int ATTRS_010100AF_30_INDEX_7 = 7;
    public static final int ATTRS_INDEX_3_SECOND = 3;
    public static final int ATTRS_7F04004D_29_INDEX_3 = 3;
    public static final int ATTRS_01010107_4_INDEX_3 = 3;
    public static final int ATTRS_010100AE_9_INDEX_8 = 8;
    public static final int ATTRS_010100AF_30_INDEX_8 = 8;
    public static final int ATTRS_010100AF_30_INDEX_9 = 9;
    public static final int ATTRS_010100AF_9_INDEX_0 = 0;
    public static final int ATTRS_01010176_3_INDEX_0 = 0;
    public static final int ATTRS_010100AF_30_INDEX_10 = 10;
    public static final int ATTRS_010100AF_9_INDEX_1 = 1;
    public static final int ATTRS_01010176_3_INDEX_2 = 2;
    public static final int ATTRS_010100AF_30_INDEX_11 = 11;
    public static final int ATTRS_7F04004D_29_INDEX_1 = 1;
    public static final int ATTRS_010100AF_9_INDEX_2 = 2;
    public static final int ATTRS_010100AF_30_INDEX_12 = 12;
    public static final int ATTRS_INDEX_3_THIRD = 3;
    public static final int ATTRS_INDEX_8 = 8;
    public static final int ATTRS_INDEX_1_THIRD = 1;
    public static final int ATTRS_7F04004D_29_INDEX_0 = 0;
    public static final int ATTRS_010100AF_9_INDEX_3 = 3;
    public static final int ATTRS_7F040201_2_INDEX_0 = 0;
    public static final int ATTRS_010100AF_30_INDEX_13 = 13;
    public static final int ATTRS_010100AF_9_INDEX_4 = 4;
    public static final int ATTRS_7F040201_2_INDEX_1 = 1;
    public static final int ATTRS_010100AF_30_INDEX_14 = 14;
    public static final int ATTRS_7F04004D_6_INDEX_3 = 3;
    public static final int ATTRS_01010119_4_INDEX_1 = 1;
    public static final int ATTRS_INDEX_1_FOURTH = 1;
    public static final int ATTRS_010100AF_9_INDEX_5 = 5;
    public static final int ATTRS_010100AF_30_INDEX_15 = 15;
    public static final int ATTRS_010100AF_9_INDEX_6 = 6;
    public static final int ATTRS_010100DA_17_INDEX_0 = 0;
    public static final int ATTRS_010100AF_30_INDEX_16 = 16;
    public static final int ATTRS_7F04004D_29_INDEX_28 = 28;
    /**
     * Each array lists its elements in ascending order. Every value lies either in the block
     * starting at 0x01010000 or in the block starting at 0x7F040000, and all values of the first
     * block come before those of the second. Inserting or removing an element moves every later
     * element by one slot. Each index constant that names a later slot of that array would then
     * point at a different id unless it is changed too.
     */
    public static final int[] ATTRS_7F04004D_29 = {2130968653, 2130968654, 2130968655, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130968799, 2130968809, 2130968810, 2130968837, 2130968903, 2130968908, 2130968913, 2130968914, 2130968916, 2130968930, 2130968952, 2130969049, 2130969079, 2130969103, 2130969108, 2130969109, 2130969200, 2130969203, 2130969278, 2130969288};
    public static final int[] ATTRS_010100B3_1 = {16842931};
    public static final int[] ATTRS_0101013F_1 = {16843071};
    /**
     * ATTRS_7F04004D_6 begins with the same two ids as ATTRS_7F04004D_29, 2130968653 and
     * 2130968654, so both share 7F04004D in their names. The same holds for the pairs
     * ATTRS_01010034_7 and _21, ATTRS_010100AF_9 and _30, and ATTRS_010100B3_1 and _4. Positions
     * differ between the arrays as well: 2130968903 is at position 3 here and at position 13 in
     * the longer array.
     */
    public static final int[] ATTRS_7F04004D_6 = {2130968653, 2130968654, 2130968752, 2130968903, 2130969203, 2130969288};
    public static final int[] ATTRS_010100F2_8 = {16842994, 2130968693, 2130968694, 2130969032, 2130969033, 2130969076, 2130969167, 2130969168};
    public static final int[] ATTRS_01010119_4 = {16843033, 2130969185, 2130969275, 2130969276};
    public static final int[] ATTRS_01010142_4 = {16843074, 2130969270, 2130969271, 2130969272};
    public static final int[] ATTRS_01010034_7 = {16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    public static final int[] ATTRS_01010034_21 = {16842804, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968819, 2130968820, 2130968821, 2130968822, 2130968824, 2130968825, 2130968826, 2130968827, 2130968872, 2130968879, 2130968888, 2130968961, 2130969026, 2130969236, 2130969262};
    /**
     * This is the longest array, with 125 elements: two values from the 0x01010000 block, 16842839
     * and 16842926, followed by 123 values from the 0x7F040000 block. Its length is part of its
     * name, so a change in length leaves the count in the name out of step.
     */
    public static final int[] ATTRS_01010057_125 = {16842839, 16842926, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968611, 2130968612, 2130968613, 2130968614, 2130968615, 2130968616, 2130968617, 2130968618, 2130968619, 2130968620, 2130968621, 2130968622, 2130968623, 2130968624, 2130968625, 2130968626, 2130968627, 2130968631, 2130968632, 2130968633, 2130968634, 2130968635, 2130968646, 2130968668, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968695, 2130968696, 2130968717, 2130968725, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968769, 2130968791, 2130968806, 2130968807, 2130968808, 2130968811, 2130968813, 2130968829, 2130968831, 2130968834, 2130968835, 2130968836, 2130968913, 2130968929, 2130969028, 2130969029, 2130969030, 2130969031, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969094, 2130969095, 2130969096, 2130969102, 2130969104, 2130969122, 2130969124, 2130969125, 2130969126, 2130969155, 2130969156, 2130969157, 2130969158, 2130969180, 2130969181, 2130969208, 2130969247, 2130969248, 2130969249, 2130969250, 2130969252, 2130969253, 2130969254, 2130969255, 2130969258, 2130969259, 2130969291, 2130969292, 2130969293, 2130969294, 2130969303, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321};
    public static final int[] ATTRS_7F04003C_1 = {2130968636};
    public static final int[] ATTRS_01010107_4 = {16843015, 2130968691, 2130968697, 2130968698};
    public static final int[] ATTRS_010100AF_9 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968810, 2130968812, 2130969071, 2130969164};
    public static final int[] ATTRS_010100B3_4 = {16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_010102AC_2 = {16843436, 16843437};
    public static final int[] ATTRS_0101000E_6 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Every position of this array, 0 through 22, has an ATTRS_01010002_23_INDEX_ constant. Slots
     * 0 to 12 hold values from the 0x01010000 block, and slots 13 to 22 hold values from the
     * 0x7F040000 block.
     */
    public static final int[] ATTRS_01010002_23 = {16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968610, 2130968628, 2130968629, 2130968638, 2130968778, 2130968924, 2130968925, 2130969082, 2130969163, 2130969295};
    public static final int[] ATTRS_010100AE_9 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969105, 2130969198};
    public static final int[] ATTRS_01010176_3 = {16843126, 16843465, 2130969088};
    public static final int[] ATTRS_7F040201_2 = {2130969089, 2130969092};
    /**
     * As with ATTRS_01010002_23, each of the 17 positions here has an index constant, 0 through
     * 16. Positions 0 to 3 hold the four values from the 0x01010000 block.
     */
    public static final int[] ATTRS_010100DA_17 = {16842970, 16843039, 16843296, 16843364, 2130968745, 2130968774, 2130968804, 2130968896, 2130968927, 2130968962, 2130969118, 2130969119, 2130969153, 2130969154, 2130969199, 2130969204, 2130969306};
    public static final int[] ATTRS_010100B2_5 = {16842930, 16843126, 16843131, 16843362, 2130969103};
    public static final int[] ATTRS_01010095_16 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968879, 2130968888, 2130969236, 2130969262};
    /**
     * ATTRS_010100AF_30_INDEX_2 reads 2130968692 here, the first value from the 0x7F040000 block,
     * because positions 0 and 1 hold 16842927 and 16843072.
     */
    public static final int[] ATTRS_010100AF_30 = {16842927, 16843072, 2130968692, 2130968753, 2130968754, 2130968779, 2130968780, 2130968781, 2130968782, 2130968783, 2130968784, 2130969049, 2130969050, 2130969065, 2130969072, 2130969077, 2130969078, 2130969103, 2130969200, 2130969201, 2130969202, 2130969278, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287};
    public static final int[] ATTRS_01010000_5 = {16842752, 16842970, 2130969090, 2130969091, 2130969264};
    public static final int[] ATTRS_010100D4_3 = {16842964, 2130968656, 2130968657};
    /**
     * Position 0 here, 16842960, is also position 1 of ATTRS_0101000E_6 and position 2 of
     * ATTRS_01010002_23, so its named index is 0, 1 or 2 depending on which array is read.
     * ATTRS_010100D0_3_INDEX_0 through INDEX_2 cover all three slots.
     */
    public static final int[] ATTRS_010100D0_3 = {16842960, 16842994, 16842995};
}
