/*
 * Loads a class-path properties resource, runs a query on a new connection, and closes a result
 * set together with its statement and connection. doSelect leaves the connection open, so every
 * result it returns must go through close.
 */
package com.dao;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public class DBConn {
	//从类路径读取配置文件
	public Properties PropertiesUtil(String name){
		Properties properties = new Properties();
		try (InputStream in = DBConn.class.getClassLoader().getResourceAsStream(name)) {
			properties.load(in);
		} catch (IOException e) {
			throw new IllegalStateException("配置文件读取失败：" + name, e);
		}
		return properties;
	}

	//加载驱动，连接数据库，执行查询并返回结果集
	public ResultSet doSelect(String sql, String driver, String url, String user, String password) throws SQLException {
		try {
			// A missing driver surfaces as SQLException, so callers handle a single checked
			// exception type.
			Class.forName(driver);
		} catch (ClassNotFoundException e) {
			throw new SQLException("数据库驱动加载失败：" + driver, e);
		}
		Connection con = DriverManager.getConnection(url, user, password);
		try {
			return con.createStatement().executeQuery(sql);
		} catch (SQLException e) {
			con.close();  //查询失败时关闭连接
			throw e;
		}
	}

	//关闭结果集、语句和连接（查询失败时rs为null）
	public void close(ResultSet rs) throws SQLException {
		if(rs == null){
			return;
		}
		// Fetched before closing anything, since JDBC calls on a closed result set throw.
		Statement st = rs.getStatement();
		Connection con = st.getConnection();
		rs.close();
		st.close();
		con.close();
	}
}
