/*
 * Acts as the static bridge between the game and Android services plus third-party SDKs: Umeng
 * analytics and social, Bugly, SMSSDK and Alipay. initGameModule must run first, because it stores
 * the activity and context in static fields and registers network and battery receivers that most
 * other methods depend on. initAppKey then configures the SDKs. Login, share and pay select a
 * platform through the codes in Constant, and they report results as toasts or through the native
 * thirdLoginCallback. The lifecycle hooks hold a wake lock between resume and pause, and they
 * unregister the receivers on destroy.
 */
package com.vellatia.mahjong;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.alipay.sdk.app.PayTask;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

public class GameUtil {
	
	/**
	 * Null until initGameModule runs; several methods return early on null, while others
	 * dereference it directly.
	 */
	public static Activity mActivity = null;
	public static Context mContext = null;
	
	/**
	 * Percentage 0 to 100, written by BatteryStatusReceiver on each battery broadcast; 0 until the
	 * first one arrives.
	 */
	public static int mBatteryLevel = 0;
	
	public static PowerManager mPowerManager = null;
	public static TelephonyManager mTelephonyManager = null;
	public static ClipboardManager mClipboardManager = null;
	public static PowerManager.WakeLock mWakeLock = null;
	public static NetworkStatusReceiver mNetworkReceiver = null;
	public static BatteryStatusReceiver mBatteryReceiver = null;
	
