// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

public class EnvironmentEntry extends ModelElement {
	
	public void setType(String type) {
		set("type", type);
	}
	
	public void setValue(String value) {
		set("value", value);
	}
}
