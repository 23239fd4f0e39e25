/*
 * Checks a registration record stored in table T_XTKZ. The constructor loads JDBC settings from
 * registered.properties into static fields, and every later DBConn query passes them along, so an
 * instance must be built before any query. VerifyForInt tests the connection and reads the row
 * through getRegistrationInfo. It then decrypts the fields with Encrypt, checks them against the
 * stored MD5, and finally checks the current date, a computer count and a region code, returning a
 * numeric status. VerifyByQyxx and getXzJs reuse the same decryption.
 */
package com.action;

import com.dao.DBConn;
import com.util.Encrypt;
import com.util.MD5;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class Registered {
	/**
	 * These fields are static, so constructing any instance overwrites the settings for all
	 * instances.
	 */
	public static String driver = null;        //数据库驱动
	public static String url = null;           //数据库URL
	public static String user = null;          //数据库用户名
	public static String password = null;      //数据库密码
	public DBConn conn = new DBConn();   //数据库连接对象初始化

	public static void main(String[] args) {
		Registered r = new Registered();
		r.getXzJs();
	}
	
	//构造函数，系统读取配置文件，确认数据库配置
	public Registered(){
		//读取配置文件
		Properties properties = conn.PropertiesUtil("registered.properties");
		//初始化数据库相关参数
		url = properties.getProperty("jdbc.url");
		user = properties.getProperty("jdbc.username");
		password = properties.getProperty("jdbc.password");
		driver = properties.getProperty("jdbc.driver");
	}
	
	// 数据库连接校验
	public boolean testConnection(){
		boolean ms = true;  //判断返回信息的变量
		ResultSet rs = null;  //新建结果集
		try {
		    // Success depends only on the absence of SQLException, and the rows are never read.
		    rs = conn.doSelect("select XZRQ from T_XTKZ", driver, url, user, password);
		    System.out.println("数据库连接成功！");
			} catch (SQLException e) {
		    System.out.println("数据库连接失败！");
		    ms = false;
			} finally {
				try {
					conn.close(rs);  //关闭连接
				} catch (SQLException e) {
		    		e.printStackTrace();
				}
			}
  		return ms;
  	}
	
	//获取注册信息
	public Map getRegistrationInfo(){
		ResultSet rs = null;  //查询结果集
		Map xtkzMap = new HashMap(); //获取查询结果
		try {
		    // Each row overwrites the same four keys, so the last row wins. The map stays empty
		    // when there are no rows or the query fails.
		    rs = conn.doSelect("select XZRQ,XZJS,XZQH,MD5 from T_XTKZ", driver, url, user, password);
		    while(rs.next()){
		    	xtkzMap.put("XZRQ", rs.getString("XZRQ"));
		    	xtkzMap.put("XZJS", rs.getString("XZJS"));
		    	xtkzMap.put("XZQH", rs.getString("XZQH"));
		    	xtkzMap.put("MD5", rs.getString("MD5"));
		    	
		    }
			} catch (SQLException e) {
		    System.out.println("数据库连接失败！");
			} finally {
				try {
					conn.close(rs);  //关闭连接
				} catch (SQLException e) {
		    		e.printStackTrace();
				}
			}
  		return xtkzMap;
	}
	
	//通过输入企业信息进行验证（共通）
	public int VerifyByQyxx(String qydm,String jmqydm,String qymc,String jmqymc){
		int ms = 1;
		// Returns 0 only when both decrypted values equal the plain inputs. A null or empty cipher
		// decrypts to an empty string.
		if(DelPassword(jmqydm).equals(qydm)&&DelPassword(jmqymc).equals(qymc)){
			ms = 0;
		}else{
			ms = 1;
		}
		return ms;
	}
	
	//通过输入企业信息进行验证（服务区中心）
	public int VerifyForInt(int js,String xzqh){
		int ms = 1;  //判断返回信息的变量
		boolean ts = testConnection(); 
		if(ts){
			Map xtkz = getRegistrationInfo();
			if(xtkz.isEmpty()){
				return 1; //数据库注册信息表内无注册信息
			}
			Encrypt pt = new Encrypt();
			String XZRQ = pt.DelPassword(xtkz.get("XZRQ").toString());  //注册日期.解密
			String XZJS = pt.DelPassword(xtkz.get("XZJS").toString());  //注册计算机数量.解密
			String XZQH = pt.DelPassword(xtkz.get("XZQH").toString());  //注册用户/行政区划.解密
			// The MD5 column is not decrypted. It is compared directly with the hash of the three
			// decrypted values concatenated in date, count, region order.
			String MD51 = xtkz.get("MD5").toString();  //MD5
			String MD5String = XZRQ + XZJS + XZQH ;
			MD5 md5 = new MD5(); //MD5校验
			String MD52 = md5.MD5(MD5String);
			if(MD52.equals(MD51)){
				Date d = new Date();
				SimpleDateFormat  f = new SimpleDateFormat("yyyyMMdd");
				String date = f.format(d);
				// Dates are compared as yyyyMMdd integers. The date checks run before the count
				// and region checks, so an expired record reports 5 or 2 even if other fields
				// would also fail.
				if(Integer.valueOf(date) >= Integer.valueOf(XZRQ) + 10){ //授权时间过免费期多于10天
					ms = 5;
				}else if(Integer.valueOf(date) >= Integer.valueOf(XZRQ)){    //授权时间过免费期（10天内有效）
					ms = 2;
				}else if(js > Integer.valueOf(XZJS)){   //提交数据的计算机数量超过限制
					ms = 3;
				}else if(!XZQH.equals(xzqh)){     //提交数据的用户/行政区划与系统指定用户/行政区划不符
					ms = 4;
				}else{  //校验通过
					ms = 0;
				}
			}else{
				ms = 1; //md5校验失败
			}
		}else{
			ms = 1;
		}
		return ms;
	}
	
  //解密
	public static String DelPassword(String str){
  		Encrypt pt = new Encrypt();
  		return pt.DelPassword(str);
  	}
	
	//获取系统运行计算机最大数目
	public int getXzJs(){
		int js = 0;
		Map xtkzMap = getRegistrationInfo();  //获取注册信息
		Encrypt pt = new Encrypt();   //加密解密
		if(!xtkzMap.isEmpty()){
			String XZJS = pt.DelPassword(xtkzMap.get("XZJS").toString());  //注册计算机数量.解密
			// Returns 0 when no registration row exists. A non-numeric decrypted value throws
			// NumberFormatException.
			js = Integer.valueOf(XZJS);
		}
		return js;
	}
}
