/*
 * Generates a set of Java source files from the table names in Global.tablenames and writes them
 * under Global.directory. createCode calls one printf* step per kind of output in a fixed order.
 * Each step hands a generator object either a table name or nothing and gets back source text.
 * Before each write it sets the shared packName and className fields, because write and
 * convertPathToFloder read those fields instead of taking parameters. The target folder comes from
 * the package name, and the file name comes from className.
 */
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;

public class CreatData {
	/**
	 * Captured once when the class is initialised. It is concatenated directly with the package
	 * path, so it must end with a path separator.
	 */
	private static String disctory = Global.directory;
	/**
	 * Shared mutable state. Every printf* step must set it before calling write, or the file lands
	 * in the previous step's folder.
	 */
	private String packName;
	private String className;

	Utils utils = null;

	public CreatData() {
		utils = new Utils();
	}

	/**
	 * Creates the folder if needed, then writes content to a file named from the current
	 * className, replacing any existing file. Write errors are printed and swallowed, so the
	 * remaining files are still generated.
	 */
	private void write( String folderPathes,
			String content) throws Exception {
		// The trailing slash lets the file name be appended directly to the folder path.
		String fileName = folderPathes + "/";
		File file = new File(fileName);
		if (!file.exists())
			file.mkdirs();
		try {
			FileWriter writer = new FileWriter(fileName
					+ utils.changelow(className, true) + ".java");
			BufferedWriter bufferedWriter = new BufferedWriter(writer);
			bufferedWriter.write( content);
			bufferedWriter.flush();
			bufferedWriter.close();
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Turns each dot into a slash. For example, disctory "out/" with package "a.b.c" gives
	 * "out/a/b/c".
	 */
	private String convertPathToFloder() {
		String packName = getPackName();
		String subPathes[] = packName.split("\\.");
		StringBuffer res = new StringBuffer();
		for (int i = 0; i < subPathes.length; i++) {
			if (i == subPathes.length - 1)
				res.append(subPathes[i]);
			else
				res.append(subPathes[i] + "/");
		}
		return disctory + res.toString();
	}
	
	private void printfBean(String[] tablenames) throws Exception{
		// A single CtreatBean is reused for every table. The class name is the raw table name.
		CtreatBean cb = new CtreatBean();
		this.setPackName(Global.beans_package);
		for(int i=0;i<tablenames.length;i++){
			this.setClassName(tablenames[i]);
			String tmp = cb.printf(tablenames[i]);
			write(convertPathToFloder(),tmp);
		}
	}
	
	private void printfControl(String[] tablenames) throws Exception {
		CreateQuery cq = new CreateQuery();
		// Produces one ControlDB file covering all tables at once, rather than one file per table.
		this.setClassName("ControlDB");
		this.setPackName(Global.db_package);
		String tmp = cq.printf(getClassName(),tablenames);
		write(convertPathToFloder(),tmp);
	}
	
	private void printfBiz(String[] tablenames) throws Exception{
		this.setPackName(Global.biz_package);
		for(int i=0;i<tablenames.length;i++){
			this.setClassName(tablenames[i] + "Biz");
			// A new CreateBiz is created per table because it keeps per-table column state in its
			// fields.
			CreateBiz cb = new CreateBiz(tablenames[i]);
			String tmp = cb.printf(tablenames[i]);
			write(convertPathToFloder(),tmp);
		}
	}
	
	private void printfConn() throws Exception{
		CreateConn cc = new CreateConn();
		// Both classes share one package, so only className changes between the two writes.
		this.setPackName(Global.db_package);
		this.setClassName("ConnectionFactory");
		String tmpcon = cc.printfConn();
		write(convertPathToFloder(),tmpcon);
		
		this.setClassName("DatabaseUtils");
		String tmpcol = cc.printfClose();
		write(convertPathToFloder(),tmpcol);

	}
	
	private void printfFilter() throws Exception{
		CreateFilter cf = new CreateFilter();
		this.setClassName("EncodingFilter");
		this.setPackName(Global.filters_package);
		String tmp = cf.printf();
		write(convertPathToFloder(),tmp);

	}

	private void printfUtil() throws Exception{
		CreateUtils cu = new CreateUtils();
		this.setClassName("ConvertUtil");
		this.setPackName(Global.utils_package);
		String tmp = cu.printf();
		write(convertPathToFloder(),tmp);

	}
	
	private void printfServ(String[] tablenames) throws Exception{
		CreateServlet cb = new CreateServlet();
		this.setPackName(Global.servlets_package);
		for(int i=0;i<tablenames.length;i++){
			this.setClassName(tablenames[i] + "Servlet");
			String tmp = cb.printf(tablenames[i]);
			write(convertPathToFloder(),tmp);
		}
	}
	
	public static void main(String[] args) {
		CreatData cd = new CreatData();
	    try {
			cd.createCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Runs the steps in this order. An exception escaping any step skips the remaining steps and
	 * the completion message.
	 */
	public void createCode() {
		try {
			String tables[] = Global.tablenames;
			this.printfConn();
			this.printfControl(tables);
			this.printfBean(tables);
			this.printfBiz(tables);
			this.printfServ(tables);
			this.printfFilter();
			this.printfUtil();
			System.out.println("操作已完成，请在"+Global.directory+"目录下查看生成代码!!!!");
			System.out.println("＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝");
			System.out.println("张三@2008 QQ:10000000　欢迎交流！！");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getPackName() {
		return packName;
	}

	public void setPackName(String packName) {
		this.packName = packName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

}
