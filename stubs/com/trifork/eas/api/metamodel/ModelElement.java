// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An element of the metamodel. Every setter stores its value under the property's name, in the
 * order first set.
 */
public class ModelElement {
	
	private final Map<String, Object> properties = new LinkedHashMap<>();
	
	/** The value last set for the property, or null if it was never set. */
	public Object get(String property) {
		return properties.get(property);
	}
	
	/** Every property set so far, in the order first set. */
	public Map<String, Object> properties() {
		return Collections.unmodifiableMap(properties);
	}
	
	protected void set(String property, Object value) {
		properties.put(property, value);
	}
	
	public void setOwner(ModelElement owner) {
		set("owner", owner);
	}
	
	public void setName(String name) {
		set("name", name);
	}
	
	public void setDescription(String description) {
		set("description", description);
	}
}
