// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

import java.util.Map;

public class ServletComponent extends Namespace {
	
	public void setInitParameters(Map initParameters) {
		set("initParameters", initParameters);
	}
	
	public void setLoadOnStartup(boolean loadOnStartup) {
		set("loadOnStartup", loadOnStartup);
	}
	
	public void setClassname(String classname) {
		set("classname", classname);
	}
	
	public void setSecurityRoleMap(Map securityRoleMap) {
		set("securityRoleMap", securityRoleMap);
	}
	
	public void setStartupSeq(int startupSeq) {
		set("startupSeq", startupSeq);
	}
}
