/**
 * printf returns the source of an HttpServlet named <Table>Servlet, built only from its argument
 * and the Global package names; the tablename and packname fields play no part in it. In the
 * generated servlet, doGet hands every request to doPost, which branches on the request parameter
 * "path". The "dele" branch calls the Biz class's delete, "update" calls update, and both then
 * reload the list through searchById(0,0). "toupdate" fetches one bean with searchById(1,id) and
 * stores it in the session under the bean's lower-cased name. Any other path reloads the list. The
 * list is stored in the session as "list"+Table, and each request ends by forwarding to that
 * branch's tourl.
 */
public class CreateServlet {
	private String tablename;
	private String packname;

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getPackname() {
		return packname;
	}

	public void setPackname(String packname) {
		this.packname = packname;
	}

	public String printf(String tablename) {
		StringBuffer sbf = new StringBuffer();
		Utils utils = new Utils();
		String sessionObjname = "list" + utils.changelow(tablename, true);
		sbf.append(Global.made + ";\n");
		sbf.append("package " + Global.servlets_package + ";\n");
		sbf.append("import java.io.IOException;\n");
		sbf.append("import java.io.PrintWriter;\n");
		sbf.append("import java.util.ArrayList;\n");
		sbf.append("import java.util.List;\n");
		sbf.append("import javax.servlet.ServletException;\n");
		sbf.append("import javax.servlet.http.HttpServlet;\n");
		sbf.append("import javax.servlet.http.HttpServletRequest;\n");
		sbf.append("import javax.servlet.http.HttpServletResponse;\n");
		sbf.append("import javax.servlet.http.HttpSession;\n");
		sbf.append("import " + Global.utils_package + ".*;\n");
		sbf.append("import " + Global.beans_package + ".*;\n");
		sbf.append("import " + Global.biz_package + ".*;\n");
		sbf.append("public class " + utils.changelow(tablename, true) + "Servlet extends HttpServlet {\n");
		sbf.append("public void init() throws ServletException {}");
		sbf.append("public void destroy() {}\n");
		// service
		sbf.append("public void doGet(HttpServletRequest request, HttpServletResponse response)\n");
		sbf.append("throws ServletException, IOException {\n");
		sbf.append("doPost(request, response);\n");
		sbf.append("}\n");
		// service of show
		sbf.append("public void doPost(HttpServletRequest request, HttpServletResponse response)\n");
		sbf.append("throws ServletException, IOException {\n");
		sbf.append("response.setContentType(\"text/html;charset=gb2312\");\n");
		sbf.append("PrintWriter out = response.getWriter();\n");
		sbf.append("String path = request.getParameter(\"path\");\n");
		sbf.append("HttpSession session = request.getSession();\n");
		sbf.append("ConvertUtil cutils = new ConvertUtil();\n");

		String objnameBiz = utils.changelow(tablename, false) + "biz";
		String ClassnameBiz = utils.changelow(tablename, true) + "Biz";

		String objnameBean = utils.changelow(tablename, false);
		String ClassnameBean = utils.changelow(tablename, true);

		sbf.append("List " + sessionObjname + " = new ArrayList();\n");
		sbf.append(ClassnameBiz + " " + objnameBiz + "= new " + ClassnameBiz + "() ;\n");
		sbf.append("String tourl = \"\";\n");
		sbf.append("String error = \"\";\n");
		sbf.append("if (\"add\".equals(path)) {\n");
		sbf.append("tourl = \"\";\n");
		sbf.append("} else if (\"dele\".equals(path)) {\n");
		sbf.append("int tmpid = cutils.strToInt(request.getParameter(\"id\"));\n");
		sbf.append("boolean flag = " + objnameBiz + ".delete(tmpid);\n");
		sbf.append(sessionObjname + " = " + objnameBiz + ".searchById(0,0);\n");
		sbf.append("tourl = \"\";\n");
		sbf.append("session.setAttribute(\"" + sessionObjname + "\"," + sessionObjname + ");\n");
		sbf.append("} else if (\"update\".equals(path)) {\n");
		sbf.append(ClassnameBean + " " + objnameBean + "= new " + ClassnameBean + "();\n");
		sbf.append("int tmpid =cutils.strToInt(request.getParameter(\"id\"));\n");
		sbf.append("boolean flag = " + objnameBiz + ".update(" + objnameBean + ");\n");
		sbf.append(sessionObjname + " = " + objnameBiz + ".searchById(0,0);\n");
		sbf.append("tourl = \"\";\n");
		sbf.append("session.setAttribute(\"" + sessionObjname + "\"," + sessionObjname + ");\n");
		sbf.append("} else if (\"toupdate\".equals(path)) {\n");
		sbf.append("int tmpid =cutils.strToInt(request.getParameter(\"id\"));\n");
		sbf.append(ClassnameBean + " " + objnameBean + " = (" + ClassnameBean + ") " + objnameBiz
				+ ".searchById(1,tmpid).get(0);\n");
		sbf.append("tourl = \"\";\n");
		sbf.append("session.setAttribute(\"" + objnameBean + "\"," + objnameBean + ");\n");
		sbf.append("} else {\n");

		sbf.append(sessionObjname + " = " + objnameBiz + ".searchById(0,0);\n");
		sbf.append("tourl = \"\";\n");
		sbf.append("session.setAttribute(\"" + sessionObjname + "\"," + sessionObjname + ");\n");
		sbf.append("}\n");
		sbf.append("request.getRequestDispatcher(tourl).forward(request, response);\n");
		sbf.append("}\n"); // method service end
		sbf.append("}\n"); // endclass

		return sbf.toString();
	}
}
