/*
 * Runs CreatData.createCode into a temporary directory, compiles the generated sources with the
 * system Java compiler, then loads them and drives MessBiz through reflection against the
 * database: two inserts, a read-back of the newest row, an update, paging and deletes. At the end
 * it deletes the two newest rows it read.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.ToolProvider;

import org.junit.Test;

//createCode() on jsfblog (sample.sql): the sources it writes compile and read and write mess
public class CreatDataTest {
	static final String[] FILES = { "db/ConnectionFactory", "db/DatabaseUtils", "db/ControlDB",
			"beans/Mess", "beans/Reply", "biz/MessBiz", "biz/ReplyBiz", "servlets/MessServlet",
			"servlets/ReplyServlet", "filter/EncodingFilter", "utils/ConvertUtil" };

	@Test
	public void createCodeWritesSourcesThatReadAndWriteTheTable() throws Exception {
		File dir = Files.createTempDirectory("generated").toFile();
		Global.directory = dir.getPath() + "/"; // CreatData reads it once, when it loads
		new CreatData().createCode();

		List<String> args = new ArrayList<String>();
		args.add("-nowarn");
		args.add("-encoding");
		args.add("UTF-8");
		args.add("-cp");
		// The generated sources compile against the test's own classpath, so whatever they import
		// must resolve there.
		args.add(System.getProperty("java.class.path"));
		args.add("-d");
		args.add(dir.getPath());
		for (int i = 0; i < FILES.length; i++) {
			File file = new File(dir, "org/xmh/" + FILES[i] + ".java");
			// The file path is the failure message, which names a source createCode did not write.
			assertTrue(file.getPath(), file.isFile());
			args.add(file.getPath());
		}
		// run returns 0 only on a successful compile; the null streams fall back to the standard
		// ones.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		// The test's loader is the parent, so generated classes resolve everything else from the
		// test classpath.
		ClassLoader loader = new URLClassLoader(new URL[] { dir.toURI().toURL() }, getClass().getClassLoader());
		Class bean = loader.loadClass("org.xmh.beans.Mess");
		Object biz = loader.loadClass("org.xmh.biz.MessBiz").newInstance();
		// The table may already hold rows, so the row count with arguments 0, 0 is taken as a
		// baseline.
		int before = ((List) call(biz, "searchById", 0, 0)).size();
		Object mess = bean.newInstance();
		call(mess, "setTitle", "first");
		assertEquals(true, call(biz, "add", mess));
		call(mess, "setTitle", "second");
		call(mess, "setContent", "hello");
		call(mess, "setHits", 2);
		// The same bean is added twice, so the second insert carries the changed title plus
		// content and hits.
		assertEquals(true, call(biz, "add", mess));

		List all = (List) call(biz, "searchById", 0, 0);
		assertEquals(before + 2, all.size());
		Object id = call(all.get(0), "getId"); // newest first
		Object read = ((List) call(biz, "searchById", 1, id)).get(0);
		assertEquals("second", call(read, "getTitle"));
		assertEquals("hello", call(read, "getContent"));
		assertEquals(2, call(read, "getHits"));

		call(read, "setTitle", "changed");
		assertEquals(true, call(biz, "update", read));
		assertEquals("changed", call(((List) call(biz, "searchById", 1, id)).get(0), "getTitle"));

		assertEquals(1, ((List) call(biz, "searchByCurrentPage", 0, 1)).size());
		assertEquals(before + 2, ((List) call(biz, "searchByCurrentPage", 0, 0)).size());

		assertEquals(true, call(biz, "delete", id));
		assertEquals(0, ((List) call(biz, "searchById", 1, id)).size());
		// Removes the other inserted row; its result is not checked.
		call(biz, "delete", call(all.get(1), "getId"));
	}

	/**
	 * Takes the first public method whose name and argument count match, ignoring parameter types,
	 * so among overloads of equal arity whichever getMethods lists first wins; invoke unboxes
	 * arguments for primitive parameters.
	 */
	static Object call(Object target, String name, Object... args) throws Exception {
		Method[] methods = target.getClass().getMethods();
		for (int i = 0; i < methods.length; i++) {
			if (methods[i].getName().equals(name) && methods[i].getParameterTypes().length == args.length)
				return methods[i].invoke(target, args);
		}
		throw new NoSuchMethodException(name);
	}
}
