/*
 * Checks BrushAssets on a plain JVM: the shared id table and its reuse, each cycler's index range,
 * and the default indices. It also samples cyclers to show that a paired brush picks only even
 * offsets while a flower brush can land on any offset in its range.
 */
package com.jallavo.liveglowdrawing.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BrushAssetsTest {

    @Test
    public void tablesJoinSourcesAndGiveEachCyclerItsRange() {
        Integer[] ids = BrushAssets.getAllIds();
        assertEquals(64, ids.length);
        assertSame(ids, BrushAssets.getAllIds());

        // Cycler i covers firsts[i] through firsts[i + 1] - 1; for example, cycler 1 covers 4
        // through 41, and the last entry 64 equals the table length.
        int[] firsts = {0, 4, 42, 44, 46, 48, 50, 52, 56, 58, 60, 62, 64};
        for (int i = 0; i < 12; i++) {
            assertEquals(firsts[i], BrushAssets.brushCyclers[i].min);
            assertEquals(firsts[i + 1] - 1, BrushAssets.brushCyclers[i].max);
        }

        int[] defaults = BrushAssets.getDefaultIndices();
        assertEquals(64, defaults.length);
        for (int index : defaults) {
            assertEquals(-1, index);
        }
    }

    @Test
    public void sparkPicksOnlyBasesAndFlowerPicksAnyPosition() {
        BrushAssets.getAllIds();
        BrushCycler spark = BrushAssets.brushCyclers[1];
        // Built directly with a hand-set range of 12 to 15, so this check does not depend on which
        // table cycler is a flower.
        BrushCycler flower = new BrushCycler(BrushType.BRUSH_FLOWER);
        flower.min = 12;
        flower.max = 15;
        boolean flowerOdd = false;
        for (int i = 0; i < 200; i++) {
            int s = spark.nextValue();
            assertTrue(s >= 4 && s <= 40 && s % 2 == 0);
            int f = flower.nextValue();
            assertTrue(f >= 12 && f <= 15);
            // Across 200 draws at least one odd value must appear, while the spark cycler must
            // never yield its odd maximum 41.
            flowerOdd |= f % 2 == 1;
        }
        assertTrue(flowerOdd);
    }
}
