/*
 * Exercises Registered against the T_XTKZ table of a MariaDB database reached through Registered's
 * static url, user and password. Rows are written straight through JDBC with date, count and
 * region in AddPassword form and the MD5 column taken as given, so a test can store a matching or
 * mismatched digest. Tests cover an empty table, a readable expired row, an altered row, an
 * unreachable server and differing enterprise codes.
 */
package com.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.util.Encrypt;
import com.util.MD5;

//需先执行 mariadb test < src/main/resources/T_XTKZ.sql
public class RegisteredTest {
	private Registered r;

	//每个测试前后清空注册信息表
	@Before
	@After
	public void clear() throws SQLException {
		r = new Registered();  //读取 registered.properties
		update("delete from T_XTKZ");
	}

	private void update(String sql, String... values) throws SQLException {
		try (Connection con = DriverManager.getConnection(Registered.url, Registered.user, Registered.password);
				PreparedStatement ps = con.prepareStatement(sql)) {
			for (int n = 0; n<values.length; n++){
				// JDBC placeholders count from 1, so values[0] binds the first ?.
				ps.setString(n + 1, values[n]);
			}
			ps.executeUpdate();
		}
	}

	//已过期的注册信息（XZRQ 20200101）
	private void insertExpired(String md5) throws SQLException {
		Encrypt pt = new Encrypt();
		update("insert into T_XTKZ (XZRQ,XZJS,XZQH,MD5) values (?,?,?,?)",
				pt.AddPassword("20200101"), pt.AddPassword("5"), pt.AddPassword("330100"), md5);
	}

	@Test
	public void emptyTableHasNoRegistration(){
		assertTrue(r.testConnection());
		assertTrue(r.getRegistrationInfo().isEmpty());
		assertEquals(0, r.getXzJs());
		assertEquals(1, r.VerifyForInt(1, "330100"));
	}

	@Test
	public void expiredRegistrationIsReadAndRefused() throws SQLException {
		// Digest of the plain values concatenated, "202001015330100", the same values
		// insertExpired stores encoded.
		String md5 = new MD5().MD5("20200101" + "5" + "330100");
		insertExpired(md5);
		Map info = r.getRegistrationInfo();
		Encrypt pt = new Encrypt();
		assertEquals(pt.AddPassword("20200101"), info.get("XZRQ"));
		assertEquals(pt.AddPassword("5"), info.get("XZJS"));
		assertEquals(pt.AddPassword("330100"), info.get("XZQH"));
		assertEquals(md5, info.get("MD5"));
		assertEquals(5, r.getXzJs());
		// Here the call returns the stored count 5, not the 1 the other refused cases give.
		assertEquals(5, r.VerifyForInt(1, "330100"));
	}

	@Test
	public void alteredRegistrationIsRefused() throws SQLException {
		// Count 9 is hashed while count 5 is stored.
		insertExpired(new MD5().MD5("20200101" + "9" + "330100"));  //MD5与存储的值不符
		assertEquals(1, r.VerifyForInt(1, "330100"));
	}

	@Test
	public void unreachableDatabaseIsRefused(){
		Registered.url = "jdbc:mariadb://localhost:1/test";  //无服务监听的端口
		assertFalse(r.testConnection());
		assertEquals(1, r.VerifyForInt(1, "330100"));
	}

	@Test
	public void mismatchedEnterpriseCodeIsRefused(){
		// Plain enterprise code 330100001 against encoded 330100002, with matching names; the
		// result is 1.
		assertEquals(1, r.VerifyByQyxx("330100001", new Encrypt().AddPassword("330100002"), "企业", new Encrypt().AddPassword("企业")));
	}
}
