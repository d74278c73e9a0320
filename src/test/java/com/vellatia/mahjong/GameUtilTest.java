package com.vellatia.mahjong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {
    ActivityController<AppActivity> controller;
    AppActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    void broadcast(Intent intent) {
        activity.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void receiversTrackBatteryAndNetwork() {
        broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        assertEquals(50, GameUtil.getBatteryLevel());
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, -1};
        String[] toasts = {Constant.wifi_connect, Constant.wwan_connect, Constant.network_disconnect};
        for (int i = 0; i < 3; i++) {
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(types[i] < 0 ? null
                    : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            broadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertToast(toasts[i]);
        }
    }

    @Test
    public void copyAndPasteString() {
        assertTrue(GameUtil.copyAndPasteString("room 42"));
        assertEquals("room 42", GameUtil.mClipboardManager.getPrimaryClip().getItemAt(0).getText());
        assertFalse(GameUtil.copyAndPasteString(""));
        assertToast("拷贝内容为空!");
    }

    @Test
    public void deviceFacts() {
        shadowOf(GameUtil.mTelephonyManager).setDeviceId("356938035643809");
        ShadowBuild.setModel("MI 8");
        assertEquals("356938035643809", GameUtil.getDeviceID());
        assertEquals("MI 8", GameUtil.getDeviceModel());
        assertTrue(GameUtil.getSystemTime().matches("([01]\\d|2[0-3]):[0-5]\\d"));
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "nox");
        assertTrue(GameUtil.isAndroidEmulator());
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "Nox");
        assertFalse(GameUtil.isAndroidEmulator());
    }

    @Test
    public void checkPermissionsFollowsManifest() {
        assertTrue(GameUtil.checkPermissions("android.permission.CALL_PHONE"));
        assertFalse(GameUtil.checkPermissions("android.permission.CAMERA"));
    }

    @Test
    public void phone() {
        GameUtil.phone("10086");
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        GameUtil.phone("");
        assertToast("电话号码不能为空!");
        shadowOf(GameUtil.mTelephonyManager).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        GameUtil.phone("10086");
        assertToast("请插入SIM卡!");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showMsgToasts() {
        GameUtil.showMsg("cancel", "6001", "");
        assertToast("用户取消!");
        GameUtil.showMsg("fail", "4000", "timeout");
        assertToast("4000, timeout");
        GameUtil.showMsg("success", "9000", "");
        assertToast("支付成功,请进入保险箱查看!");
        GameUtil.showMsg("invalid", "4001", "bad order");
        assertToast("4001, bad order");
        GameUtil.showMsg("fail", null, "timeout");
        assertToast("支付结果为空!");
    }
}
