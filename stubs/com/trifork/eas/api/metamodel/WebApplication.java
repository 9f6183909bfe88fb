// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

import java.util.Map;

/** The root of a web application's model. */
public class WebApplication extends Namespace {
	
	/** Loads the tag libraries of a web application. */
	public interface TagLibLoader {
	}
	
	/**
	 * Loads a class the web application uses, through the thread's context class loader. The
	 * specified class path is not read.
	 */
	public Class loadClass(String name) throws ClassNotFoundException {
		return Thread.currentThread().getContextClassLoader().loadClass(name);
	}
	
	public void setSpecifiedClassPath(String[] specifiedClassPath) {
		set("specifiedClassPath", specifiedClassPath);
	}
	
	public void setContextParams(Parameter[] contextParams) {
		set("contextParams", contextParams);
	}
	
	public void setContextRoot(String contextRoot) {
		set("contextRoot", contextRoot);
	}
	
	public void setDeployedAppName(String deployedAppName) {
		set("deployedAppName", deployedAppName);
	}
	
	public void setDisplayName(String displayName) {
		set("displayName", displayName);
	}
	
	public void setDistributable(boolean distributable) {
		set("distributable", distributable);
	}
	
	public void setEndpointNames(String[] endpointNames) {
		set("endpointNames", endpointNames);
	}
	
	public void setErrorCodePageMap(Map errorCodePageMap) {
		set("errorCodePageMap", errorCodePageMap);
	}
	
	public void setExceptionPageMap(Map exceptionPageMap) {
		set("exceptionPageMap", exceptionPageMap);
	}
	
	public void setFilterMappings(FilterMapping[] filterMappings) {
		set("filterMappings", filterMappings);
	}
	
	public void setInplaceDeployed(boolean inplaceDeployed) {
		set("inplaceDeployed", inplaceDeployed);
	}
	
	public void setListenerClasses(Class[] listenerClasses) {
		set("listenerClasses", listenerClasses);
	}
	
	public void setLocaleEncodingMap(Map localeEncodingMap) {
		set("localeEncodingMap", localeEncodingMap);
	}
	
	public void setMimeMap(Map mimeMap) {
		set("mimeMap", mimeMap);
	}
	
	public void setMonitoredFiles(String[] monitoredFiles) {
		set("monitoredFiles", monitoredFiles);
	}
	
	public void setPersistentSessions(boolean persistentSessions) {
		set("persistentSessions", persistentSessions);
	}
	
	public void setSessionTimeout(int sessionTimeout) {
		set("sessionTimeout", sessionTimeout);
	}
	
	public void setSpecVersion(String specVersion) {
		set("specVersion", specVersion);
	}
	
	public void setTagLibLoader(TagLibLoader tagLibLoader) {
		set("tagLibLoader", tagLibLoader);
	}
	
	public void setWelcomeFiles(String[] welcomeFiles) {
		set("welcomeFiles", welcomeFiles);
	}
	
	public void setTagLibMap(Map tagLibMap) {
		set("tagLibMap", tagLibMap);
	}
}
