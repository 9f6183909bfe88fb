/*
 * Checks that Model.load() builds the web application from a MetaModelFactory and returns its
 * root, whose children are read through the "modelElements" property: one servlet, one mapping,
 * eighteen environment entries and three tag libraries, which are also indexed by URI in
 * "tagLibMap". The second test swaps the thread's context class loader for one that sees only
 * platform classes, so a class lookup by name fails, and expects load() to pass the
 * ClassNotFoundException on. The helpers flatten a library into strings and walk the tree to check
 * each child's "owner" link.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.trifork.eas.api.metamodel.EnvironmentEntry;
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;
import com.trifork.eas.api.metamodel.ServletComponent;
import com.trifork.eas.api.metamodel.ServletMapping;
import com.trifork.eas.api.metamodel.TagLibrary;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class ModelTest {
	
	@Test
	public void loadBuildsTheWholeWebApplication() throws Exception {
		Namespace webApp = new Model(new MetaModelFactory()).load();
		
		ModelElement[] children = children(webApp);
		assertEquals(23, children.length);
		assertTrue(children[0] instanceof ServletComponent);
		assertTrue(children[1] instanceof ServletMapping);
		for (int i = 2; i < 20; i++) {
			assertTrue(children[i] instanceof EnvironmentEntry);
		}
		// Index 14 is the thirteenth environment entry (14 - 2 = 12, counted from zero).
		assertEquals("dbTimeout", children[14].get("name"));
		assertEquals("512", children[14].get("value"));
		
		Map tagLibMap = (Map) webApp.get("tagLibMap");
		assertEquals(3, tagLibMap.size());
		for (int i = 20; i < 23; i++) {
			assertTrue(children[i] instanceof TagLibrary);
			// The map must hold the very same element under its "URI" value, not a copy.
			assertSame(children[i], tagLibMap.get(children[i].get("URI")));
		}
		
		assertEquals(Arrays.asList("defineObjects DefineObjectsTag DefineObjectsTag$TEI", "param ParamTag",
				"actionURL ActionURLTag AbstractURLTag$TEI", "renderURL RenderURLTag AbstractURLTag$TEI",
				"namespace NamespaceTag"), describe(children[20]));
		assertEquals(Arrays.asList("defineObjects DefineObjectsTag DefineObjectsTag$TEI", "param ParamTag",
				"property PropertyTag", "actionURL ActionURLTag AbstractURLTag$TEI",
				"renderURL RenderURLTag AbstractURLTag$TEI", "resourceURL ResourceURLTag AbstractURLTag$TEI",
				"namespace NamespaceTag"), describe(children[21]));
		// The validator has no name, so concatenating null gives "null". It has no tagClass, so it
		// is described by its validatorClass.
		assertEquals(Arrays.asList("null Validator", "include IncludeTag", "url URLTag"), describe(children[22]));
		
		List<String> renderURL20Attributes = new ArrayList<>();
		// Index 21 is the second library, and its fifth member (index 4) is renderURL, as listed
		// above. Its children are the attributes, and their order is checked.
		for (ModelElement attribute : children(children(children[21])[4])) {
			renderURL20Attributes.add((String) attribute.get("name"));
		}
		assertEquals(Arrays.asList("windowState", "portletMode", "secure", "var", "copyCurrentRenderParameters",
				"escapeXml", "name"), renderURL20Attributes);
		
		assertOwnsItsChildren(webApp);
	}
	
	@Test
	public void loadFailsWhenTheWebApplicationCannotSeeATagClass() throws Exception {
		Thread thread = Thread.currentThread();
		ClassLoader contextLoader = thread.getContextClassLoader();
		// A loader with no URLs over the platform loader cannot see the tag classes, so the first
		// lookup by name fails.
		thread.setContextClassLoader(new URLClassLoader(new URL[0], ClassLoader.getPlatformClassLoader()));
		try {
			new Model(new MetaModelFactory()).load();
			fail("a tag class the web application cannot load must abort load()");
		} catch (ClassNotFoundException expected) {
			// This pins DefineObjectsTag$TEI as the first class the load looks up.
			assertEquals("com.trifork.eas.portlet.tags.DefineObjectsTag$TEI", expected.getMessage());
		} finally {
			// Restoring the loader in finally keeps a failure here from leaking into later tests
			// on the same thread.
			thread.setContextClassLoader(contextLoader);
		}
	}
	
	private static ModelElement[] children(ModelElement element) {
		ModelElement[] children = (ModelElement[]) element.get("modelElements");
		// Leaf elements have no "modelElements", so callers get an empty array and their loops run
		// zero times.
		return children == null ? new ModelElement[0] : children;
	}
	
	/** Each member of a library as its name and its tag (or validator) and TEI class names. */
	private static List<String> describe(ModelElement library) {
		List<String> members = new ArrayList<>();
		for (ModelElement member : children(library)) {
			// Tags carry tagClass, while a validator carries validatorClass instead.
			Object memberClass = member.get("tagClass") != null ? member.get("tagClass") : member.get("validatorClass");
			String description = member.get("name") + " " + simpleName(memberClass);
			if (member.get("TEIClass") != null) {
				description += " " + simpleName(member.get("TEIClass"));
			}
			members.add(description);
		}
		return members;
	}
	
	private static String simpleName(Object loadedClass) {
		// A nested class name keeps its '$', so
		// "com.trifork.eas.portlet.tags.DefineObjectsTag$TEI" becomes "DefineObjectsTag$TEI".
		String name = ((Class) loadedClass).getName();
		return name.substring(name.lastIndexOf('.') + 1);
	}
	
	private static void assertOwnsItsChildren(ModelElement owner) {
		for (ModelElement child : children(owner)) {
			// The check is by identity, and the message names both the child and its expected
			// owner.
			assertSame(child.get("name") + " is listed by " + owner.get("name"), owner, child.get("owner"));
			assertOwnsItsChildren(child);
		}
	}
}
