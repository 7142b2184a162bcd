/**
 * Returns the source of an EncodingFilter servlet filter in Global.filters_package. The filter
 * sets every request's character encoding to GBK and then passes the request down the chain, with
 * empty init and destroy methods. It is a fixed template whose only input is the package name.
 */
public class CreateFilter {
	public String printf() {
		StringBuffer sbf = new StringBuffer(); 
		sbf.append("//感谢使用代码自动生成工具＝＝＝张三@2008 QQ:10000000　欢迎交流！！;\n");
		sbf.append("package "+Global.filters_package+";\n");
		sbf.append("import java.io.IOException;\n");
		sbf.append("import javax.servlet.Filter;\n");
		sbf.append("import javax.servlet.FilterChain;\n");
		sbf.append("import javax.servlet.FilterConfig;\n");
		sbf.append("import javax.servlet.ServletException;\n");
		sbf.append("import javax.servlet.ServletRequest;\n");
		sbf.append("import javax.servlet.ServletResponse;\n");
		sbf.append("public class EncodingFilter implements Filter{\n");
		sbf.append("public void destroy() {}\n");
		sbf.append("public void doFilter(ServletRequest request, ServletResponse response,FilterChain chain) throws IOException, ServletException {\n");
		sbf.append("request.setCharacterEncoding(\"GBK\");\n");
		sbf.append("chain.doFilter(request, response);\n");
		sbf.append("}\n");
		sbf.append("public void init(FilterConfig filterConfig) throws ServletException {}\n");
		sbf.append("}\n");
		return sbf.toString();
	}
}
