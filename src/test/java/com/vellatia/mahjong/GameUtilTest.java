package com.vellatia.mahjong;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.umeng.analytics.AnalyticsConfig;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity, already
     * created, started and resumed by setup().
     */
    ActivityController<AppActivity> controller = Robolectric.buildActivity(AppActivity.class).setup();
    AppActivity activity = controller.get();

    @After
    public void destroy() {
        // Pausing first releases the wake lock; after destroy no receiver may remain, so any test
        // that leaves one registered fails here.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(activity.getApplication()).getRegisteredReceivers().isEmpty());
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Fixed placeholder keys for every SDK; mode 2 becomes GameUtil.COMPILE_MODE, as the analytics
     * test checks, and only the Umeng key and the channel vary between callers.
     */
    static void initAppKey(String sdkAppKey, String channelID) {
        GameUtil.initAppKey(2, sdkAppKey, "qq-id", "qq-key", "wx-key", "wx-secret", "bugly-id", "bugly-key",
                "sms-key", "sms-secret", channelID, "3");
    }

    // Idles the main looper until the condition holds, for five seconds at most.
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a condition that is still false after five seconds
        // fails the test.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void launchHoldsWakeLockWhileResumed() {
        assertSame(activity, GameUtil.mActivity);
        assertTrue(GameUtil.mWakeLock.isHeld());
        controller.pause();
        assertFalse(GameUtil.mWakeLock.isHeld());
        // Resumed again so that the pause, stop and destroy in destroy() start from the same state
        // as in the other tests.
        controller.resume();
    }

    @Test
    public void copyAndPasteString() {
        assertTrue(GameUtil.copyAndPasteString("room 42"));
        assertEquals("room 42", GameUtil.mClipboardManager.getPrimaryClip().getItemAt(0).getText());
        // An empty string is refused with a toast instead of reaching the clipboard.
        assertFalse(GameUtil.copyAndPasteString(""));
        assertToast("拷贝内容为空!");
    }

    @Test
    public void deviceFacts() {
        // Expects a 24-hour HH:mm clock, e.g. 09:05 or 23:59, and rejects 24:00.
        assertTrue(GameUtil.getSystemTime().matches("([01]\\d|2[0-3]):[0-5]\\d"));
        assertTrue(GameUtil.checkPermissions("android.permission.CALL_PHONE"));
        assertFalse(GameUtil.checkPermissions("android.permission.CAMERA"));
        assertFalse(GameUtil.isAndroidEmulator()); // SERIAL is "unknown"
        // The serial match is case-sensitive: lowercase "nox" counts as an emulator, while "Nox"
        // does not.
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "nox");
        assertTrue(GameUtil.isAndroidEmulator());
        ReflectionHelpers.setStaticField(Build.class, "SERIAL", "Nox");
        assertFalse(GameUtil.isAndroidEmulator());
    }

    @Test
    public void phone() {
        GameUtil.phone("10086");
        assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());
        GameUtil.phone("");
        assertToast("电话号码不能为空!");
        // With no SIM the call is refused; the intent from the first call was already taken above,
        // so the null below shows that neither the empty number nor the absent SIM started a call.
        shadowOf(GameUtil.mTelephonyManager).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        GameUtil.phone("10086");
        assertToast("请插入SIM卡!");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void showMsg() {
        // Codes 6001 and 9000 have fixed texts, other codes show "code, memo", and a null code has
        // its own toast.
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

    @Test
    public void receiversTrackBatteryAndNetwork() {
        // A level of 30 on a scale of 60 should read as 50 percent.
        activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 30).putExtra(BatteryManager.EXTRA_SCALE, 60));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50, GameUtil.getBatteryLevel());
        // A type of -1 means no active network: a null NetworkInfo, which should give the
        // disconnect toast.
        int[] types = {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE, -1};
        String[] toasts = {Constant.wifi_connect, Constant.wwan_connect, Constant.network_disconnect};
        for (int i = 0; i < 3; i++) {
            shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(types[i] < 0 ? null
                    : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
            activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();
            assertToast(toasts[i]);
        }
    }

    @Test
    public void initAppKeyStartsAnalytics() throws InterruptedException {
        // An empty key is refused before the analytics SDK starts, so the channel stays unset.
        initAppKey("", "huawei");
        assertToast(Constant.appkey_cannot_be_empty);
        assertNotEquals("huawei", AnalyticsConfig.getChannel(activity));
        // The jar takes the manifest's UMENG_APPKEY over any other.
        initAppKey(activity.getString(R.string.umeng_appkey), "huawei");
        assertEquals(2, GameUtil.COMPILE_MODE);
        assertEquals(activity.getString(R.string.umeng_appkey), AnalyticsConfig.getAppkey(activity));
        assertEquals("huawei", AnalyticsConfig.getChannel(activity));
        GameUtil.setAccount("alice", "wx");
        // The analytics jar keeps the signed-in account in this preferences file under au_u and
        // au_p; the write lands later, hence the await.
        SharedPreferences user = activity.getSharedPreferences("mobclick_agent_user_" + activity.getPackageName(), 0);
        await(() -> "alice".equals(user.getString("au_u", null)));
        assertEquals("wx", user.getString("au_p", null));
    }

    @Test
    public void thirdLoginAndShare() {
        // Without the com.tencent.mm package the login asks for WeChat to be installed; once it is
        // there, the stub sign-in service fails, giving the authorisation-failure toast.
        GameUtil.thirdLogin(Constant.WeChatPlatform);
        assertToast(Constant.install_wechat_client);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        GameUtil.thirdLogin(Constant.WeChatPlatform);
        assertToast(Constant.authorize_fail);
        // An empty title is refused; a complete share reaches the stub ShareAction, which always
        // reports an error.
        GameUtil.thirdShare("", "text", "", "", Constant.WeChatPlatform);
        assertToast(Constant.share_cannot_be_empty);
        GameUtil.thirdShare("title", "text", "http://img", "http://link", Constant.WechatTimeLinePlatform);
        assertToast(Constant.share_fail);
    }

    @Test
    public void thirdPayShowsUnpaidAnswer() throws InterruptedException {
        // The stub PayTask answers status 4000 with its memo, which shows as "4000, no payment was
        // made"; the toast comes later, hence the await.
        GameUtil.thirdPay("order", Constant.AlipayPlatform);
        await(() -> "4000, no payment was made".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void smsSecurityCode() {
        // Keys are set first; the stub SMSSDK then logs each code under the SMSSDK tag.
        initAppKey("umeng-appkey", "vellatia");
        GameUtil.getSmsSecurityCode("13800000000");
        assertToast("验证码已发送!");
        // The logged line ends with the four-digit code, so its last four characters are what the
        // user would type.
        String sent = ShadowLog.getLogsForTag("SMSSDK").get(0).msg;
        GameUtil.verifySmsSecurityCode("13800000000", "x");
        assertToast("验证码错误!");
        GameUtil.verifySmsSecurityCode("13800000000", sent.substring(sent.length() - 4));
        assertToast("验证码验证成功!");
        GameUtil.getSmsSecurityCode("");
        assertToast(Constant.phone_number_cannot_be_empty);
    }
}
