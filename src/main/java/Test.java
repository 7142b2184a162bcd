/**
 * Points Global.dbname at another database, then runs code generation.
 */
public class Test {
	public static void main(String[] args) {
		Global.dbname = "photo";
		CreatData cd = new CreatData();
		try {
			cd.createCode();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
