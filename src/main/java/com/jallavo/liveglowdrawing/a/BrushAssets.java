/*
 * Holds tables of drawable and raw resource ids for brush sprites and, on first request, joins a
 * run of them into one flat id list. Each BrushCycler in brushCyclers is created during that join
 * and given the inclusive [min, max] range its source array occupies in the list, so the values a
 * cycler returns fall on positions of the array getAllIds() returns. getAllIds() must run before
 * getDefaultIndices() or any use of brushCyclers, because it sets allIds and fills the cycler
 * slots. Spark sources store ids as base-then-glow pairs, and each has an even length.
 */
package com.jallavo.liveglowdrawing.a;

import com.jallavo.liveglowdrawing.R;

import java.util.ArrayList;
import java.util.List;

public class BrushAssets {
    // black flower
    private static final int[] blackFlowers = {R.drawable.flower_black,
            R.drawable.flower_black_1, R.drawable.flower_black_2};
    // white flower
    private static final int[] whiteFlowers = {R.drawable.flower_orchid_white2,
            R.drawable.flower_rose_white, R.drawable.flower_white_1,
            R.drawable.flower_white_2, R.drawable.flower_white_3, R.drawable.flower_white_4};
    // red flower
    private static final int[] redFlowers = {R.drawable.flower_daisy_red,
            R.drawable.flower_red_1, R.drawable.flower_red_2, R.drawable.flower_red_3,
            R.drawable.flower_red_4, R.drawable.flower_red_5, R.drawable.flower_rose_red};
    // green flower
    private static final int[] greenFlowers = {R.drawable.flower_green_1,
            R.drawable.flower_green_2, R.drawable.flower_green_3,
            R.drawable.flower_rose_green};
    // blue flower
    private static final int[] blueFlowers = {R.drawable.flower_blue_1,
            R.drawable.flower_orchid_blue, R.drawable.flower_rose_blue};
    // pink flower
    private static final int[] pinkFlowers = {R.drawable.flower_orchid_pink3,
            R.drawable.flower_orchid_pink5, R.drawable.flower_pink_3,
            R.drawable.flower_rose_pink, R.drawable.flower_rose_pink2,
            R.drawable.flower_daisy_purple};
    // yellow flower
    private static final int[] yellowFlowers = {R.drawable.flower_daisy_yellow,
            R.drawable.flower_orchid_yellow2, R.drawable.flower_rose_yellow,
            R.drawable.flower_yellow_1, R.drawable.flower_yellow_2,
            R.drawable.flower_yellow_3};
    // violet flower
    private static final int[] violetFlowers = {R.drawable.flower_rose_violet,
            R.drawable.flower_violet_2, R.drawable.flower_violet_3,
            R.drawable.flower_violet_4, R.drawable.flower_violet_5,
            R.drawable.flower_violet_6};
    // orange flower
    private static final int[] orangeFlowers = {R.drawable.flower_orange_2,
            R.drawable.flower_orange_3, R.drawable.flower_orange_4,
            R.drawable.flower_orange_5, R.drawable.flower_orange_6,
            R.drawable.flower_orange_7, R.drawable.flower_rose_orange};
    // rose flower
    private static final int[] roseFlowers = {R.drawable.flower_rose_blue,
            R.drawable.flower_rose_green, R.drawable.flower_rose_orange,
            R.drawable.flower_rose_pink, R.drawable.flower_rose_pink2,
            R.drawable.flower_rose_red, R.drawable.flower_rose_violet,
            R.drawable.flower_rose_white, R.drawable.flower_rose_yellow,
            R.drawable.flower_rose_yellow2};
    // orchid flower
    private static final int[] orchidFlowers = {R.drawable.flower_orchid_blue,
            R.drawable.flower_orchid_pink, R.drawable.flower_orchid_pink2,
            R.drawable.flower_orchid_pink3, R.drawable.flower_orchid_pink4,
            R.drawable.flower_orchid_pink5, R.drawable.flower_orchid_violet,
            R.drawable.flower_orchid_white, R.drawable.flower_orchid_white2,
            R.drawable.flower_orchid_yellow, R.drawable.flower_orchid_yellow2};
    // daisy flower
    private static final int[] daisyFlowers = {R.drawable.flower_5,
            R.drawable.flower_daisy_orange, R.drawable.flower_daisy_pink,
            R.drawable.flower_daisy_purple, R.drawable.flower_daisy_red,
            R.drawable.flower_daisy_white, R.drawable.flower_daisy_yellow};
    //  flower mixed
    private static final int[] mixedFlowersA = {R.drawable.flower_1,
            R.drawable.flower_2, R.drawable.flower_3, R.drawable.flower_4,
            R.drawable.flower_5, R.drawable.flower_blue_1,
            R.drawable.flower_green_2, R.drawable.flower_orange_2,
            R.drawable.flower_red_3, R.drawable.flower_rose_pink,
            R.drawable.flower_violet_3, R.drawable.flower_white_4};
    //  flower mixed
    private static final int[] mixedFlowersB = {R.drawable.flower_daisy_pink,
            R.drawable.flower_orange_5, R.drawable.flower_orange_7,
            R.drawable.flower_orchid_pink5, R.drawable.flower_orchid_violet,
            R.drawable.flower_red_4, R.drawable.flower_rose_green,
            R.drawable.flower_rose_pink2, R.drawable.flower_rose_yellow2,
            R.drawable.flower_violet_2, R.drawable.flower_white_3,
            R.drawable.flower_yellow_1};
    //  flower mixed
    private static final int[] mixedFlowersC = {R.drawable.flower_green_1,
            R.drawable.flower_orange_4, R.drawable.flower_orange_6,
            R.drawable.flower_pink_1, R.drawable.flower_pink_3,
            R.drawable.flower_red_1, R.drawable.flower_red_2,
            R.drawable.flower_rose_blue, R.drawable.flower_violet_4,
            R.drawable.flower_white_2, R.drawable.flower_yellow_3};
    //  flower mixed
    private static final int[] mixedFlowersD = {R.drawable.flower_green_3,
            R.drawable.flower_orange_1, R.drawable.flower_orchid_pink,
            R.drawable.flower_orchid_pink2, R.drawable.flower_orchid_white2,
            R.drawable.flower_pink_2, R.drawable.flower_red_5,
            R.drawable.flower_rose_orange, R.drawable.flower_rose_red,
            R.drawable.flower_violet_5, R.drawable.flower_yellow_2};

