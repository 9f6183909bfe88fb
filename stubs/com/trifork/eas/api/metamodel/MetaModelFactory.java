// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

/** Creates the model elements. Each call returns a new element. */
public class MetaModelFactory {
	
	public WebApplication createWebApplication() {
		return new WebApplication();
	}
	
	public ServletComponent createServletComponent() {
		return new ServletComponent();
	}
	
	public ServletMapping createServletMapping() {
		return new ServletMapping();
	}
	
	public EnvironmentEntry createEnvironmentEntry() {
		return new EnvironmentEntry();
	}
	
	public TagLibrary createTagLibrary() {
		return new TagLibrary();
	}
	
	public Tag createTag() {
		return new Tag();
	}
	
	public TagAttribute createTagAttribute() {
		return new TagAttribute();
	}
	
	public TagValidator createTagValidator() {
		return new TagValidator();
	}
}
