/*
 * Bridges the cocos2d-x C++ side and Android. C++ calls CppToJava for actions with no result and
 * CppToJavaGetStr for string queries, choosing the action by comparing the command against Content
 * codes; Java reports back through the native sayHello. IniAndroidApi must run first, because most
 * helpers use the stored mainActivity for the package manager, system services and starting
 * activities. Clipboard access and the locale come from statics in MainActivity. The device id,
 * the version and the timestamp string are all prefixed with Content.PAYTYPE.
 */
package com.fenvelix.fish2.online;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;

import java.util.Random;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AndroidApi {

    /**
     * Null until IniAndroidApi stores the running activity.
     */
    public static Cocos2dxActivity mainActivity = null;

    // native方法，会回调到c++
    public static native String sayHello(int icommand, String szParam);

    // 此方法会被c++调用
    public static void CppToJava(int icommand, String szParam) {
        // Every command is logged before it is dispatched.
        Log.e("shh", "icommand:" + icommand + ",szParam:" + szParam);
        if (icommand == Content.CMD_CTJ_PAY) {
            // A new GGPay is made on each call, but the purchase data it keeps is held in static
            // fields.
            GGPay ggPay = new GGPay();
            ggPay.sendPay(szParam);
        } else if (icommand == Content.CMD_CTJ_COPY) {
            copy(szParam);
        } else if (icommand == Content.CMD_CTJ_EXIT) {
            AndroidApi.mainActivity.finish();
        } else if (icommand == Content.CMD_CTJ_CUST) {
            // Opens the page through an ACTION_VIEW intent, with the app link when the Facebook
            // app is installed and the web address otherwise.
            launchAppDetail(getFacebookPageURL(MainActivity.getInstance(), "https://www.facebook.com/ExampleGamePage"));
        }
    }

    // 此方法会被c++调用,有返回参数
    public static String CppToJavaGetStr(int icommand, String szParam) {
        // Unmatched commands return this empty string, and so does a paste when the clipboard
        // holds no text.
        String szReturn = "";
        if (icommand == Content.CMD_CTJ_WIFI) {
            szReturn = GetNetStatusName();
        } else if (icommand == Content.CMD_CTJ_BUNDLE_ID) {
            // Returns a fixed package name rather than reading it from the context; it matches
            // BuildConfig.APPLICATION_ID.
            return "com.jxyuanshi.fish4";
        } else if (icommand == Content.CMD_CTJ_IDFA) {
            szReturn = getDeviceid();
        } else if (icommand == Content.CMD_CTJ_PASTE) {
            CharSequence text = MainActivity.clipboardManager.getText();
            if (text != null) {
                return text.toString();
            }
        } else if (icommand == Content.CMD_CTJ_VERSION) {
            szReturn = getVersion();
        } else if (icommand == Content.CMD_CTJ_OFFSET) {
            // PAYTYPE, the current millis and a random number in 0 to 999 are joined as text with
            // no padding, so with millis 1700000000000 and 42 the result is "815170000000000042",
            // and its length varies with the random part.
            szReturn = Content.PAYTYPE + System.currentTimeMillis() + new Random().nextInt(1000);
        } else if (icommand == Content.CMD_CTJ_GET_LANGUAGE) {
            szReturn = getLanId(MainActivity.locale);
        }
        return szReturn;
    }


    /**
     * 获取社交主页
     */

    public static String getFacebookPageURL(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the Facebook app is not installed,
            // which sends control to the catch.
            int versionCode = packageManager.getPackageInfo("com.facebook.katana", 0).versionCode;
            if (String.valueOf(versionCode) != null) {
                return "fb://page/" + "YOUR_FACEBOOK_PAGE_ID";
            } else {
                return url; //normal web url
            }
        } catch (PackageManager.NameNotFoundException e) {
            return url; //normal web url
        }
    }

    public static void launchAppDetail(String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // If no installed app can handle the uri, the ActivityNotFoundException is logged and
            // the call returns quietly.
            AndroidApi.mainActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("shh", e.getMessage());
        }

    }

    /**
     * 获取地区代码，不在列表中的返回"ohters"
     */
    public static String getLanId(String locale) {
        String lan = "";
        // The match is case-sensitive, so "US" is returned as is while "us" gives "ohters".
        // Because this is a switch on a String, a null locale throws NullPointerException.
        switch (locale) {
            case "RU":
            case "CN":
            case "IN":
            case "IT":
            case "FR":
            case "DE":
            case "US":
            case "GB":
            case "KR":
            case "JP":
            case "AU":
            case "KH":
            case "ID":
            case "NZ":
            case "MY":
            case "PH":
            case "GR":
            case "TH":
                lan = locale;
                break;
            default:
                lan = "ohters";
                break;
        }
        return lan;
    }

    /**
     * 设备id
     */
    public static String getDeviceid() {
        // trim runs after the "815" prefix is added, so it can remove only trailing whitespace of
        // the device id.
        return (Content.PAYTYPE + new DeviceFactory(AndroidApi.mainActivity).getDeviceid()).trim();
    }

    /**
     * 版本
     */
    public static String getVersion() {
        String version = "";
        try {
            PackageManager pm = AndroidApi.mainActivity.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(AndroidApi.mainActivity.getPackageName(), 0);
            // Any failure leaves version empty, so callers get "" rather than a bare "815".
            version = Content.PAYTYPE + packageInfo.versionName;
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * 音频
     */
    public static boolean muteAudioFocus(Context context, boolean mute) {
        if (context == null) {
            return false;
        }
        // mute true asks for transient focus on the music stream, which pauses other players;
        // false abandons it. The result is true only when the request was granted, and a null
        // context gives false.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        boolean isFocus;
        if (mute) {
            // true means the request or release was granted.
            isFocus = audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            isFocus = audioManager.abandonAudioFocus(null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        return isFocus;

    }

    /**
     * 网络
     */
    public static String GetNetStatusName() {
        ConnectivityManager manager = (ConnectivityManager) AndroidApi.mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A missing, unavailable or unconnected network all give "NO NETWORK".
        if (info == null || !info.isAvailable() || !info.isConnected()) {
            return "NO NETWORK";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        } else {
            // Every connected type other than Wi-Fi is reported as "3G/GPRS".
            return "3G/GPRS";
        }
    }

    public static String GetNetType() {
        ConnectivityManager manager = (ConnectivityManager) AndroidApi.mainActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (null == info) {
            // Returns the code as a string: -1 for no network, 1 for mobile, 0 for Wi-Fi and -1
            // for any other type. Unlike GetNetStatusName it does not check whether the network is
            // connected.
            return String.valueOf(-1);
        }
        int iType = -1;
        switch (info.getType()) {

            case ConnectivityManager.TYPE_MOBILE:
                iType = 1;
                break;

            case ConnectivityManager.TYPE_WIFI:
                iType = 0;
                break;

            default:
                break;
        }
        return String.valueOf(iType);
    }

    public static void copy(String szParam) {
        MainActivity.clipboardManager.setText(szParam);
    }


    /**
     * Must be called before any command that uses mainActivity is dispatched.
     */
    public static void IniAndroidApi(Cocos2dxActivity activity, Class<?> mainClass) {
        AndroidApi.mainActivity = activity;
    }

}
