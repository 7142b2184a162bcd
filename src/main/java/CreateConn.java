/**
 * Produces source text for two classes in the db package. ConnectionFactory stores a MySQL driver
 * name, a URL on port 3306 built from Global's host and database name, and the user credentials.
 * It creates one factory instance lazily and opens a new Connection on every getConnection call.
 * DatabaseUtils offers closeObject overloads that null-check a ResultSet, Statement or Connection
 * and close it while ignoring exceptions. The Global values are copied when CreateConn is
 * constructed and are written into the generated code as string literals.
 */
public class CreateConn {
	//数据库连接基本信息
	private String host = Global.ip;
	/**
	 * These values are pasted inside double quotes, so they must not contain quotes or backslashes
	 * if the output is to compile.
	 */
	private String dbname = Global.dbname;
	private String username = Global.name;
	private String userpass = Global.pass;
	
	//ConnectionFactory 
	public String printfConn(){
		// The generated getConnection returns null when the factory cannot be built, and also when
		// loading the driver or connecting fails, because conn then stays null.
		StringBuffer sbf = new StringBuffer();
		sbf.append("//感谢使用代码自动生成工具＝＝＝张三@2008 QQ:10000000　欢迎交流！！;\n");
		sbf.append("package "+Global.db_package+";\n");
		sbf.append("import java.sql.Connection;\n");
		sbf.append("import java.sql.DriverManager;\n");
		sbf.append("public class ConnectionFactory{\n");
		sbf.append("private String driver = \"\";\n");
		sbf.append("private String dbURL = \"\";\n");
		sbf.append("private String user = \"\";\n");
		sbf.append("private String password = \"\";\n");
		sbf.append("private static ConnectionFactory factory = null;\n");
		sbf.append("private ConnectionFactory() throws Exception {\n");
		sbf.append("driver = \"com.mysql.jdbc.Driver\";\n");
		sbf.append("dbURL = \"jdbc:mysql://"+host+":3306/"+dbname+"?useUnicode=true&characterEncoding=UTF-8\";\n");
		sbf.append("user = \""+username+"\";\n");
		sbf.append("password = \""+userpass+"\";\n");
		sbf.append("}\n");
		sbf.append("public static Connection getConnection() {\n");
		sbf.append("Connection conn = null;\n");
		sbf.append("if (factory == null) {\n");
		sbf.append("try {\n");
		sbf.append("factory = new ConnectionFactory();\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("	e.printStackTrace();\n");
		sbf.append("	return null;\n");
		sbf.append("	}\n");
		sbf.append("}\n");
		sbf.append("try {\n");
		sbf.append("	Class.forName(factory.driver);\n");
		sbf.append("	conn = DriverManager.getConnection(factory.dbURL, factory.user, factory.password);\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("	e.printStackTrace();\n");
		sbf.append("} \n");
		sbf.append("	return conn;\n");
		sbf.append("	}\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	
	/**
	 * The generated overloads close resources in the order result set, then statement, then
	 * connection. Each single-object overload swallows its own exception, so a failed close does
	 * not prevent the later ones.
	 */
	public String printfClose(){
		StringBuffer sbf = new StringBuffer();
		sbf.append("//感谢使用代码自动生成工具＝＝＝张三@2008 QQ:10000000　欢迎交流！！;\n");
		sbf.append("package "+Global.db_package+";\n");
		sbf.append("import java.sql.Connection;\n");
		sbf.append("import java.sql.ResultSet;\n");
		sbf.append("import java.sql.Statement;\n");
		sbf.append("public class DatabaseUtils{\n");
		sbf.append("public static void closeObject(ResultSet rs, Statement stm, Connection con)\n");
		sbf.append("{\n");
		sbf.append("closeObject(rs);\n");
		sbf.append("closeObject(stm, con);\n");
		sbf.append("}\n");
		sbf.append("public static void closeObject(Statement stm, Connection con)\n");
		sbf.append("{\n");
		sbf.append("closeObject(stm);\n");
		sbf.append("closeObject(con);\n");
		sbf.append("}\n");
		sbf.append("public static void closeObject(Connection con)\n");
		sbf.append("{\n");
		sbf.append("try\n");
		sbf.append("{\n");
		sbf.append("	if (con != null)\n");
		sbf.append("	{\n");
		sbf.append("		con.close();\n");
		sbf.append("	}\n");
		sbf.append("} catch (Exception e)\n");
		sbf.append("{}\n");
		sbf.append("}\n");
		sbf.append("public static void closeObject(ResultSet rs)\n");
		sbf.append("{\n");
		sbf.append("try\n");
		sbf.append("{\n");
		sbf.append("if (rs != null)\n");
		sbf.append("	{\n");
		sbf.append("		rs.close();\n");
		sbf.append("	}\n");
		sbf.append("} catch (Exception e)\n");
		sbf.append("{}\n");
		sbf.append("}\n");
		sbf.append("public static void closeObject(Statement st)\n");
		sbf.append("{\n");
		sbf.append("try\n");
		sbf.append("{\n");
		sbf.append("if (st != null)\n");
		sbf.append("{\n");
		sbf.append("	st.close();\n");
		sbf.append("	}\n");
		sbf.append("} catch (Exception e)\n");
		sbf.append("{}\n");
		sbf.append("}\n");
		sbf.append("}\n");
		return sbf.toString();
	}
}
