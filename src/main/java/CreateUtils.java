/**
 * printf returns the source of a ConvertUtil class in Global.utils_package. Its strToInt returns 0
 * for null or unparsable input, printing the stack trace in the unparsable case. Its getTime
 * formats the current time as "yyyy/MM/dd HH:mm:ss". Generated servlets use strToInt to read the
 * "id" parameter.
 */
public class CreateUtils {
    
   
    public String printf(){
        StringBuffer sbf=new StringBuffer();
        sbf.append(Global.made+";\n");
        sbf.append("package "+Global.utils_package+";\n");
        sbf.append("import java.text.SimpleDateFormat;\n");
        sbf.append("import java.util.Date;\n");
        sbf.append("public class ConvertUtil{\n");
        sbf.append("public int strToInt(String str) {\n");
        sbf.append("int i = 0;\n");
        sbf.append("try {\n");
        sbf.append("if (str != null)\n");
        sbf.append("i = Integer.parseInt(str);\n");
        sbf.append("} catch (Exception e) {\n");
        sbf.append("e.printStackTrace();\n");
        sbf.append("}\n");
        sbf.append("return i;\n");
        sbf.append("}\n");
        sbf.append("public String getTime() {\n");
        sbf.append("Date date = new Date();\n");
        sbf.append("String pattern = \"yyyy/MM/dd HH:mm:ss\";\n");
        sbf.append("SimpleDateFormat simple = new SimpleDateFormat(pattern);\n");
        sbf.append("return simple.format(date);\n");
        sbf.append("}\n");
        sbf.append("}\n");
        return sbf.toString();
        
    }
}
