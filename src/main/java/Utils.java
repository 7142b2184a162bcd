/*
 * Provides first-letter case conversion, column metadata parsing and string-to-int conversion. The
 * constructor opens a connection and calls getTableNames, so every new Utils, including the ones
 * that CreateQuery and CtreatBean create, overwrites Global.tablenames.
 */
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Utils {
    Connection conn=null;
    public Utils(){
        try{
            conn=ConnectionFactory.getConnection();
            getTableNames();
        }catch(Exception e){e.printStackTrace();}
    }
    //首写字母大小写转换
    public String changelow(String name,boolean flag){
      // Example: ("user", true) gives "User". An empty name throws
      // StringIndexOutOfBoundsException.
      String first=name.substring(0,1);
      String last=name.substring(1);
      if(flag){
         first=first.toUpperCase();
      }else{
         first=first.toLowerCase();
      }
      return first+last;
   }
    public void getTableNames() throws Exception{
    	String tablenames[] = null;
		List list = new ArrayList();
		DatabaseMetaData dm = conn.getMetaData();
		// Only objects of type TABLE are listed, which leaves out views. The names keep the order
		// the driver returns them in.
		ResultSet tableRet = dm.getTables(null, "%", "%", new String[] { "TABLE" });
		while (tableRet.next()) {
			list.add(tableRet.getString("TABLE_NAME"));
		}
		tablenames = new String[list.size()];
		for (int i = 0; i < list.size(); i++) {
			tablenames[i] = (String) list.get(i);
		}
		Global.tablenames=tablenames;
}
    //返回属性
    public String getMethod(String tablename) throws Exception{
        String strsql="select * from "+tablename;
        StringBuffer sbf=new StringBuffer();
        Statement stmt=conn.createStatement();
        ResultSet rs=stmt.executeQuery(strsql);
        ResultSetMetaData rsmd=rs.getMetaData();
        int cols=rsmd.getColumnCount();
        for(int col=1;col<=cols;col++){
           // Unlike CtreatBean.getMethod, the type name is not upper-cased here.
           sbf.append(rsmd.getColumnTypeName(col)+"-");
           sbf.append(rsmd.getColumnLabel(col)+",");
        }
        return sbf.toString();
    }
    public List getProperties(String column) throws Exception{
        String tmp[]=column.split(",");
        List list=new ArrayList();
        for(int i=0;i<tmp.length;i++){
            String columnstr=tmp[i];
            String[] typeandprop=columnstr.split("-");
            // Only the first letter is lower-cased, so "VARCHAR" becomes "vARCHAR".
            String type=this.changelow(typeandprop[0],false);
            String name=typeandprop[1];
            String[] proties={type,name};
            list.add(proties);
        }
        return list;
    }
    /**
     * Returns 0 for null or unparsable input. The unparsable case prints a stack trace first.
     */
    public int strToInt(String str){
    	int i = 0;
		try {
			if (str != null)
				i = Integer.parseInt(str);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
    }
}
