package com.vellatia.mahjong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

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
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotSame(GameUtil.mNetworkReceiver, wrapper.broadcastReceiver);
            assertNotSame(GameUtil.mBatteryReceiver, wrapper.broadcastReceiver);
        }
    }
}
