/*
 * Builds the source text of a per-table Biz class. Its generated methods delete, select, insert
 * and update rows, either through a ControlDB field or directly through ConnectionFactory and a
 * PreparedStatement. printf must be called first because it normalises the tablename field that
 * every builder reads. getAdd fills columnsstr through getColumnsstr, and getUpdate depends on
 * that, so the add method has to be built before the update method. The first column is treated as
 * the key: insert binds it first, while update leaves it out of SET and binds it last against
 * "id".
 */
import java.util.List;

public class CreateBiz {
	String columnsstr = "";//字段名，逗号分隔
	String columnsval = "";//各字段在生成代码中的取值表达式，逗号分隔
	/**
	 * After printf, this holds the changelow(tablename, false) form. It is used both as the SQL
	 * table name and as the variable name of the generated method parameter.
	 */
	String tablename;
	Utils utils = new Utils();
	
	public CreateBiz(String tablename){
		this.tablename = tablename;
	}
	/**
	 * In the generated method, flag 0 lists all rows and flag 1 filters by id. Any other flag
	 * leaves sql empty.
	 */
	public String getSelectById() {
		StringBuffer sbf = new StringBuffer(); 
		sbf.append("public List searchById(int flag, int id) {\n");
		sbf.append("String sql = \"\";\n");
		sbf.append("List list = new ArrayList();\n");
		sbf.append("if (flag == 0) {\n");
		sbf.append("sql = \"select * from "+tablename+" order by id desc\";\n");
		sbf.append("} else if (flag == 1) {\n");
		sbf.append("sql = \"select * from "+tablename+" where id=\" + id + \" order by id desc\";\n");
		sbf.append("}\n");
		sbf.append("try {\n");
		sbf.append("list = controlDB.executeQuery"+utils.changelow(tablename, true)+"(sql);\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("e.printStackTrace();\n");
		sbf.append("}\n");
		sbf.append("return list;\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	
	/**
	 * An end of 0 means no paging. Otherwise the generated query appends MySQL's "limit
	 * start,end", where the second value is a row count.
	 */
	public String getSelectByPid() {
		StringBuffer sbf = new StringBuffer(); 
		sbf.append("public List searchByCurrentPage(int start,int end) {\n");
		sbf.append("String sql = \"\";\n");
		sbf.append("List list = new ArrayList();\n");
		sbf.append("if (end == 0) {\n");
		sbf.append("sql = \"select * from "+tablename+" order by id desc\";\n");
		sbf.append("} else{\n");
		sbf.append("sql = \"select * from "+tablename+"  order by id desc limit \" + start + \",\" + end;\n");
		sbf.append("}\n");
		sbf.append("try {\n");
		sbf.append("list = controlDB.executeQuery"+utils.changelow(tablename, true)+"(sql);\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("e.printStackTrace();\n");
		sbf.append("}\n");
		sbf.append("return list;\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	
	/**
	 * The generated flag becomes true only when executeUpdate returns without throwing.
	 */
	public String getDelete(){
		StringBuffer sbf = new StringBuffer();
		sbf.append("public boolean delete(int id) {\n");
		sbf.append("boolean flag = false;\n");
		sbf.append("String sql = \"delete from "+tablename+" where id=\" + id;\n");
		sbf.append("try {\n");
		sbf.append("controlDB.executeUpdate(sql);\n");
		sbf.append("flag = true;\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("e.printStackTrace();\n");
		sbf.append("}\n");
		sbf.append("return flag;\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	/**
	 * Reads columnsstr as left by an earlier getAdd, so calling it first yields an empty SET list.
	 */
	public String getUpdate(){
		StringBuffer sbf = new StringBuffer();
		String parameters = utils.changelow(tablename, true)+" "+utils.changelow(tablename, false);
		sbf.append("public boolean update("+parameters+") {\n");
		// The string literal opened here is closed by the escaped quote that updatestr appends.
		sbf.append("String sql = \"update "+tablename+" set ");
		sbf.append(this.updatestr());
		sbf.append(";\n");
		sbf.append("boolean flag = false;\n");
		sbf.append(this.getExecute(true));
		sbf.append("return flag;\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	/**
	 * For columns id,name this builds "insert into t(id,name) values(?,?)", with one placeholder
	 * per column.
	 */
	public String getAdd(){
		StringBuffer sbf = new StringBuffer();
		String parameters = utils.changelow(tablename, true)+" "+utils.changelow(tablename, false);
		sbf.append("public boolean add("+parameters+") {\n");
		sbf.append("String sql = \"");
		sbf.append("insert into "+tablename+"(");
		// Called only for its side effect of filling columnsstr and columnsval. Its return value
		// is always empty.
		this.getColumnsstr();
		sbf.append(columnsstr);
		sbf.append(") values(");
		String cols[] = this.columnsstr.split(",");
		for(int i = 0;i<cols.length;i++){
			sbf.append(i == 0 ? "?" : ",?");
		}
		sbf.append(")\";\n");
		sbf.append("boolean flag = false;\n");
		sbf.append(this.getExecute(false));
		sbf.append("return flag;\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	
	/**
	 * Emits the JDBC block that binds parameters in the order the SQL expects. With idLast and
	 * columns id,name,age, it binds name to 1, age to 2 and id to 3, matching updatestr's
	 * "name=?,age=? where id=?". Without idLast, all columns bind in order to 1, 2 and 3.
	 */
	private String getExecute(boolean idLast){
		StringBuffer sbf = new StringBuffer();
		String cols[] = this.columnsstr.split(",");
		sbf.append("Connection conn = null;\n");
		sbf.append("PreparedStatement pstmt = null;\n");
		sbf.append("try {\n");
		sbf.append("conn = ConnectionFactory.getConnection();\n");
		sbf.append("pstmt = conn.prepareStatement(sql);\n");
		int index = 1;
		for(int i = idLast ? 1 : 0;i<cols.length;i++){
			sbf.append("pstmt.setObject("+(index++)+", "+tablename+".get"+utils.changelow(cols[i], true)+"());\n");
		}
		if(idLast){
			sbf.append("pstmt.setObject("+index+", "+tablename+".get"+utils.changelow(cols[0], true)+"());\n");
		}
		sbf.append("pstmt.executeUpdate();\n");
		sbf.append("flag = true;\n");
		sbf.append("} catch (Exception e) {\n");
		sbf.append("e.printStackTrace();\n");
		sbf.append("} finally {\n");
		sbf.append("DatabaseUtils.closeObject(pstmt, conn);\n");
		sbf.append("}\n");
		return sbf.toString();
	}
	
	/**
	 * tmp holds a type at index 0 and a column name at index 1. The result is a
	 * string-concatenation fragment for the getter of that column. INTEGER columns are left
	 * unquoted and other types are wrapped in single quotes. Every entry except the first gets a
	 * leading comma.
	 */
	public String getFlag(String[] tmp,int i){
		StringBuffer sbf = new StringBuffer();
		if(i == 0){
			if("INTEGER".equals(tmp[0])){
				sbf.append("\"+"+tablename+".get"+utils.changelow(tmp[1], true)+"()+\"");
			}else{
				sbf.append("'\"+"+tablename+".get"+utils.changelow(tmp[1], true)+"()+\"'");
			}
		}else{
			if("INTEGER".equals(tmp[0])){
				sbf.append(",\"+"+tablename+".get"+utils.changelow(tmp[1], true)+"()+\"");
			}else{
				sbf.append(",'\"+"+tablename+".get"+utils.changelow(tmp[1], true)+"()+\"'");
			}
		}
		return sbf.toString();
	}
	
	/**
	 * Each column descriptor contributes its name to columnsstr and its getFlag fragment to
	 * columnsval. If the lookup throws, both fields keep only the columns processed so far.
	 */
	public String getColumnsstr() {
		StringBuffer sbf = new StringBuffer();
		StringBuffer sbvalue = new StringBuffer();
		try {
			String columns = utils.getMethod(tablename);
			List lst   = utils.getProperties(columns);
			for(int i=0;i<lst.size();i++){
				String tmp[] = (String[])lst.get(i);
				if(i==0)
					sbf.append(tmp[1]);
				else
					sbf.append(","+tmp[1]);
				sbvalue.append(this.getFlag(tmp,i));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.columnsstr = sbf.toString(); 
		this.columnsval = sbvalue.toString();
		return "";
	}
	/**
	 * Skips column 0 and assumes it is named id. For columns id,name,age this returns
	 * "name=?,age=? where id=?" followed by an escaped quote.
	 */
	public String updatestr(){
		//columns=columnsv
		StringBuffer sbf = new StringBuffer();
		String cols[] = this.columnsstr.split(",");
		for(int i = 1;i<cols.length;i++){
			if(i == 1){
				sbf.append(cols[i]+"=");
				sbf.append("?");
			}else{
				sbf.append(","+cols[i]+"=");
				sbf.append("?");
			}
		}
		sbf.append(" where id=?\"");
		return sbf.toString();
	}
	
	public String getConstruct(){
		StringBuffer sbf = new StringBuffer();
		sbf.append(" ControlDB controlDB = null;\n");
		sbf.append(" public "+utils.changelow(tablename, true)+"Biz() {\n");
		sbf.append(" controlDB = new ControlDB();\n");
		sbf.append(" }\n");
		return sbf.toString();
	}
	/**
	 * The parameter shadows the field. The class name is built from the raw parameter, while the
	 * field gets the lower form used in the SQL and in variable names.
	 */
	public String printf(String tablename){
		this.tablename = utils.changelow(tablename, false);
		StringBuffer sbf = new StringBuffer();
		sbf.append("//感谢使用代码自动生成工具＝＝＝张三@2008 QQ:10000000　欢迎交流！！;\n");
		sbf.append("package "+Global.biz_package+";\n");
		sbf.append("import java.sql.Connection;\n");
		sbf.append("import java.sql.PreparedStatement;\n");
		sbf.append("import java.util.ArrayList;\n");
		sbf.append("import java.util.List;\n");
		sbf.append("import "+Global.beans_package+".*;\n");
		sbf.append("import "+Global.db_package+".*;\n");
		sbf.append("public class "+utils.changelow(tablename, true)+"Biz{\n");
		sbf.append(this.getConstruct());
		//增、删、改、查
		sbf.append(this.getDelete());
		sbf.append(this.getSelectById());
		sbf.append(this.getSelectByPid());
		// Must stay before getUpdate, because it is what fills columnsstr.
		sbf.append(this.getAdd());
		sbf.append(this.getUpdate());
		sbf.append("}\n");
		return sbf.toString();
	}

}
