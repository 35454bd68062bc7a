// Stand-in for the maker's common module (not served): the app's name and company.
package com.brarefen.common.utils;

public class AppConfigInfo {
    public static String APP_NAME = "解压助手";
    public static String APP_COMPANY = "示例软件工作室";
}
