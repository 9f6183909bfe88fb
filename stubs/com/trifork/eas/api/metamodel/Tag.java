// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

public class Tag extends Namespace {
	
	public void setBodyContent(String bodyContent) {
		set("bodyContent", bodyContent);
	}
	
	public void setDynamicAttributesEnabled(boolean dynamicAttributesEnabled) {
		set("dynamicAttributesEnabled", dynamicAttributesEnabled);
	}
	
	public void setTEIClass(Class teiClass) {
		set("TEIClass", teiClass);
	}
	
	public void setTagClass(Class tagClass) {
		set("tagClass", tagClass);
	}
	
	public void setTagFile(boolean tagFile) {
		set("tagFile", tagFile);
	}
}
