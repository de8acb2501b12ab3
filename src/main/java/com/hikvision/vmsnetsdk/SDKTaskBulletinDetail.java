package com.hikvision.vmsnetsdk;

/**
 * Adds alarm media, operator, creation time and position to the bulletin detail; the constructor
 * replaces nulls with empty strings and zeros.
 */
public class SDKTaskBulletinDetail extends SDKBulletinDetail {
/**
* 功能描述: 报警图片
* 约束:
*/
	public String ThumbPicUrl;
/**
* 功能描述: 抓拍录像路径
* 约束:
*/
	public String MediaUrl;

/**
* 功能描述: 操作员Id
* 约束:
*/
	public String OperatorID; 
/**
* 功能描述: 生成时间
* 约束:
*/
	public long CreateTime;
/**
* 功能描述: 报警的经度
* 约束:
*/
	public double longitude; 
/**
* 功能描述: 报警的纬度
* 约束:
*/
	public double   latitude;
	public SDKTaskBulletinDetail()
	{
		ThumbPicUrl = "";
		MediaUrl = "";
		OperatorID = "";
		CreateTime = 0; 
		longitude  = 0.0;
		latitude   = 0.0;
	}  
}
