-- 注册信息表：XZRQ注册日期、XZJS计算机数量、XZQH行政区划（均经com.util.Encrypt加密），MD5为三者明文拼接的MD5
-- 不含数据：注册信息由系统注册方写入
CREATE TABLE IF NOT EXISTS T_XTKZ (
	XZRQ VARCHAR(255),
	XZJS VARCHAR(255),
	XZQH VARCHAR(255),
	MD5 VARCHAR(32)
);