	public static int COMPILE_MODE = 0;
	/**
	 * isAndroidEmulator matches Build.SERIAL exactly, and case-sensitively, against these entries.
	 */
	public static String[] known_emulator_serial = {"nox","android"};
	
	
	//初始化函数
	public static void initGameModule(Activity act, Context ctx) {
		
		// The activity is stored before the getSystemService calls below, because they go through
		// mActivity.
		mActivity = act;
		mContext = ctx;
		
		mTelephonyManager = (TelephonyManager)mActivity.getSystemService(Context.TELEPHONY_SERVICE);
		mClipboardManager = (ClipboardManager)mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
		mPowerManager = (PowerManager)mActivity.getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on. onResume acquires it and onPause releases it, so the
		// two calls must stay paired.
		mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
		mNetworkReceiver = new NetworkStatusReceiver();
		// Both receivers are registered on the activity, so onDestory must unregister both.
		mActivity.registerReceiver(mNetworkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		mBatteryReceiver = new BatteryStatusReceiver();
		mActivity.registerReceiver(mBatteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}
	
	//初始化第三方AppKey
	public static void initAppKey(final int compileMode,
                                  final String sdkAppKey,
								  final String qqAppID,
								  final String qqAppKey,
								  final String wechatAppKey,
								  final String wechatAppSecret,
								  final String buglyAppID,
								  final String buglyAppKey,
								  final String smsAppKey,
								  final String smsAppSecret,
								  final String channelID,
								  final String versionCode) {
		// The mode is stored before the key check, so it is set even when the rest of the setup
		// aborts.
		COMPILE_MODE = compileMode;
		// An empty analytics key skips all the remaining setup: crash reporting, the QQ and WeChat
		// config and SMS, not only analytics.
		if(sdkAppKey.isEmpty()) {
			showToast(Constant.appkey_cannot_be_empty);
			return;
		}
		MobclickAgent.startWithConfigure(new MobclickAgent.UMAnalyticsConfig(mContext, sdkAppKey, channelID));
		CrashReport.initCrashReport(mContext, buglyAppID, false);
		CrashReport.setAppVersion(mContext, versionCode);
		PlatformConfig.setQQZone(qqAppID, qqAppKey);
		PlatformConfig.setWeixin(wechatAppKey, wechatAppSecret);
		SMSSDK.initSDK(mContext, smsAppKey, smsAppSecret);
		// Results are posted to the UI thread before a toast is shown. An error casts data to
		// Throwable. Any non-error event other than a code request is reported as a successful
		// verification.
		SMSSDK.registerEventHandler(new EventHandler() {
			@Override
			public void afterEvent(final int event, final int result, final Object data) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(result == SMSSDK.RESULT_ERROR) {
							showToast(((Throwable)data).getMessage());
						} else if(event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
							showToast("验证码已发送!");
						} else {
							showToast("验证码验证成功!");
						}
					}
				});
			}
		});
	}

	//获取短信验证码
	public static void getSmsSecurityCode(final String phone) {
		if(phone.isEmpty()) {
			showToast(Constant.phone_number_cannot_be_empty);
			return;
		}
		// The code is requested with country code 86. The outcome arrives in the event handler
		// registered by initAppKey.
		SMSSDK.getVerificationCode("86", phone);
	}
	
	//发送短信验证码验证
	public static void verifySmsSecurityCode(final String phone,final String code) {
		if(phone.isEmpty()) {
			showToast(Constant.phone_number_cannot_be_empty);
			return;
		}
		SMSSDK.submitVerificationCode("86", phone, code);
	}
	
	//设置用户账号
    public static void setAccount(final String account, final String platform) {

        if(account.isEmpty()) {
            return;
        }
        if(mActivity == null) {
            return;
        }
        // An empty account, or an activity that isn't set yet, skips the sign-in. Otherwise the
        // sign-in is recorded on the UI thread.
        mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				MobclickAgent.onProfileSignIn(platform, account);
			}
		});
	}

	//第三方登录(微信或QQ)
    public static void thirdLogin(final int platformIndex) {
		// isClientReady returns false silently for codes that don't map to a share platform, and
		// shows an install prompt when the client is missing.
		if(!isClientReady(platformIndex)) {
			return;
		}
		UMShareAPI.get(mActivity).getPlatformInfo(mActivity, toShareMedia(platformIndex), new UMAuthListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
				// The native side receives a status of "success", "fail" or "cancel". Only the uid
				// entry of the profile map is passed on. A failure passes the throwable's message,
				// and a cancel passes empty strings.
				thirdLoginCallback("success", "", data.get("uid"));
				showToast(Constant.authorize_success);
			}

			@Override
			public void onError(SHARE_MEDIA platform, int action, Throwable t) {
				thirdLoginCallback("fail", t.getMessage(), "");
				showToast(Constant.authorize_fail);
			}

			@Override
			public void onCancel(SHARE_MEDIA platform, int action) {
				thirdLoginCallback("cancel", "", "");
				showToast(Constant.authorize_cancel);
			}
		});
	}
	
	//第三方分享(微信或QQ)
    public static void thirdShare(final String title, final String text, final String imageUrl, final String goalUrl, final int platformIndex) {
		// Only title and text are required; imageUrl and goalUrl go to the SDK unchecked.
		if(title.isEmpty() || text.isEmpty()) {
			showToast(Constant.share_cannot_be_empty);
			return;
		}
		if(!isClientReady(platformIndex)) {
			return;
		}
		new ShareAction(mActivity).setPlatform(toShareMedia(platformIndex)).withTitle(title).withText(text)
				.withTargetUrl(goalUrl).withMedia(new UMImage(mActivity, imageUrl)).setCallback(new UMShareListener() {
			@Override
			public void onStart(SHARE_MEDIA platform) {
			}

			@Override
			public void onResult(SHARE_MEDIA platform) {
				showToast(Constant.share_success);
			}

			@Override
			public void onError(SHARE_MEDIA platform, Throwable t) {
				showToast(Constant.share_fail);
			}

			@Override
			public void onCancel(SHARE_MEDIA platform) {
				showToast(Constant.share_cancel);
			}
		}).share();
	}

	/**
	 * For example, WeChat (3) without the app installed shows the WeChat install prompt, because 3
	 * > QZonePlatform (2). Alipay (5) and unknown codes map to no share platform, so they return
	 * false with no toast.
	 */
	private static boolean isClientReady(final int platformIndex) {
		if(toShareMedia(platformIndex) == null) {
			return false;
		}
		if(isClientInstalled(platformIndex)) {
			return true;
		}
		showToast(platformIndex <= Constant.QZonePlatform ? Constant.install_qq_client : Constant.install_wechat_client);
		return false;
	}

	/**
	 * Alipay and unknown codes return null, and callers treat that as "not supported".
	 */
	private static SHARE_MEDIA toShareMedia(final int platformIndex) {
		switch(platformIndex) {
			case Constant.QQPlatform: return SHARE_MEDIA.QQ;
			case Constant.QZonePlatform: return SHARE_MEDIA.QZONE;
			case Constant.WeChatPlatform: return SHARE_MEDIA.WEIXIN;
			case Constant.WechatTimeLinePlatform: return SHARE_MEDIA.WEIXIN_CIRCLE;
			default: return null;
		}
	}
	

	//第三方支付(如支付宝)
    public static void thirdPay(final String orderString, final int payWay) {
		// Only the Alipay code (5) is handled; any other payWay is ignored without a message.
		if(payWay != Constant.AlipayPlatform) {
			return;
		}
		// The SDK must not pay on the UI thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				// payV2 blocks until the payment flow ends. That is why it runs on this worker
				// thread, and why the result is handed back to the UI thread for the toast.
				final Map<String, String> result = new PayTask(mActivity).payV2(orderString, true);
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String status = result.get("resultStatus");
						// "9000" maps to success, "6001" to cancel, and any other status to fail.
						// For a failure, showMsg shows the status and memo, e.g. "4000, " followed
						// by the memo.
						String title = status.equals("9000") ? "success" : status.equals("6001") ? "cancel" : "fail";
						showMsg(title, status, result.get("memo"));
					}
				});
			}
		}).start();
	}

	//复制粘贴
    public static boolean copyAndPasteString(final String copyString) {
		// The result is true only when the clip was set. A missing clipboard manager or an empty
		// string gives a toast and false.
		boolean success = false;
		if(mClipboardManager == null) {
			showToast("内容复制失败!");
		} else {
			if (copyString.isEmpty()) {
				showToast("拷贝内容为空!");
			} else {
				ClipData clip = ClipData.newPlainText("text", copyString);
				mClipboardManager.setPrimaryClip(clip);
				success = true;
			}
		}
		return success;
	}
	
	//获取设备ID
    public static String getDeviceID() {
		String deviceID;
		if(mTelephonyManager == null) {
			deviceID = "no deviceid!";
		} else {
			deviceID = mTelephonyManager.getDeviceId();
		}
		return deviceID;
	}
	
	//检查权限
	public static boolean checkPermissions(final String permission){
		// Before initGameModule sets mContext, the result is true without any check.
		boolean hasPermission = true;        
		if(mContext != null) {
			PackageManager packageManager = mContext.getPackageManager();  
			if (packageManager.checkPermission(permission, mContext.getPackageName()) != PackageManager.PERMISSION_GRANTED) {      
			    hasPermission = false;    
			} 
		}
		return hasPermission;
	}


	//判断第三方客户端是否安装
    public static boolean isClientInstalled(final int platformIndex) {
		String client;
		// QQ and QZone share one package name, and both WeChat codes share another. Unknown codes
		// return false without a lookup.
		switch(platformIndex) {
			case Constant.QQPlatform: case Constant.QZonePlatform: client = "com.tencent.mobileqq"; break;
			case Constant.WeChatPlatform: case Constant.WechatTimeLinePlatform: client = "com.tencent.mm"; break;
			case Constant.AlipayPlatform: client = "com.eg.android.AlipayGphone"; break;
			default: return false;
		}
		try {
			// getPackageInfo throws NameNotFoundException when the package is absent, which turns
			// the lookup into a boolean.
			mContext.getPackageManager().getPackageInfo(client, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	//检测网络状态
	private static class NetworkStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = manager.getActiveNetworkInfo();
			// No active network, or one that isn't connected, counts as a disconnect. Connected
			// types other than WiFi and mobile show no toast.
			if(info == null || !info.isConnected()) {
				showToast(Constant.network_disconnect);
			} else if(info.getType() == ConnectivityManager.TYPE_WIFI) {
				showToast(Constant.wifi_connect);
			} else if(info.getType() == ConnectivityManager.TYPE_MOBILE) {
				showToast(Constant.wwan_connect);
			}
		}
	}

	//检测电量
	private static class BatteryStatusReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The percentage uses integer division: level 45 with scale 100 gives 45, and level 90
			// with scale 200 also gives 45. Missing extras default to level 0 and scale 100, which
			// gives 0.
			mBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
		}
	}
	
	//检测是否为模拟器
	public static boolean isAndroidEmulator() {
		String serial = Build.SERIAL;
		for(String item : known_emulator_serial) {
			if(item.equals(serial)) {
				return true;
			}
		}
		return false;
	}
	
	//电话函数
    public static void phone(final String phoneNumber){
        // Before initialization the method returns silently. An empty number or an absent SIM card
        // each get a toast instead of a call.
        if(mActivity == null || mContext == null || mTelephonyManager == null) {
			return;
		}
        if(phoneNumber.isEmpty()) {
			showToast(Constant.phone_number_cannot_be_empty);
			return;
		}
		if(mTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
			showToast("请插入SIM卡!");
			return;
		}
        // ACTION_CALL dials at once, with no dialer confirmation, and needs the CALL_PHONE
        // permission.
        Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse("tel:" + phoneNumber));
        mActivity.startActivity(callIntent);
    }
	
	//获取电量
    public static int getBatteryLevel() {
		return mBatteryLevel;
	}
	
	//获取当前系统时间
    public static String getSystemTime() {
		// The time uses 24-hour hours and minutes in the default time zone, e.g. "09:05".
		SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm");
		Date curDate = new Date(System.currentTimeMillis());
		return formatter.format(curDate);
	}
	
	//获取设备型号
    public static String getDeviceModel() {
		return Build.MODEL;
	}
	
	//显示通知信息
    public static void showMsg(String title, String msg1, String msg2) {
		// Any null argument gives the empty-result toast. "fail" and "invalid" show "msg1, msg2".
		// A title not listed here shows nothing.
		if((title == null) || (msg1 == null) || (msg2 == null)){
			showToast("支付结果为空!");
			return;
		}
		if(title.equals("cancel")) {
			showToast("用户取消!");
		} else if(title.equals("fail")) {
			showToast(msg1 + ", " + msg2);
		} else if(title.equals("success")) {
			showToast("支付成功,请进入保险箱查看!");
		} else if(title.equals("invalid")) {
			showToast(msg1 + ", " + msg2); 
		}
	}
	
	//Toast提示信息
    public static void showToast(String prompt) {
		// The native destoryTip runs first, even when the toast is then skipped because
		// initialization hasn't happened.
		destoryTip();
		if((mContext == null) || (mActivity == null)) {
			return;
		}
		Toast.makeText(mContext, prompt, Toast.LENGTH_SHORT).show();
	}

    public static native void destoryTip();
    /**
     * Implemented natively on the game side; it receives the login status, an error message and
     * the platform uid.
     */
    public static native void thirdLoginCallback(String status, String errorMsg, String uid);

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The activity result is forwarded so that Umeng's login and share flows can finish and
        // fire their listeners.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    public static void onStart() {
        if(mActivity == null) {
            return;
        }
    }

    public static void onNewIntent(Intent intent) {
        if(mActivity == null) {
            return;
        }
    }

    public static void onResume() {
        // mWakeLock is dereferenced without a null check, so initGameModule must have run before
        // the first resume.
        mWakeLock.acquire();
        MobclickAgent.onResume(mActivity);
    }

    public static void onPause() {
        mWakeLock.release();
        MobclickAgent.onPause(mActivity);
    }

    public static void onDestory() {
        // After this runs, neither receiver is active unless initGameModule registers them again.
        mActivity.unregisterReceiver(mNetworkReceiver);
        mActivity.unregisterReceiver(mBatteryReceiver);
    }
	
		
}
