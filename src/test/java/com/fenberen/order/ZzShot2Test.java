package com.fenberen.order;

import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShot2Test extends OrderListTest {
    @org.junit.Before public void shotsOn() { ZzShotTest.on = true; }
    @org.junit.After public void shotsOff() { ZzShotTest.on = false; }
}
