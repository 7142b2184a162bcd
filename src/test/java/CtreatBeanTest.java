/*
 * Checks the bean source that CtreatBean.printf builds from a table's columns: a capitalized class
 * name, typed private fields, and a setter and getter for each column.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

//the bean of a table of jsfblog (sample.sql)
public class CtreatBeanTest {
	@Test
	public void printfWritesAFieldASetterAndAGetterPerColumn() {
		String bean = new CtreatBean().printf("mess");
		assertTrue(bean, bean.contains("public class Mess{"));
		assertTrue(bean, bean.contains("private Integer id;"));
		assertTrue(bean, bean.contains("private String title;"));
		// Column names as they appear, capitalized, inside accessor names.
		String[] props = { "Id", "Title", "Content", "Hits" };
		for (int i = 0; i < props.length; i++) {
			assertTrue(bean, bean.contains("public void set" + props[i] + "("));
			assertTrue(bean, bean.contains(" get" + props[i] + "(){"));
		}
	}

	@Test
	public void printfOfAnUnknownTableGivesAClassWithNoFields() {
		// A missing table still yields the class shell, just without fields.
		String bean = new CtreatBean().printf("nosuchtable");
		assertTrue(bean, bean.contains("public class Nosuchtable{"));
		assertFalse(bean, bean.contains("private "));
	}
}
