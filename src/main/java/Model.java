/*
 * Builds, through a MetaModelFactory, an in-memory model of one web application: the application,
 * one servlet with a catch-all mapping, eighteen typed environment entries, and three JSP tag
 * libraries with their tags, attributes and one validator. Each element is created by the factory,
 * linked upward with setOwner, configured by setters, and later listed in its parent's
 * setModelElements array. Three package-private build methods share the partly built elements
 * through the instance fields, so they must run in the order load() calls them. load() returns the
 * finished root.
 */
import com.trifork.eas.api.metamodel.EnvironmentEntry;
import com.trifork.eas.api.metamodel.FilterMapping;
import com.trifork.eas.api.metamodel.MetaModelFactory;
import com.trifork.eas.api.metamodel.ModelDump;
import com.trifork.eas.api.metamodel.ModelElement;
import com.trifork.eas.api.metamodel.Namespace;
import com.trifork.eas.api.metamodel.Parameter;
import com.trifork.eas.api.metamodel.ServletComponent;
import com.trifork.eas.api.metamodel.ServletMapping;
import com.trifork.eas.api.metamodel.Tag;
import com.trifork.eas.api.metamodel.TagAttribute;
import com.trifork.eas.api.metamodel.TagLibrary;
import com.trifork.eas.api.metamodel.TagValidator;
import com.trifork.eas.api.metamodel.WebApplication;

import java.util.HashMap;

/**
 * Every built element is kept in a field so one build step can hand partly configured elements to
 * the next. Nothing is created until load() runs.
 */
public class Model implements ModelDump {
	
	/**
	 * Source of every element in the tree. Each create call gives a new, unconfigured element,
	 * which joins the tree only through setOwner and its parent's setModelElements.
	 */
	MetaModelFactory factory;
	
	/**
	 * Root of the tree and the value load() returns. It is also used to load every tag, TEI,
	 * validator and attribute-type class, so it must exist before any loadClass call.
	 */
	WebApplication webApp;
	
	/**
	 * The single servlet and its mapping. Both carry the name RegistryServer, and that shared name
	 * is the only link between them set in this class.
	 */
	ServletComponent servlet;
	ServletMapping servletMapping;
	
