// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

public class ServletMapping extends ModelElement {
	
	public void setURLPattern(String urlPattern) {
		set("URLPattern", urlPattern);
	}
}
