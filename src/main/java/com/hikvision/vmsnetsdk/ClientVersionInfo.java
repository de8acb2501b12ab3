package com.hikvision.vmsnetsdk;

/**
 * Plain holder for a version description and a download address; both start as null and are only
 * package-visible.
 */
public class ClientVersionInfo {
/**
* 功能描述: 版本信息描述描述
* 约束:
*/
String versionDesc = null;
/**
* 功能描述: 版本下载地址
* 约束:
*/
String downloadAddr = null;

}
