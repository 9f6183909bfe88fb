// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

public class TagLibrary extends Namespace {
	
	public void setURI(String uri) {
		set("URI", uri);
	}
	
	public void setListenerClasses(Class[] listenerClasses) {
		set("listenerClasses", listenerClasses);
	}
	
	public void setLocation(String location) {
		set("location", location);
	}
	
	public void setTagLibraryVersion(String tagLibraryVersion) {
		set("tagLibraryVersion", tagLibraryVersion);
	}
}
