// Stand-in for the application server that loads this model dump: it does the server's part only.
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.ModelElement;

import java.util.Arrays;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Deploys the web application as the server would: constructs Model with the factory, calls
 * load() and prints the model it hands back as an indented tree.
 */
public class Deploy {
	
	public static void main(String[] args) throws Exception {
		print(new Model(new MetaModelFactory()).load(), "");
	}
	
	/** Prints the element's kind, name and properties, then its children one level deeper. */
	static void print(ModelElement element, String indent) {
		Object name = element.get("name");
		System.out.println(indent + element.getClass().getSimpleName() + (name == null ? "" : " " + name));
		for (Map.Entry<String, Object> property : element.properties().entrySet()) {
			if (!property.getKey().equals("name") && !property.getKey().equals("modelElements")) {
				System.out.println(indent + "    " + property.getKey() + " = " + show(property.getValue()));
			}
		}
		ModelElement[] children = (ModelElement[]) element.get("modelElements");
		for (ModelElement child : children == null ? new ModelElement[0] : children) {
			print(child, indent + "  ");
		}
	}
	
	/** A property value; an element in it is shown by its name only. */
	static String show(Object value) {
		if (value instanceof ModelElement) {
			return String.valueOf(((ModelElement) value).get("name"));
		}
		if (value instanceof Class) {
			return ((Class<?>) value).getName();
		}
		if (value instanceof Object[]) {
			return Arrays.stream((Object[]) value).map(Deploy::show).collect(Collectors.joining(", ", "[", "]"));
		}
		if (value instanceof Map) {
			return ((Map<?, ?>) value).entrySet().stream().map(e -> e.getKey() + "=" + show(e.getValue()))
					.collect(Collectors.joining(", ", "{", "}"));
		}
		return String.valueOf(value);
	}
}