	/**
	 * Environment entries of the application. Each is a name, a Java type name and a value held as
	 * a string. All eighteen are listed among webApp's children at the end of
	 * buildPortletTagLibraries.
	 */
	EnvironmentEntry storeClassEntry;
	EnvironmentEntry xmldbDriverEntry;
	EnvironmentEntry xmldbSchemaEntry;
	EnvironmentEntry xindiceSchemaEntry;
	EnvironmentEntry xindiceHostEntry;
	EnvironmentEntry xindicePortEntry;
	EnvironmentEntry xindiceServiceEntry;
	EnvironmentEntry xindiceRootCollectionEntry;
	EnvironmentEntry collectionIdEntry;
	EnvironmentEntry authCollectionIdEntry;
	EnvironmentEntry databaseFilePathEntry;
	EnvironmentEntry databaseBootstrapFilePathEntry;
	EnvironmentEntry dbTimeoutEntry;
	EnvironmentEntry operatorEntry;
	EnvironmentEntry authClassEntry;
	EnvironmentEntry authFlagEntry;
	EnvironmentEntry schemaValidateEntry;
	EnvironmentEntry schemaFileEntry;
	/**
	 * Elements of the first tag library. namespaceTag is created in buildWebApplication but
	 * finished in buildPortletTagLibraries, so its state spans both methods.
	 */
	TagLibrary portletTagLib;
	Tag defineObjectsTag;
	Tag paramTag;
	TagAttribute paramNameAttr;
	TagAttribute paramValueAttr;
	Tag actionUrlTag;
	TagAttribute actionWindowStateAttr;
	TagAttribute actionPortletModeAttr;
	TagAttribute actionSecureAttr;
	TagAttribute actionVarAttr;
	Tag renderUrlTag;
	TagAttribute renderWindowStateAttr;
	TagAttribute renderPortletModeAttr;
	TagAttribute renderSecureAttr;
	TagAttribute renderVarAttr;
	Tag namespaceTag;
	/**
	 * Elements of the second tag library. It repeats the first library's tags with extra
	 * attributes on the URL tags, and adds property and resourceURL.
	 */
	TagLibrary portlet20TagLib;
	Tag defineObjects20Tag;
	Tag param20Tag;
	TagAttribute param20NameAttr;
	TagAttribute param20ValueAttr;
	Tag propertyTag;
	TagAttribute propertyNameAttr;
	TagAttribute propertyValueAttr;
	Tag action20Tag;
	TagAttribute action20WindowStateAttr;
	TagAttribute action20PortletModeAttr;
	TagAttribute action20SecureAttr;
	TagAttribute action20VarAttr;
	TagAttribute action20CopyCurrentRenderParamsAttr;
	TagAttribute action20EscapeXmlAttr;
	TagAttribute action20NameAttr;
	Tag render20Tag;
	TagAttribute render20WindowStateAttr;
	TagAttribute render20PortletModeAttr;
	TagAttribute render20SecureAttr;
	TagAttribute render20VarAttr;
	TagAttribute render20CopyCurrentRenderParamsAttr;
	TagAttribute render20EscapeXmlAttr;
	TagAttribute render20NameAttr;
	Tag resourceUrlTag;
	TagAttribute resourceVarAttr;
	TagAttribute resourceSecureAttr;
	TagAttribute resourceEscapeXmlAttr;
	TagAttribute resourceIdAttr;
	TagAttribute resourceCacheabilityAttr;
	Tag namespace20Tag;
	/**
	 * Third tag library. Its validator is created and owned at the end of
	 * buildPortletTagLibraries, but gets its class and parameters only in buildPortallibTags.
	 */
	TagLibrary portallibTagLib;
	TagValidator portallibValidator;
	Tag includeTag;
	TagAttribute includePortletContextRootAttr;
	TagAttribute includePortletNameAttr;
	TagAttribute includeWindowIdAttr;
	Tag urlTag;
	TagAttribute urlPortletContextRootAttr;
	TagAttribute urlPortletNameAttr;
	TagAttribute urlWindowStateAttr;
	TagAttribute urlPortletModeAttr;
	TagAttribute urlWindowIdAttr;
	
	
	/**
	 * Only stores the factory. Every other field stays null until load() runs the build methods,
	 * so the instance holds no model before that.
	 */
	public Model(MetaModelFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * Creates the root, the servlet and its mapping, all environment entries, and most of the
	 * first tag library. Each loadClass call and the reflective loader creation can throw, which
	 * is why Exception is declared. A failure part-way leaves the later fields null.
	 */
	void buildWebApplication() throws Exception {
	
          // Replaces any earlier root, so a second load() builds a fresh, separate tree rather
          // than adding to the old one.
          webApp = factory.createWebApplication();
        
		  //---- ModelElement setters ----
		 
		  webApp.setSpecifiedClassPath(new String[] { "WEB-INF/classes","WEB-INF/lib/xmldb-api-20021118.jar!","WEB-INF/lib/xindice-1.1b.jar!","WEB-INF/lib/xmlrpc-1.1.jar!" } );
		  // The empty arrays and maps passed here and below give each collection property an
		  // explicit empty value instead of leaving it unset.
		  webApp.setContextParams(new Parameter[] { });
		  webApp.setContextRoot("/RegistryServer");
		  webApp.setDeployedAppName("RegistryServer");
		  webApp.setDescription("RegistryServer is an implementation of UDDI v2 implemented as a Web Application");
		  webApp.setDisplayName("RegistryServer");
		  webApp.setDistributable(false);
		  webApp.setEndpointNames(new String[] { });
		  // The error-code, exception, locale-encoding and MIME maps are all empty, so no mapping
		  // of these kinds is declared for the application.
		  webApp.setErrorCodePageMap(new HashMap());
		  webApp.setExceptionPageMap(new HashMap());
		  webApp.setFilterMappings(new FilterMapping[] { } );
		  webApp.setInplaceDeployed(false);
		  webApp.setListenerClasses(new Class[]      { } );
		  webApp.setLocaleEncodingMap(new HashMap());
		  webApp.setMimeMap(new HashMap());
		  webApp.setMonitoredFiles(new String[] { } );
		  webApp.setName("RegistryServer");
		  webApp.setPersistentSessions(false);
		  webApp.setSessionTimeout(60);
		  webApp.setSpecVersion("2.3");
		  // The loader is made reflectively from its class name with the no-argument constructor.
		  // If the class is absent, cannot be instantiated, or is not a
		  // WebApplication.TagLibLoader, forName, newInstance or the cast throws and the whole
		  // load fails. It is set before any tag library is built.
		  webApp.setTagLibLoader((WebApplication.TagLibLoader) Class.forName("com.trifork.eas.modelbuilder.DefaultTagLibLoader").newInstance());
		  webApp.setWelcomeFiles(new String[] { });
		  
    	// setOwner links the servlet to webApp. webApp lists it among its children only at the end
    	// of buildPortletTagLibraries, and every element in this class gets both links in this
    	// way.
    	servlet = factory.createServletComponent();
    
		  //---- ModelElement setters ----
		 
		  servlet.setOwner(webApp);
		  servlet.setDescription("RegistryServer is an implementation of UDDI v2 implemented as a Servlet");
		  servlet.setInitParameters(new HashMap());
		  servlet.setLoadOnStartup(false);
		  servlet.setModelElements(new ModelElement[] { });
		  servlet.setName("RegistryServer");
		  // The servlet class is passed as a name string, not through webApp.loadClass as the tag
		  // classes are.
		  servlet.setClassname("com.sun.registry_server.server.RegistryServerServlet");
		  servlet.setSecurityRoleMap(new HashMap());
		  servlet.setStartupSeq(0);
		  
    	servletMapping = factory.createServletMapping();
    
		  //---- ModelElement setters ----
		 
		  servletMapping.setOwner(webApp);
		  servletMapping.setName("RegistryServer");
		  servletMapping.setURLPattern("/*");
		  
    	// Each entry's type is a fully qualified class name and its value is that type's text
    	// form. For example, dbTimeout below has type java.lang.Integer and value 512, and
    	// authFlag has java.lang.Boolean and true.
    	storeClassEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  storeClassEntry.setOwner(webApp);
		  storeClassEntry.setName("uddi.store.class");
		  storeClassEntry.setType("java.lang.String");
		  // The value is a class name kept as a plain string; nothing in this class loads it.
		  storeClassEntry.setValue("com.sun.registry_server.store.xmldb.XMLDBBackingStore");
		  
    	xmldbDriverEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xmldbDriverEntry.setOwner(webApp);
		  xmldbDriverEntry.setName("XMLDbDriver");
		  xmldbDriverEntry.setType("java.lang.String");
		  xmldbDriverEntry.setValue("org.apache.xindice.client.xmldb.DatabaseImpl");
		  
    	xmldbSchemaEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xmldbSchemaEntry.setOwner(webApp);
		  xmldbSchemaEntry.setName("XMLDBSchema");
		  xmldbSchemaEntry.setType("java.lang.String");
		  xmldbSchemaEntry.setValue("xmldb");
		  
    	xindiceSchemaEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xindiceSchemaEntry.setOwner(webApp);
		  xindiceSchemaEntry.setName("XindiceSchema");
		  xindiceSchemaEntry.setType("java.lang.String");
		  xindiceSchemaEntry.setValue("xindice");
		  
    	xindiceHostEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xindiceHostEntry.setOwner(webApp);
		  xindiceHostEntry.setName("XindiceHost");
		  xindiceHostEntry.setType("java.lang.String");
		  xindiceHostEntry.setValue("localhost");
		  
    	xindicePortEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xindicePortEntry.setOwner(webApp);
		  xindicePortEntry.setName("XindicePort");
		  xindicePortEntry.setType("java.lang.String");
		  // The port is typed java.lang.String, unlike dbTimeout's java.lang.Integer, so whatever
		  // reads this entry receives text, not a number.
		  xindicePortEntry.setValue("8080");
		  
    	xindiceServiceEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xindiceServiceEntry.setOwner(webApp);
		  xindiceServiceEntry.setName("XindiceService");
		  xindiceServiceEntry.setType("java.lang.String");
		  xindiceServiceEntry.setValue("Xindice");
		  
    	xindiceRootCollectionEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  xindiceRootCollectionEntry.setOwner(webApp);
		  xindiceRootCollectionEntry.setName("XindiceRootCollection");
		  xindiceRootCollectionEntry.setType("java.lang.String");
		  xindiceRootCollectionEntry.setValue("db");
		  
    	collectionIdEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  collectionIdEntry.setOwner(webApp);
		  collectionIdEntry.setName("collectionId");
		  collectionIdEntry.setType("java.lang.String");
		  collectionIdEntry.setValue("uddi");
		  
    	authCollectionIdEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  authCollectionIdEntry.setOwner(webApp);
		  authCollectionIdEntry.setName("authCollectionId");
		  authCollectionIdEntry.setType("java.lang.String");
		  authCollectionIdEntry.setValue("authinfo");
		  
    	databaseFilePathEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  databaseFilePathEntry.setOwner(webApp);
		  databaseFilePathEntry.setName("databaseFilePath");
		  databaseFilePathEntry.setType("java.lang.String");
		  databaseFilePathEntry.setValue("./Xindice/db");
		  
    	databaseBootstrapFilePathEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  databaseBootstrapFilePathEntry.setOwner(webApp);
		  databaseBootstrapFilePathEntry.setName("databaseBootstrapFilePath");
		  databaseBootstrapFilePathEntry.setType("java.lang.String");
		  databaseBootstrapFilePathEntry.setValue("/WEB-INF/classes/databaseBootstrap");
		  
    	dbTimeoutEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  dbTimeoutEntry.setOwner(webApp);
		  dbTimeoutEntry.setName("dbTimeout");
		  dbTimeoutEntry.setType("java.lang.Integer");
		  // This is the only Integer-typed entry. The value must stay a decimal string that parses
		  // as an int, because only the type name says it is numeric.
		  dbTimeoutEntry.setValue("512");
		  
    	operatorEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  operatorEntry.setOwner(webApp);
		  operatorEntry.setName("uddi.operator");
		  operatorEntry.setType("java.lang.String");
		  operatorEntry.setValue("Sun Microsystems Inc.");
		  
    	authClassEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  authClassEntry.setOwner(webApp);
		  authClassEntry.setName("uddi.auth.class");
		  authClassEntry.setType("java.lang.String");
		  authClassEntry.setValue("com.sun.registry_server.store.xmldb.XMLDBUserAuth");
		  
    	authFlagEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  authFlagEntry.setOwner(webApp);
		  authFlagEntry.setName("authFlag");
		  authFlagEntry.setType("java.lang.Boolean");
		  // The Boolean entries, this one and schema validation below, hold the strings true and
		  // false rather than Boolean objects.
		  authFlagEntry.setValue("true");
		  
    	schemaValidateEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  schemaValidateEntry.setOwner(webApp);
		  schemaValidateEntry.setName("com.sun.registry_server.schema.validate");
		  schemaValidateEntry.setType("java.lang.Boolean");
		  schemaValidateEntry.setValue("false");
		  
    	schemaFileEntry = factory.createEnvironmentEntry();
    
		  //---- ModelElement setters ----
		 
		  schemaFileEntry.setOwner(webApp);
		  schemaFileEntry.setName("com.sun.registry_server.schema.file");
		  schemaFileEntry.setType("java.lang.String");
		  schemaFileEntry.setValue("");
		  
    	// Its URI is repeated as a tagLibMap key in buildPortletTagLibraries, so the two strings
    	// must stay identical for a lookup by URI to find this library.
    	portletTagLib = factory.createTagLibrary();
    
		  //---- ModelElement setters ----
		 
		  portletTagLib.setOwner(webApp);
		  portletTagLib.setURI("http://java.sun.com/portlet");
		  portletTagLib.setListenerClasses(new Class[] { });
		  portletTagLib.setLocation("lib/tld/portlet.tld");
		  portletTagLib.setName("StandardPortletTaglib");
		  portletTagLib.setTagLibraryVersion("1.0");
		  
    	// defineObjects has no attributes, so its child array is empty. Body content empty, as in
    	// a JSP tag library descriptor, means the tag takes no body.
    	defineObjectsTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  defineObjectsTag.setOwner(portletTagLib);
		  defineObjectsTag.setBodyContent("empty");
		  defineObjectsTag.setDynamicAttributesEnabled(false);
		  defineObjectsTag.setModelElements(new ModelElement[] { });
		  defineObjectsTag.setName("defineObjects");
		  // The $ is the binary-name separator for a nested class, the form Java class loading
		  // expects. A dot in its place names a different class that would not load.
		  defineObjectsTag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.DefineObjectsTag$TEI"));
		  defineObjectsTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.DefineObjectsTag"));
		  defineObjectsTag.setTagFile(false);
		  
    	// param gets two required attributes, name and value. The tag's child array is assigned
    	// only after both exist.
    	paramTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  paramTag.setOwner(portletTagLib);
		  paramTag.setBodyContent("empty");
		  paramTag.setDynamicAttributesEnabled(false);
		  paramTag.setName("param");
		  paramTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.ParamTag"));
		  paramTag.setTagFile(false);
		  
    	paramNameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  paramNameAttr.setOwner(paramTag);
		  paramNameAttr.setFragment(false);
		  paramNameAttr.setName("name");
		  // RTExprValue true lets a JSP page pass a request-time expression instead of only a
		  // literal string.
		  paramNameAttr.setRTExprValue(true);
		  paramNameAttr.setRequired(true);
		  // Even java.lang.String is loaded through webApp.loadClass to give a Class object, so
		  // each attribute creation is another point where load() can throw.
		  paramNameAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	paramValueAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  paramValueAttr.setOwner(paramTag);
		  paramValueAttr.setFragment(false);
		  paramValueAttr.setName("value");
		  paramValueAttr.setRTExprValue(true);
		  paramValueAttr.setRequired(true);
		  paramValueAttr.setType(webApp.loadClass("java.lang.String"));
		  // The attributes appear in this array in the order listed: name, then value.
		  paramTag.setModelElements(new ModelElement[] { paramNameAttr, paramValueAttr });
		  
    	// actionURL and renderURL share the TEI class AbstractURLTag$TEI and differ only in tag
    	// class. Body content JSP means the tag body is evaluated as JSP.
    	actionUrlTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  actionUrlTag.setOwner(portletTagLib);
		  actionUrlTag.setBodyContent("JSP");
		  actionUrlTag.setDynamicAttributesEnabled(false);
		  actionUrlTag.setName("actionURL");
		  actionUrlTag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.AbstractURLTag$TEI"));
		  actionUrlTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.ActionURLTag"));
		  actionUrlTag.setTagFile(false);
		  
    	// All four URL attributes are optional and typed String, including secure, which is not
    	// given a Boolean type.
    	actionWindowStateAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  actionWindowStateAttr.setOwner(actionUrlTag);
		  actionWindowStateAttr.setFragment(false);
		  actionWindowStateAttr.setName("windowState");
		  actionWindowStateAttr.setRTExprValue(true);
		  actionWindowStateAttr.setRequired(false);
		  actionWindowStateAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	actionPortletModeAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  actionPortletModeAttr.setOwner(actionUrlTag);
		  actionPortletModeAttr.setFragment(false);
		  actionPortletModeAttr.setName("portletMode");
		  actionPortletModeAttr.setRTExprValue(true);
		  actionPortletModeAttr.setRequired(false);
		  actionPortletModeAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	actionSecureAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  actionSecureAttr.setOwner(actionUrlTag);
		  actionSecureAttr.setFragment(false);
		  actionSecureAttr.setName("secure");
		  actionSecureAttr.setRTExprValue(true);
		  actionSecureAttr.setRequired(false);
		  actionSecureAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	actionVarAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  actionVarAttr.setOwner(actionUrlTag);
		  actionVarAttr.setFragment(false);
		  actionVarAttr.setName("var");
		  actionVarAttr.setRTExprValue(true);
		  actionVarAttr.setRequired(false);
		  actionVarAttr.setType(webApp.loadClass("java.lang.String"));
		  // Four attributes in the order windowState, portletMode, secure, var. renderURL below
		  // gets an identical set.
		  actionUrlTag.setModelElements(new ModelElement[] { actionWindowStateAttr, actionPortletModeAttr, actionSecureAttr, actionVarAttr });
		  
    	renderUrlTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  renderUrlTag.setOwner(portletTagLib);
		  renderUrlTag.setBodyContent("JSP");
		  renderUrlTag.setDynamicAttributesEnabled(false);
		  renderUrlTag.setName("renderURL");
		  renderUrlTag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.AbstractURLTag$TEI"));
		  renderUrlTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.RenderURLTag"));
		  renderUrlTag.setTagFile(false);
		  
    	renderWindowStateAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  renderWindowStateAttr.setOwner(renderUrlTag);
		  renderWindowStateAttr.setFragment(false);
		  renderWindowStateAttr.setName("windowState");
		  renderWindowStateAttr.setRTExprValue(true);
		  renderWindowStateAttr.setRequired(false);
		  renderWindowStateAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	renderPortletModeAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  renderPortletModeAttr.setOwner(renderUrlTag);
		  renderPortletModeAttr.setFragment(false);
		  renderPortletModeAttr.setName("portletMode");
		  renderPortletModeAttr.setRTExprValue(true);
		  renderPortletModeAttr.setRequired(false);
		  renderPortletModeAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	renderSecureAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  renderSecureAttr.setOwner(renderUrlTag);
		  renderSecureAttr.setFragment(false);
		  renderSecureAttr.setName("secure");
		  renderSecureAttr.setRTExprValue(true);
		  renderSecureAttr.setRequired(false);
		  renderSecureAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	renderVarAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  renderVarAttr.setOwner(renderUrlTag);
		  renderVarAttr.setFragment(false);
		  renderVarAttr.setName("var");
		  renderVarAttr.setRTExprValue(true);
		  renderVarAttr.setRequired(false);
		  renderVarAttr.setType(webApp.loadClass("java.lang.String"));
		  renderUrlTag.setModelElements(new ModelElement[] { renderWindowStateAttr, renderPortletModeAttr, renderSecureAttr, renderVarAttr });
		  
    	// Only body content and the dynamic-attributes flag are set here. Name, class and children
    	// follow at the start of buildPortletTagLibraries, which throws NullPointerException on
    	// namespaceTag if run before this method.
    	namespaceTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  namespaceTag.setOwner(portletTagLib);
		  namespaceTag.setBodyContent("empty");
		  namespaceTag.setDynamicAttributesEnabled(false);
	}

	/**
	 * Finishes the first tag library, builds the second, creates the third library's shell,
	 * registers all three by URI, and lists webApp's direct children. It reads namespaceTag,
	 * portletTagLib and webApp from buildWebApplication, so it must run after that method.
	 */
	void buildPortletTagLibraries() throws Exception {
		//---- ModelElement setters ----
		 
		  namespaceTag.setModelElements(new ModelElement[] { });
		  namespaceTag.setName("namespace");
		  namespaceTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.NamespaceTag"));
		  namespaceTag.setTagFile(false);
		  // The first library's five tags: defineObjects, param, actionURL, renderURL and
		  // namespace. Each tag's setOwner already points back to portletTagLib.
		  portletTagLib.setModelElements(new ModelElement[] {defineObjectsTag, paramTag, actionUrlTag, renderUrlTag, namespaceTag});
		  
    	// The second library has its own URI and TLD location. Its name, StandardPortletTaglib,
    	// and version 1.0 match the first library's, so only the URI tells the two apart, and the
    	// URI is also the tagLibMap key.
    	portlet20TagLib = factory.createTagLibrary();
    
		  //---- ModelElement setters ----
		 
		  portlet20TagLib.setOwner(webApp);
		  portlet20TagLib.setURI("http://java.sun.com/portlet_2_0");
		  portlet20TagLib.setListenerClasses(new Class[] { });
		  portlet20TagLib.setLocation("lib/tld/portlet_2_0.tld");
		  portlet20TagLib.setName("StandardPortletTaglib");
		  portlet20TagLib.setTagLibraryVersion("1.0");
		  
    	// These are new tag elements, but they reuse the first library's tag and TEI classes. Both
    	// libraries therefore run the same classes for defineObjects, param, actionURL, renderURL
    	// and namespace.
    	defineObjects20Tag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  defineObjects20Tag.setOwner(portlet20TagLib);
		  defineObjects20Tag.setBodyContent("empty");
		  defineObjects20Tag.setDynamicAttributesEnabled(false);
		  defineObjects20Tag.setModelElements(new ModelElement[] { });
		  defineObjects20Tag.setName("defineObjects");
		  defineObjects20Tag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.DefineObjectsTag$TEI"));
		  defineObjects20Tag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.DefineObjectsTag"));
		  defineObjects20Tag.setTagFile(false);
		  
    	param20Tag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  param20Tag.setOwner(portlet20TagLib);
		  param20Tag.setBodyContent("empty");
		  param20Tag.setDynamicAttributesEnabled(false);
		  param20Tag.setName("param");
		  param20Tag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.ParamTag"));
		  param20Tag.setTagFile(false);
		  
    	param20NameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  param20NameAttr.setOwner(param20Tag);
		  param20NameAttr.setFragment(false);
		  param20NameAttr.setName("name");
		  param20NameAttr.setRTExprValue(true);
		  param20NameAttr.setRequired(true);
		  param20NameAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	param20ValueAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  param20ValueAttr.setOwner(param20Tag);
		  param20ValueAttr.setFragment(false);
		  param20ValueAttr.setName("value");
		  param20ValueAttr.setRTExprValue(true);
		  param20ValueAttr.setRequired(true);
		  param20ValueAttr.setType(webApp.loadClass("java.lang.String"));
		  param20Tag.setModelElements(new ModelElement[] { param20NameAttr, param20ValueAttr });
		  
    	// property has the same required name and value pair as param, but uses its own tag class,
    	// PropertyTag.
    	propertyTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  propertyTag.setOwner(portlet20TagLib);
		  propertyTag.setBodyContent("empty");
		  propertyTag.setDynamicAttributesEnabled(false);
		  propertyTag.setName("property");
		  propertyTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.PropertyTag"));
		  propertyTag.setTagFile(false);
		  
    	propertyNameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  propertyNameAttr.setOwner(propertyTag);
		  propertyNameAttr.setFragment(false);
		  propertyNameAttr.setName("name");
		  propertyNameAttr.setRTExprValue(true);
		  propertyNameAttr.setRequired(true);
		  propertyNameAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	propertyValueAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  propertyValueAttr.setOwner(propertyTag);
		  propertyValueAttr.setFragment(false);
		  propertyValueAttr.setName("value");
		  propertyValueAttr.setRTExprValue(true);
		  propertyValueAttr.setRequired(true);
		  propertyValueAttr.setType(webApp.loadClass("java.lang.String"));
		  propertyTag.setModelElements(new ModelElement[] { propertyNameAttr, propertyValueAttr });
		  
    	// This actionURL keeps the first library's four attributes and adds
    	// copyCurrentRenderParameters, escapeXml and name. All are optional Strings, making seven
    	// in all.
    	action20Tag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  action20Tag.setOwner(portlet20TagLib);
		  action20Tag.setBodyContent("JSP");
		  action20Tag.setDynamicAttributesEnabled(false);
		  action20Tag.setName("actionURL");
		  action20Tag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.AbstractURLTag$TEI"));
		  action20Tag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.ActionURLTag"));
		  action20Tag.setTagFile(false);
		  
    	action20WindowStateAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20WindowStateAttr.setOwner(action20Tag);
		  action20WindowStateAttr.setFragment(false);
		  action20WindowStateAttr.setName("windowState");
		  action20WindowStateAttr.setRTExprValue(true);
		  action20WindowStateAttr.setRequired(false);
		  action20WindowStateAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	action20PortletModeAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20PortletModeAttr.setOwner(action20Tag);
		  action20PortletModeAttr.setFragment(false);
		  action20PortletModeAttr.setName("portletMode");
		  action20PortletModeAttr.setRTExprValue(true);
		  action20PortletModeAttr.setRequired(false);
		  action20PortletModeAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	action20SecureAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20SecureAttr.setOwner(action20Tag);
		  action20SecureAttr.setFragment(false);
		  action20SecureAttr.setName("secure");
		  action20SecureAttr.setRTExprValue(true);
		  action20SecureAttr.setRequired(false);
		  action20SecureAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	action20VarAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20VarAttr.setOwner(action20Tag);
		  action20VarAttr.setFragment(false);
		  action20VarAttr.setName("var");
		  action20VarAttr.setRTExprValue(true);
		  action20VarAttr.setRequired(false);
		  action20VarAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	action20CopyCurrentRenderParamsAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20CopyCurrentRenderParamsAttr.setOwner(action20Tag);
		  action20CopyCurrentRenderParamsAttr.setFragment(false);
		  action20CopyCurrentRenderParamsAttr.setName("copyCurrentRenderParameters");
		  action20CopyCurrentRenderParamsAttr.setRTExprValue(true);
		  action20CopyCurrentRenderParamsAttr.setRequired(false);
		  action20CopyCurrentRenderParamsAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	action20EscapeXmlAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20EscapeXmlAttr.setOwner(action20Tag);
		  action20EscapeXmlAttr.setFragment(false);
		  action20EscapeXmlAttr.setName("escapeXml");
		  action20EscapeXmlAttr.setRTExprValue(true);
		  action20EscapeXmlAttr.setRequired(false);
		  action20EscapeXmlAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	action20NameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  action20NameAttr.setOwner(action20Tag);
		  action20NameAttr.setFragment(false);
		  action20NameAttr.setName("name");
		  action20NameAttr.setRTExprValue(true);
		  action20NameAttr.setRequired(false);
		  action20NameAttr.setType(webApp.loadClass("java.lang.String"));
		  // Lists all seven attributes in creation order. An attribute created but left out of
		  // this array would have an owner yet not appear among the tag's children.
		  action20Tag.setModelElements(new ModelElement[] { action20WindowStateAttr, action20PortletModeAttr, action20SecureAttr, action20VarAttr, action20CopyCurrentRenderParamsAttr, action20EscapeXmlAttr, action20NameAttr });
		  
    	// renderURL gets the same seven attributes as actionURL above; only its tag class differs.
    	render20Tag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  render20Tag.setOwner(portlet20TagLib);
		  render20Tag.setBodyContent("JSP");
		  render20Tag.setDynamicAttributesEnabled(false);
		  render20Tag.setName("renderURL");
		  render20Tag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.AbstractURLTag$TEI"));
		  render20Tag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.RenderURLTag"));
		  render20Tag.setTagFile(false);
		  
    	render20WindowStateAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20WindowStateAttr.setOwner(render20Tag);
		  render20WindowStateAttr.setFragment(false);
		  render20WindowStateAttr.setName("windowState");
		  render20WindowStateAttr.setRTExprValue(true);
		  render20WindowStateAttr.setRequired(false);
		  render20WindowStateAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	render20PortletModeAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20PortletModeAttr.setOwner(render20Tag);
		  render20PortletModeAttr.setFragment(false);
		  render20PortletModeAttr.setName("portletMode");
		  render20PortletModeAttr.setRTExprValue(true);
		  render20PortletModeAttr.setRequired(false);
		  render20PortletModeAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	render20SecureAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20SecureAttr.setOwner(render20Tag);
		  render20SecureAttr.setFragment(false);
		  render20SecureAttr.setName("secure");
		  render20SecureAttr.setRTExprValue(true);
		  render20SecureAttr.setRequired(false);
		  render20SecureAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	render20VarAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20VarAttr.setOwner(render20Tag);
		  render20VarAttr.setFragment(false);
		  render20VarAttr.setName("var");
		  render20VarAttr.setRTExprValue(true);
		  render20VarAttr.setRequired(false);
		  render20VarAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	render20CopyCurrentRenderParamsAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20CopyCurrentRenderParamsAttr.setOwner(render20Tag);
		  render20CopyCurrentRenderParamsAttr.setFragment(false);
		  render20CopyCurrentRenderParamsAttr.setName("copyCurrentRenderParameters");
		  render20CopyCurrentRenderParamsAttr.setRTExprValue(true);
		  render20CopyCurrentRenderParamsAttr.setRequired(false);
		  render20CopyCurrentRenderParamsAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	render20EscapeXmlAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20EscapeXmlAttr.setOwner(render20Tag);
		  render20EscapeXmlAttr.setFragment(false);
		  render20EscapeXmlAttr.setName("escapeXml");
		  render20EscapeXmlAttr.setRTExprValue(true);
		  render20EscapeXmlAttr.setRequired(false);
		  render20EscapeXmlAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	render20NameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  render20NameAttr.setOwner(render20Tag);
		  render20NameAttr.setFragment(false);
		  render20NameAttr.setName("name");
		  render20NameAttr.setRTExprValue(true);
		  render20NameAttr.setRequired(false);
		  render20NameAttr.setType(webApp.loadClass("java.lang.String"));
		  render20Tag.setModelElements(new ModelElement[] { render20WindowStateAttr, render20PortletModeAttr, render20SecureAttr, render20VarAttr, render20CopyCurrentRenderParamsAttr, render20EscapeXmlAttr, render20NameAttr });
		  
    	// resourceURL has no windowState or portletMode attribute. It takes five optional Strings
    	// (var, secure, escapeXml, id and cacheability) and uses the same TEI class as the other
    	// URL tags.
    	resourceUrlTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  resourceUrlTag.setOwner(portlet20TagLib);
		  resourceUrlTag.setBodyContent("JSP");
		  resourceUrlTag.setDynamicAttributesEnabled(false);
		  resourceUrlTag.setName("resourceURL");
		  resourceUrlTag.setTEIClass(webApp.loadClass("com.trifork.eas.portlet.tags.AbstractURLTag$TEI"));
		  resourceUrlTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.ResourceURLTag"));
		  resourceUrlTag.setTagFile(false);
		  
    	resourceVarAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  resourceVarAttr.setOwner(resourceUrlTag);
		  resourceVarAttr.setFragment(false);
		  resourceVarAttr.setName("var");
		  resourceVarAttr.setRTExprValue(true);
		  resourceVarAttr.setRequired(false);
		  resourceVarAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	resourceSecureAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  resourceSecureAttr.setOwner(resourceUrlTag);
		  resourceSecureAttr.setFragment(false);
		  resourceSecureAttr.setName("secure");
		  resourceSecureAttr.setRTExprValue(true);
		  resourceSecureAttr.setRequired(false);
		  resourceSecureAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	resourceEscapeXmlAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  resourceEscapeXmlAttr.setOwner(resourceUrlTag);
		  resourceEscapeXmlAttr.setFragment(false);
		  resourceEscapeXmlAttr.setName("escapeXml");
		  resourceEscapeXmlAttr.setRTExprValue(true);
		  resourceEscapeXmlAttr.setRequired(false);
		  resourceEscapeXmlAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	resourceIdAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  resourceIdAttr.setOwner(resourceUrlTag);
		  resourceIdAttr.setFragment(false);
		  resourceIdAttr.setName("id");
		  resourceIdAttr.setRTExprValue(true);
		  resourceIdAttr.setRequired(false);
		  resourceIdAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	resourceCacheabilityAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  resourceCacheabilityAttr.setOwner(resourceUrlTag);
		  resourceCacheabilityAttr.setFragment(false);
		  resourceCacheabilityAttr.setName("cacheability");
		  resourceCacheabilityAttr.setRTExprValue(true);
		  resourceCacheabilityAttr.setRequired(false);
		  resourceCacheabilityAttr.setType(webApp.loadClass("java.lang.String"));
		  resourceUrlTag.setModelElements(new ModelElement[] { resourceVarAttr, resourceSecureAttr, resourceEscapeXmlAttr, resourceIdAttr, resourceCacheabilityAttr });
		  
    	// Unlike namespaceTag, this namespace tag is configured entirely in one place, with no
    	// attributes.
    	namespace20Tag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  namespace20Tag.setOwner(portlet20TagLib);
		  namespace20Tag.setBodyContent("empty");
		  namespace20Tag.setDynamicAttributesEnabled(false);
		  namespace20Tag.setModelElements(new ModelElement[] { });
		  namespace20Tag.setName("namespace");
		  namespace20Tag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.tags.NamespaceTag"));
		  namespace20Tag.setTagFile(false);
		  // Seven tags, in the order defineObjects, param, property, actionURL, renderURL,
		  // resourceURL, namespace.
		  portlet20TagLib.setModelElements(new ModelElement[] { defineObjects20Tag, param20Tag, propertyTag, action20Tag, render20Tag, resourceUrlTag, namespace20Tag });
		  
    	// The third library gets a description, which the other two do not. Its tags are attached
    	// only in buildPortallibTags.
    	portallibTagLib = factory.createTagLibrary();
    
		  //---- ModelElement setters ----
		 
		  portallibTagLib.setOwner(webApp);
		  portallibTagLib.setURI("http://trifork.com/portlet/portallib");
		  portallibTagLib.setDescription("Tag library for aggregating Trifork T4 portlets.");
		  portallibTagLib.setListenerClasses(new Class[] { });
		  portallibTagLib.setLocation("lib/tld/portallib.tld");
		  portallibTagLib.setName("portallib");
		  portallibTagLib.setTagLibraryVersion("1.0");
		  // Maps each library URI to its element, with keys repeating the setURI strings. Putting
		  // the same key twice into a HashMap keeps only the later library, so the three URIs must
		  // stay distinct.
		  HashMap tagLibMap = new HashMap();
		  tagLibMap.put("http://trifork.com/portlet/portallib",portallibTagLib);
		
		  tagLibMap.put("http://java.sun.com/portlet",portletTagLib);
		
		  tagLibMap.put("http://java.sun.com/portlet_2_0",portlet20TagLib);
		  webApp.setTagLibMap(tagLibMap);
		  // Twenty-three direct children: the servlet, the mapping, 18 environment entries and 3
		  // libraries. Tags, attributes and the validator are not listed here, because they hang
		  // under their library or tag.
		  webApp.setModelElements(new ModelElement[] {servlet, servletMapping, storeClassEntry, xmldbDriverEntry, xmldbSchemaEntry, xindiceSchemaEntry, xindiceHostEntry, xindicePortEntry, xindiceServiceEntry, xindiceRootCollectionEntry, collectionIdEntry, authCollectionIdEntry, databaseFilePathEntry, databaseBootstrapFilePathEntry, dbTimeoutEntry, operatorEntry, authClassEntry, authFlagEntry, schemaValidateEntry, schemaFileEntry, portletTagLib, portlet20TagLib, portallibTagLib});
		  // The validator is only created and owned here. buildPortallibTags sets its class and
		  // parameters, so that method must follow this one, or portallibValidator is null there.
		  portallibValidator = factory.createTagValidator();
		  portallibValidator.setOwner(portallibTagLib);
	}
	
	/**
	 * Completes the third library: configures the validator, then builds the include and url tags
	 * with their attributes. It depends on portallibValidator, portallibTagLib and webApp from the
	 * two earlier methods.
	 */
	void buildPortallibTags() throws Exception {
		  // The init parameter map is empty. The validator class is loaded through webApp like the
		  // tag classes, so a missing class aborts load().
		  portallibValidator.setInitParams(new HashMap());
		  portallibValidator.setValidatorClass(webApp.loadClass("com.trifork.eas.portlet.portallib.tags.Validator"));
		  
    	// include requires portletContextRoot and portletName; windowId is optional.
    	includeTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  includeTag.setOwner(portallibTagLib);
		  includeTag.setBodyContent("empty");
		  includeTag.setDynamicAttributesEnabled(false);
		  includeTag.setName("include");
		  includeTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.portallib.tags.IncludeTag"));
		  includeTag.setTagFile(false);
		  
    	includePortletContextRootAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  includePortletContextRootAttr.setOwner(includeTag);
		  includePortletContextRootAttr.setFragment(false);
		  includePortletContextRootAttr.setName("portletContextRoot");
		  includePortletContextRootAttr.setRTExprValue(true);
		  includePortletContextRootAttr.setRequired(true);
		  includePortletContextRootAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	includePortletNameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  includePortletNameAttr.setOwner(includeTag);
		  includePortletNameAttr.setFragment(false);
		  includePortletNameAttr.setName("portletName");
		  includePortletNameAttr.setRTExprValue(true);
		  includePortletNameAttr.setRequired(true);
		  includePortletNameAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	includeWindowIdAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  includeWindowIdAttr.setOwner(includeTag);
		  includeWindowIdAttr.setFragment(false);
		  includeWindowIdAttr.setName("windowId");
		  includeWindowIdAttr.setRTExprValue(true);
		  includeWindowIdAttr.setRequired(false);
		  includeWindowIdAttr.setType(webApp.loadClass("java.lang.String"));
		  includeTag.setModelElements(new ModelElement[] { includePortletContextRootAttr, includePortletNameAttr, includeWindowIdAttr });
		  
    	// url takes the same two required attributes as include, plus optional windowState,
    	// portletMode and windowId.
    	urlTag = factory.createTag();
    
		  //---- ModelElement setters ----
		 
		  urlTag.setOwner(portallibTagLib);
		  urlTag.setBodyContent("empty");
		  urlTag.setDynamicAttributesEnabled(false);
		  urlTag.setName("url");
		  urlTag.setTagClass(webApp.loadClass("com.trifork.eas.portlet.portallib.tags.URLTag"));
		  urlTag.setTagFile(false);
		  // The library's children are assigned here with the validator first, before url's
		  // attributes exist. url's own attribute array is assigned separately at the end of this
		  // method.
		  portallibTagLib.setModelElements(new ModelElement[] { portallibValidator, includeTag, urlTag });
		  
    	urlPortletContextRootAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  urlPortletContextRootAttr.setOwner(urlTag);
		  urlPortletContextRootAttr.setFragment(false);
		  urlPortletContextRootAttr.setName("portletContextRoot");
		  urlPortletContextRootAttr.setRTExprValue(true);
		  urlPortletContextRootAttr.setRequired(true);
		  urlPortletContextRootAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	urlPortletNameAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  urlPortletNameAttr.setOwner(urlTag);
		  urlPortletNameAttr.setFragment(false);
		  urlPortletNameAttr.setName("portletName");
		  urlPortletNameAttr.setRTExprValue(true);
		  urlPortletNameAttr.setRequired(true);
		  urlPortletNameAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	urlWindowStateAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  urlWindowStateAttr.setOwner(urlTag);
		  urlWindowStateAttr.setFragment(false);
		  urlWindowStateAttr.setName("windowState");
		  urlWindowStateAttr.setRTExprValue(true);
		  urlWindowStateAttr.setRequired(false);
		  urlWindowStateAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	urlPortletModeAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  urlPortletModeAttr.setOwner(urlTag);
		  urlPortletModeAttr.setFragment(false);
		  urlPortletModeAttr.setName("portletMode");
		  urlPortletModeAttr.setRTExprValue(true);
		  urlPortletModeAttr.setRequired(false);
		  urlPortletModeAttr.setType(webApp.loadClass("java.lang.String"));
		  
    	urlWindowIdAttr = factory.createTagAttribute();
    
		  //---- ModelElement setters ----
		 
		  urlWindowIdAttr.setOwner(urlTag);
		  urlWindowIdAttr.setFragment(false);
		  urlWindowIdAttr.setName("windowId");
		  urlWindowIdAttr.setRTExprValue(true);
		  urlWindowIdAttr.setRequired(false);
		  urlWindowIdAttr.setType(webApp.loadClass("java.lang.String"));
		  // Five attributes, with the two required ones first.
		  urlTag.setModelElements(new ModelElement[] { urlPortletContextRootAttr, urlPortletNameAttr, urlWindowStateAttr, urlPortletModeAttr, urlWindowIdAttr });
	}
	
        /**
         * Runs the three build steps in their required order and returns the root. An exception
         * from any step propagates. Each call rebuilds every field from new factory elements, so
         * nothing from an earlier call is reused.
         */
        public Namespace load() throws Exception {
        	buildWebApplication();
        	buildPortletTagLibraries();
		buildPortallibTags();
        
		// The WebApplication is returned as a Namespace, so WebApplication must be assignable to
		// Namespace for this line to compile.
		return webApp;
	}
	
}
