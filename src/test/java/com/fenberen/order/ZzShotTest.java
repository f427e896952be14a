package com.fenberen.order;

import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotTest extends ReturnTest {
    @org.junit.Before public void shotsOn() { shots = true; }
    @org.junit.After public void shotsOff() { shots = false; }
}
