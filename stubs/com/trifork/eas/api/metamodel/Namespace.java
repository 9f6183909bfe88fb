// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

/** A model element that lists child elements under the property "modelElements". */
public class Namespace extends ModelElement {
	
	public void setModelElements(ModelElement[] modelElements) {
		set("modelElements", modelElements);
	}
}
