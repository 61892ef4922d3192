/*
 * Holds the integer command codes shared with the native side, plus a string prefix. The CMD_CTJ
 * codes are the ones compared with == in AndroidApi's CppToJava and CppToJavaGetStr, so each code
 * must differ from the others checked in the same method. CMD_JTC_ADVERTISEMENT2 is the code sent
 * back through sayHello.
 */
package com.fenvelix.fish2.online;

public class Content {

    public static final int CMD_CTJ_PAY = 20100;
    public static final int CMD_CTJ_PAY_FAILD_REQ = 20101;
    public static final int CMD_CTJ_WX = 10280;
    public static final int CMD_CTJ_WX_FRIEND = 10281;
    public static final int CMD_CTJ_ACTIVE_USER = 20107;
    public static final int CMD_CTJ_FACEBOOK_ROOM = 20119;
    public static final int CMD_CTJ_FACEBOOK_LANGUAGE = 20118;
    public static final int CMD_CTJ_FACEBOOK_ENTER = 20201;
    public static final int CMD_CTJ_GET_LANGUAGE = 20200;
    /**
     * Has the same value as CMD_CTJ_PAY, so the two can be told apart only by the direction of the
     * call.
     */
    public static final int CMD_JTC_PAY = 20100;
    public static final int CMD_JTC_ADVERTISEMENT = 20105;
    public static final int CMD_JTC_HW_PAY = 20113;
    public static final int CMD_JTC_HW_PAY_ERROR = 20114;
    public static final int CMD_JTC_WX = 10280;
    public static final int CMD_JTC_WX_FRIEND = 10281;
    public static final int CMD_JTC_ADVERTISEMENT2 = 20120;


    public static final int CMD_CTJ_OPEN_URL = 20111;


    public static final int CMD_CTJ_CLOSE_SMALL_WEB = 20115;
    /**
     * Shares 20114 with CMD_JTC_HW_PAY_ERROR.
     */
    public static final int CMD_CTJ_OPEN_SMALL_WEB = 20114;
    public static final int CMD_CTJ_REMOVE_SMALL_WEB = 20116;
    public static final int CMD_CTJ_SHOW_LOG = 80101;
    public static final int CMD_CTJ_WRITE_LOG = 80100;

    public static final int CMD_CTJ_COPY = 120;   //复制到剪切板
    public static final int CMD_CTJ_PASTE = 5241; //获取剪切板内容

    public static final int CMD_CTJ_CUST = 20109;   //打开Facebook主页
    public static final int CMD_CTJ_BUNDLE_ID = 5243;   //获取包名
    public static final int CMD_CTJ_IDFA = 5244;  //获取唯一标识符
    public static final int CMD_CTJ_VERSION = 5242;  //获取版本
    public static final int CMD_CTJ_WIFI = 5240;  //获取网络
    public static final int CMD_CTJ_EXIT = 20102;  //应用退出
    public static final int CMD_CTJ_OFFSET = 5247;  //时间戳随机数


    /**
     * Prefixed by AndroidApi to the device id, the version name and the timestamp string.
     */
    public final static String PAYTYPE = "815";

}