    /**
     * Nineteen pairs, each a t-frame drawable followed by the shared star7_glow raw id, so every
     * base sits at an even offset and its glow at the next index; t11 appears in two pairs, which
     * gives 38 ids in all.
     */
    private static final int[] sparkGlowSprites = {
            R.drawable.t1, R.raw.star7_glow,
            R.drawable.t2, R.raw.star7_glow,
            R.drawable.t3, R.raw.star7_glow,
            R.drawable.t4, R.raw.star7_glow,
            R.drawable.t5, R.raw.star7_glow,
            R.drawable.t6, R.raw.star7_glow,
            R.drawable.t7, R.raw.star7_glow,
            R.drawable.t8, R.raw.star7_glow,
            R.drawable.t9, R.raw.star7_glow,
            R.drawable.t10, R.raw.star7_glow,
            R.drawable.t11, R.raw.star7_glow,
            R.drawable.t11, R.raw.star7_glow,
            R.drawable.t12, R.raw.star7_glow,
            R.drawable.t13, R.raw.star7_glow,
            R.drawable.t14, R.raw.star7_glow,
            R.drawable.t15, R.raw.star7_glow,
            R.drawable.t16, R.raw.star7_glow,
            R.drawable.t17, R.raw.star7_glow,
            R.drawable.t18, R.raw.star7_glow
    };

    // green flowers

    private static final int[] greenFlowerSetA = {R.drawable.flower_gr_31,
            R.drawable.flower_gr_32,
            R.drawable.flower_gr_41,
            R.drawable.flower_gr_42,
            R.drawable.flower_gr_51,
            R.drawable.flower_gr_52,
    };

    private static final int[] greenFlowerSetB = {R.drawable.flower_gr_31,
            R.drawable.flower_gr_32,
    };

    /**
     * Two base/glow pairs in one source, so a spark cycler over it lands on offset 0 (star3) or 2
     * (star4).
     */
    private static final int[] star34Sprites = {R.raw.star3, R.raw.star3_glow,
            R.raw.star4, R.raw.star4_glow};

    private static final int[] musicSprites = {R.raw.music_1,
            R.raw.music_1_glow, R.raw.music_2,
            R.raw.music_2_glow};

    /**
     * A single base/glow pair: a spark cycler over it has a range of length 2, so 2 / 2 = 1,
     * nextInt(1) is 0, and it always returns its min.
     */
    private static final int[] star6Sprites = {R.raw.star6, R.raw.star6_glow};

