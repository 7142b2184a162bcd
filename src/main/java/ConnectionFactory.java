/*
 * Opens a MySQL connection using the host, database name, user and password held in Global, with
 * UTF-8 character encoding.
 */
import java.sql.Connection;
import java.sql.DriverManager;

//连接Global中的数据库
public class ConnectionFactory {
	public static Connection getConnection() {
		Connection conn = null;
		try {
			Class.forName("com.mysql.jdbc.Driver");
			conn = DriverManager.getConnection("jdbc:mysql://" + Global.ip + ":3306/" + Global.dbname
					+ "?useUnicode=true&characterEncoding=UTF-8", Global.name, Global.pass);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null when loading the driver or connecting fails, since the exception is only printed.
		return conn;
	}
}
