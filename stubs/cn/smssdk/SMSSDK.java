// Stand-in for Mob's SMSSDK, whose server can't be had here: it makes each code and logs it.
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 1;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 2;
    public static final int RESULT_COMPLETE = 1;
    public static final int RESULT_ERROR = 0;

    private static EventHandler sHandler;
    private static final Map<String, String> sCodes = new HashMap<>();

    public static void initSDK(Context context, String appKey, String appSecret) {
    }

    public static void registerEventHandler(EventHandler handler) {
        sHandler = handler;
    }

    public static void getVerificationCode(String country, String phone) {
        // The code is made and logged here instead of being sent by SMS, as Mob's service does.
        String code = String.format("%04d", new SecureRandom().nextInt(10000));
        sCodes.put(country + phone, code);
        Log.i("SMSSDK", "+" + country + " " + phone + ": " + code);
        sHandler.afterEvent(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, true);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code.equals(sCodes.get(country + phone))) {
            sHandler.afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, phone);
        } else {
            sHandler.afterEvent(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable("验证码错误!"));
        }
    }
}