    private static final int[] star7Sprites = {R.raw.star7, R.raw.star7_glow};

    private static final int[] star8Sprites = {R.raw.star8, R.raw.star8_glow};

    private static final int[] star9Sprites = {R.raw.star9, R.raw.star9_glow};

    private static final int[] star3Sprites = {R.raw.star3, R.raw.star3_glow};

    private static final int[] star4Sprites = {R.raw.star4, R.raw.star4_glow};

    private static final int[] star5Sprites = {R.raw.star5, R.raw.star5_glow};

    private static final int[] bubble1Sprites = {R.raw.bubble_1,
            R.raw.bubble_1_glow};

    private static final int[] bubble2Sprites = {R.raw.bubble_2,
            R.raw.bubble_2_glow};

    /**
     * Order matters: entry i pairs with brushTypes[i] and becomes brushCyclers[i], and each
     * entry's list positions depend on the lengths of all entries before it. buildAllIds reads
     * only the first brushCyclers.length entries.
     */
    private static int[][] brushSources = {star34Sprites, sparkGlowSprites,
            star7Sprites, star9Sprites, star5Sprites, star8Sprites,
            star3Sprites, musicSprites, star6Sprites, star4Sprites,
            bubble1Sprites, bubble2Sprites, blueFlowers, violetFlowers,
            pinkFlowers, whiteFlowers, blackFlowers, greenFlowerSetB,
            star34Sprites};

    /**
     * Parallel to brushSources by index; the type at position i decides how brushCyclers[i] picks
     * within its range.
     */
    private static BrushType[] brushTypes = {
            BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK,
            BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK,
            BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK,
            BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK,
            BrushType.BRUSH_FLOWER, BrushType.BRUSH_FLOWER, BrushType.BRUSH_FLOWER,
            BrushType.BRUSH_FLOWER, BrushType.BRUSH_FLOWER, BrushType.BRUSH_FLOWER,
            BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK,
            BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK, BrushType.BRUSH_SPARK};

    /**
     * Slots stay null until getAllIds() first runs buildAllIds, and this length sets how many
     * sources are joined.
     */
    public static BrushCycler[] brushCyclers = new BrushCycler[12];

    /**
     * Builds once, then returns the same cached array, so all callers share one instance holding
     * the ids in brushSources order.
     */
    public static Integer[] getAllIds() {
        if (allIds == null) {
            allIds = buildAllIds();
        }
        return allIds;
    }

    /**
     * Builds from allIds.length, so getAllIds() must have been called first or
     * createDefaultIndices throws a NullPointerException.
     */
    public static int[] getDefaultIndices() {
        if (defaultIndices == null) {
            defaultIndices = createDefaultIndices();
        }
        return defaultIndices;
    }

    private static Integer[] allIds = null;

    private static int[] defaultIndices = null;

    /**
     * One slot per joined id, each starting at -1, a value no list position can take.
     */
    private static int[] createDefaultIndices() {
        int[] defaults = new int[allIds.length];
        for (int i = 0; i < defaults.length; i++) {
            defaults[i] = -1;
        }
        return defaults;
    }

    private static Integer[] buildAllIds() {

        List<Integer> allIdsList = new ArrayList<Integer>();

        int currentPos = 0;
        // each cycler covers the id range its source array takes in the joined list
        for (int i = 0; i < brushCyclers.length; i++) {
            brushCyclers[i] = new BrushCycler(brushTypes[i]);

            // currentPos is the list size before appending, which is the first index this source
            // receives, and lastPos is inclusive. Trace: star34Sprites (4 ids) gets 0..3,
            // sparkGlowSprites (38 ids) gets 4..41, and star7Sprites gets 42..43.
            currentPos = allIdsList.size();
            int lastPos = currentPos + brushSources[i].length - 1;

            brushCyclers[i].min = currentPos;
            brushCyclers[i].max = lastPos;

            allIdsList.addAll(boxIds(brushSources[i]));
        }
        return allIdsList.toArray(new Integer[0]);
    }

    /**
     * Boxes each primitive id so it can be appended with addAll; order and repeated ids are kept.
     */
    private static List<Integer> boxIds(int[] source) {
        List<Integer> result = new ArrayList<Integer>();
        for (int i = 0; i < source.length; i++) {
            result.add(source[i]);
        }
        return result;
    }
}
