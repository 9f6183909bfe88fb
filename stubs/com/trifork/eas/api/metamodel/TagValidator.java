// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

import java.util.Map;

public class TagValidator extends ModelElement {
	
	public void setInitParams(Map initParams) {
		set("initParams", initParams);
	}
	
	public void setValidatorClass(Class validatorClass) {
		set("validatorClass", validatorClass);
	}
}
