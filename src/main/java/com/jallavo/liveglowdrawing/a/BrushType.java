package com.jallavo.liveglowdrawing.a;

public enum BrushType {

    // single random frames
    BRUSH_FLOWER,

    // pairs of base and glow
    BRUSH_SPARK,

    /**
     * BrushCycler has no case for this, so it picks pairs like BRUSH_SPARK.
     */
    BRUSH_ALPHA
}
