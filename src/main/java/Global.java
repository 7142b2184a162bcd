/**
 * Global存储连接数据库用户名密码以及产生代码存放的路径
 * 
 */
public class Global {

	
	/** Global目录 */
	public static String directory = "generated/";

	/** 包名 */
	public static String db_package = "org.xmh.db";

	public static String beans_package = "org.xmh.beans";

	public static String biz_package = "org.xmh.biz";

	public static String servlets_package = "org.xmh.servlets";

	public static String filters_package = "org.xmh.filter";

	public static String utils_package = "org.xmh.utils";

	/** DATABASE INFO */
	public static String ip = "localhost";

	public static String dbname = "jsfblog";
	/**
	 * Null until a Utils is constructed. Each new Utils then replaces it with the current table
	 * names.
	 */
	public static String tablenames[] = null;
	// 用户名
	public static String name = "root";
	// 密码
	public static String pass = "";

	/**
	 * Written as the first line of every generated file. It begins with //, so the ; appended
	 * after it stays inside the comment.
	 */
	public static final String made = "//感谢使用代码自动生成工具＝＝＝示例作者@2008 QQ:10000000　欢迎交流！！";
}
