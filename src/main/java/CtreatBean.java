/*
 * Generates the source of a bean class for one table. getMethod reads the column metadata into a
 * "TYPE-label," string, and getProperties splits that string back into {type, name} pairs.
 * createText then turns each pair into a field with a setter and a getter, and printf joins the
 * results into a class in Global.beans_package.
 */
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class CtreatBean {
	Connection conn = null;
	Utils utils = new Utils();

	CtreatBean() {
		conn = ConnectionFactory.getConnection();
	}

	// 返回属性
	public String getMethod(String tablename) throws Exception {
		String strsql = "select * from " + tablename;
		StringBuffer sbf = new StringBuffer();
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(strsql);
		ResultSetMetaData rsmd = rs.getMetaData();
		int cols = rsmd.getColumnCount();
		for (int col = 1; col <= cols; col++) {
			// For columns id INT and title VARCHAR this builds "INT-id,VARCHAR-title,". Column
			// labels must not contain a comma or a hyphen, because getProperties splits on both.
			sbf.append(rsmd.getColumnTypeName(col).toUpperCase() + "-");
			sbf.append(rsmd.getColumnLabel(col) + ",");
		}
		return sbf.toString();
	}

	public List getProperties(String column) throws Exception {
		List list = new ArrayList();
		// The trailing comma adds no empty element, because split drops trailing empty strings.
		String[] tmp = column.split(",");
		for (int i = 0; i < tmp.length; i++) {
			String columnstr = tmp[i];
			String[] typeandprop = columnstr.split("-");
			String type = typeandprop[0];
			String name = typeandprop[1];
			String[] proties = { type, name };
			list.add(proties);
		}
		return list;
	}

	public String createText(String[] typrop) {
		String type = typrop[0];
		String prop = typrop[1];
		prop = utils.changelow(prop, false);
		// INTEGER or INT becomes Integer, and any other type becomes String. A prop of "Title"
		// yields the field title, setTitle and getTitle.
		if ("INTEGER".equalsIgnoreCase(type) || "INT".equalsIgnoreCase(type)) {
			type = "Integer";
		} else {
			type = "String";
		}
		StringBuffer sbf = new StringBuffer();
		sbf.append("private " + type + " " + prop + ";\n");
		sbf.append("public void set" + utils.changelow(prop, true) + "(" + type + " "
				+ utils.changelow(prop, false) + "){\n");
		sbf.append("this." + utils.changelow(prop, false) + "=" + utils.changelow(prop, false) + ";\n");
		sbf.append("}\n");
		sbf.append("public " + type + " " + "get" + utils.changelow(prop, true) + "(){\n");
		sbf.append("return " + utils.changelow(prop, false) + ";\n");
		sbf.append("}\n");
		return sbf.toString();
	}

	public String printf(String tablename) {
		StringBuffer printfbean = new StringBuffer("");
		List lst = new ArrayList();
		printfbean.append(Global.made + ";\n");
		printfbean.append("package " + Global.beans_package + ";\n");
		printfbean.append("public class " + utils.changelow(tablename, true) + "{\n");
		try {
			String columns = this.getMethod(tablename);
			lst = this.getProperties(columns);
			for (int i = 0; i < lst.size(); i++) {
				String[] tmp = (String[]) lst.get(i);
				printfbean.append(this.createText(tmp));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		printfbean.append("}\n");
		return printfbean.toString();
	}

	public static void main(String[] args) {

		CtreatBean cb = new CtreatBean();
		System.out.print(cb.printf("mess"));
	}
}
