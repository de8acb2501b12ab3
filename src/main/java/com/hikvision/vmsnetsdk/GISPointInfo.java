package com.hikvision.vmsnetsdk;

/**
* 功能描述: 地图点信息
* 约束:
*/
public class GISPointInfo {
/**
* 功能描述: 地图点信息类型
* 约束:
*/
public static final int POINT_TYPE_ALL = 0; /**<全部类型点*/
/**
 * Point-type codes for pointType; 0 matches every type, so it is a filter value, not a real point
 * kind.
 */
public static final int POINT_TYPE_CAMERA = 1;/**<摄像机点*/
public static final int POINT_TYPE_ALARMIN = 2;/**<报警输入点*/
public static final int POINT_TYPE_ALARMOUT = 3;/**<报警输出点*/
public static final int POINT_TYPE_INTERST = 4;  /**< 兴趣点*/
	/** 功能描述: 点标识
	约束:
	*/
	public int pointID;
	/** 功能描述: 点类型
	约束: 0:全部,1:摄像机,2:报警输入,3:报警输出 4:地图兴趣点
	*/
	public int pointType;
	/** 功能描述: 点名称
	约束:
	*/
	public String pointName = null;
	/** 功能描述: 所属中心ID
	约束:
	*/
	public int controlUnitID;
	
	 /**功能描述:关联设备ID,目前没用 
	  * 约束: 摄像机(编码点)为摄像机循环编号，报警输入点为报警输入循环编号
	  *      报警输出点为报警输出循环编号，兴趣点为(-1)无意义
	  */
	public int objID;
	
	/** 功能描述:关联设备名称,目前没用 
	  * 约束:获取的时候此字段无意义
	  */
	public String objName = null;
	
	/** 功能描述: 所在位置的经度（乘于10^6）
	约束:
	*/
	public int longitude;
	
	/** 功能描述: 所在位置的纬度（乘于10^6）
	约束:
	*/
	public int latidude;
	
	/** 功能描述: 点简介信息
	约束:
	*/
	public String remark = null;
}
