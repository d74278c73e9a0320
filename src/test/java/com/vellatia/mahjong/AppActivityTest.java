package com.vellatia.mahjong;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    @Test
    public void launchHoldsWakeLockWhileResumed() {
        ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).create();
        assertSame(controller.get(), GameUtil.mActivity);
        controller.start().resume();
        assertTrue(GameUtil.mWakeLock.isHeld());
        controller.pause();
        assertFalse(GameUtil.mWakeLock.isHeld());
        controller.stop().destroy();
    }
}
