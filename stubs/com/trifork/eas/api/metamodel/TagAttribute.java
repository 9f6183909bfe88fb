// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

public class TagAttribute extends ModelElement {
	
	public void setFragment(boolean fragment) {
		set("fragment", fragment);
	}
	
	public void setRTExprValue(boolean rtExprValue) {
		set("RTExprValue", rtExprValue);
	}
	
	public void setRequired(boolean required) {
		set("required", required);
	}
	
	public void setType(Class type) {
		set("type", type);
	}
}
