/*
 * Picks random list positions inside a [min, max] range that BrushAssets assigns. Flower cyclers
 * may land anywhere; spark and any other type land only on pair starts. The fixed seed repeats the
 * same picks on every run.
 */
package com.jallavo.liveglowdrawing.a;

import java.util.Random;

public class BrushCycler {
    int min, max;
    int value;
    private Random random = new Random();
    private BrushType brushType;

    BrushCycler(BrushType brushType) {
        random.setSeed(123456L);
        this.brushType = brushType;
    }

    public BrushType getBrushType() {
        return brushType;
    }

    public int nextValue() {
        switch (brushType) {
            case BRUSH_FLOWER:
                value = random.nextInt(max - min + 1) + min;
                break;

            case BRUSH_SPARK:
                // only even offsets from min, i.e. the first id of a pair
            default:
                // For min 4 and max 41: 38 / 2 = 19, so values run 4, 6, …, 40; a range shorter
                // than two entries makes nextInt throw.
                value = random.nextInt((max - min + 1) / 2) * 2 + min;
                break;
        }
        return value;
    }
}
