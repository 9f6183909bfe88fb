// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

/** A generated class that builds a metamodel through a MetaModelFactory. */
public interface ModelDump {
	
	Namespace load() throws Exception;
}
