/*
 * Generates Java source for a data-access class with one executeQuery<Table> method per table plus
 * one shared executeUpdate method. Column names and types come from running "select * from" the
 * table on this instance's connection and reading the result metadata. printf drives the work: for
 * each table it sets the name on a separate CreateQuery and appends getExecuteQuery's output.
 * getExecuteQuery in turn calls getColumns and getSetColumn, so the table name must be set before
 * any of them runs.
 */
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class CreateQuery {

	Connection conn = null;
	List list = new ArrayList();
	private String tablename;
	Utils utils = new Utils();

	public CreateQuery() {
		conn = ConnectionFactory.getConnection();
	}

	/**
	 * Works like Utils.changelow: only the first character changes case and the rest is kept as
	 * is. An empty name throws StringIndexOutOfBoundsException.
	 */
	private String changelow(String name, boolean flag) {
		String first = name.substring(0, 1);
		String last = name.substring(1);
		if (flag) {
			first = first.toUpperCase();
		} else {
			first = first.toLowerCase();
		}
		return first + last;
	}

	// 查询
	private String getExecuteQuery() throws Exception {
		StringBuffer sbf = new StringBuffer();
		sbf.append("public List executeQuery" + utils.changelow(tablename, true) + "(String sql) throws Exception {\n");
		sbf.append("ResultSet rs = null;\n");
		sbf.append("List list = new ArrayList();\n");
		sbf.append("Connection con = null;\n");
		sbf.append("Statement stmt = null;\n");
		sbf.append("try {\n");
		sbf.append("con = ConnectionFactory.getConnection();\n");
		sbf.append("stmt = con.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE,ResultSet.CONCUR_UPDATABLE);\n");
		sbf.append("rs = stmt.executeQuery(sql);\n");
		sbf.append("while(rs.next()){\n");
		// For table "user" this emits: User user = new User();
		sbf.append(changelow(tablename, true) + " " + changelow(tablename, false) + " = new "
				+ changelow(tablename, true) + "();\n");
		// The generated loop reads columns by position from 1, in the order getColumns saw them,
		// so the SQL passed to the generated method must select columns in that same order.
		sbf.append("int i=1;\n");
		sbf.append(getSetColumn(getColumns()));
		sbf.append("list.add(" + changelow(tablename, false) + ");\n");
		sbf.append(" }\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("throw e;\n");
		sbf.append("} finally {\n");
		sbf.append("DatabaseUtils.closeObject(rs,stmt, con);\n");
		sbf.append("}\n");
		sbf.append("return list;\n");
		sbf.append("}\n");
		return sbf.toString();
	}

	// 返回数据库表列
	public String[][] getColumns() throws Exception {
		// Only the result metadata is used here; no rows are read.
		String strsql = "select * from " + tablename;
		Statement stmt = conn.createStatement();
		ResultSet rs = stmt.executeQuery(strsql);
		ResultSetMetaData rsmd = rs.getMetaData();
		int cols = rsmd.getColumnCount();
		// Each row is {accessor suffix, column name}, so an INT column "id" becomes {"Int","id"}.
		String[][] columns = new String[cols][2];
		for (int i = 0; i < cols; i++) {
			String type = rsmd.getColumnTypeName(i + 1);
			columns[i][0] = getType(type);
			columns[i][1] = rsmd.getColumnName(i + 1);
		}
		return columns;
	}

	public String getSetColumn(String[][] column) {
		StringBuffer sbf = new StringBuffer();
		for (int i = 0; i < column.length; i++) {
			// column[i][0] already holds Int or String, and getType maps each to itself because
			// "INT" equals "Int" ignoring case. For {"Int","id"} on table user, this emits
			// user.setId(rs.getInt(i++));
			sbf.append(changelow(tablename, false) + ".set" + changelow(column[i][1], true) + "(rs.get"
					+ getType(column[i][0]) + "(i++));");
			sbf.append("\n");
		}

		return sbf.toString();
	}

	public String getExecuteUpdate() {
		StringBuffer sbf = new StringBuffer();
		sbf.append("public void executeUpdate(String sql) throws Exception {\n");
		sbf.append("Connection con = null;\n");
		sbf.append("Statement stmt = null;\n");
		sbf.append("try {\n");
		sbf.append("con = ConnectionFactory.getConnection();\n");
		sbf.append("stmt = con.createStatement();\n");
		sbf.append("stmt.executeUpdate(sql);\n");
		sbf.append("} catch (Exception ex) {\n");
		// The generated executeUpdate prints failures instead of rethrowing them, so its callers
		// see no exception.
		sbf.append("ex.printStackTrace();\n");
		sbf.append("} finally {\n");
		sbf.append("DatabaseUtils.closeObject(stmt, con);\n");
		sbf.append("}\n");
		sbf.append("}\n");
		return sbf.toString();
	}

	public String printf(String className, String[] tablenames) {
		// Queries are built through cq, which has its own connection and Utils. This instance
		// contributes only executeUpdate.
		CreateQuery cq = new CreateQuery();
		StringBuffer sbf = new StringBuffer();
		sbf.append(Global.made + ";\n");
		sbf.append("package " + Global.db_package + ";\n");
		sbf.append("import java.sql.Connection;\n");
		sbf.append("import java.sql.ResultSet;\n");
		sbf.append("import java.sql.Statement;\n");
		sbf.append("import java.util.ArrayList;\n");
		sbf.append("import java.util.List;\n");
		sbf.append("import " + Global.beans_package + ".*;\n");
		sbf.append("public class " + utils.changelow(className, true) + "{\n");
		try {
			for (int i = 0; i < tablenames.length; i++) {
				// Lower-cases the first letter of the table name before it is used in the SQL and
				// in the generated names.
				cq.setTablename(utils.changelow(tablenames[i], false));
				sbf.append(cq.getExecuteQuery());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		sbf.append(this.getExecuteUpdate());
		sbf.append("}\n");
		return sbf.toString();
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getType(String type) {
		String tmp = "";
		// INTEGER or INT, in any case, maps to Int. Every other type name, including other numeric
		// types, maps to String.
		if ("INTEGER".equalsIgnoreCase(type) || "INT".equalsIgnoreCase(type)) {
			tmp = "Int";
		} else {
			tmp = "String";
		}
		return tmp;
	}

}
