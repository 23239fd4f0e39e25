/*
 * Prints Registered's connection check, stored registration and verification for the given count
 * and region, then encrypts the region and decrypts it back.
 */
import com.action.Registered;
import com.util.Encrypt;

//示例：数据上报程序调用注册校验
//用法：java -cp "target/classes:target/dependency/*" example/Example.java 计算机数量 行政区划
public class Example {
	public static void main(String[] args) {
		// Both arguments are required; a missing one or a non-numeric count stops the run with an
		// exception.
		int js = Integer.parseInt(args[0]);  //提交数据的计算机数量
		String xzqh = args[1];               //提交数据的用户/行政区划
		Registered r = new Registered();
		System.out.println("testConnection: " + r.testConnection());
		System.out.println("getRegistrationInfo: " + r.getRegistrationInfo());
		System.out.println("getXzJs: " + r.getXzJs());
		System.out.println("VerifyForInt(" + js + ", " + xzqh + "): " + r.VerifyForInt(js, xzqh));
		String jm = new Encrypt().AddPassword(xzqh);
		System.out.println("AddPassword(" + xzqh + "): " + jm);
		System.out.println("DelPassword(" + jm + "): " + Registered.DelPassword(jm));
	}
}
