/*
 * Holds process-wide mutable settings (base endpoints and a code string) and turns numeric order
 * status codes into display labels. Both label methods switch over the same codes 19 to 59. They
 * differ in two ways: the detailed one shows 25 as a first-installment label instead of paid, and
 * it also knows 63 and 64. Any other value, including 0 or a negative number, falls through to the
 * unknown label. ServerListCallback overwrites websiteUrl at runtime, so readers see whatever the
 * last server-list reply set.
 */
package com.example.main;

public class AppConfig {

    /**
     * These fields are non-final statics. Every caller that builds a request by concatenating
     * serverUrl with an action path reads the current value: login, device registration, the
     * version check and the server list. Any assignment here therefore changes all later requests.
     */
    public static String serverUrl = "http://203.0.113.10:8080/FdServer/";
    public static String serverIp = "203.0.113.10";
    public static String fileServerUrl = "http://203.0.113.10:8080/FdFileServer/";
    public static String websiteUrl = "http://www.sample.example/";
    public static String smsCode = "sample";

    /**
     * 根据状态值获取显示文本
     */
    public static String getOrderStatusText(int status) {
        // This default is returned when no case matches; for example, status 40 yields the unknown
        // label.
        String statusText = "未知";
        switch (status) {
            case 19:
                statusText = "未支付";
                break;
            case 25:
                statusText = "已支付";
                break;
            case 39:
                statusText = "科目一";
                break;
            case 45:
                statusText = "科目二";
                break;
            case 49:
                statusText = "科目三";
                break;
            case 55:
                statusText = "科目四";
                break;
            case 59:
                statusText = "已领证";
                break;
        }
        return statusText;
    }

    /**
     * 根据状态值获取显示文本(详细的，含首批款与佣金显示)
     */
    public static String getDetailedStatusText(int status) {
        // This is the same table as getOrderStatusText except that 25 gets the first-installment
        // label and the two commission codes 63 and 64 are added.
        String statusText = "未知";
        switch (status) {
            case 19:
                statusText = "未支付";
                break;
            case 25:
                statusText = "首批款";
                break;
            case 39:
                statusText = "科目一";
                break;
            case 45:
                statusText = "科目二";
                break;
            case 49:
                statusText = "科目三";
                break;
            case 55:
                statusText = "科目四";
                break;
            case 59:
                statusText = "已领证";
                break;
            case 63:
                statusText = "Sample佣金";
                break;
            case 64:
                statusText = "佣金返还";
                break;
        }
        return statusText;
    }

}
