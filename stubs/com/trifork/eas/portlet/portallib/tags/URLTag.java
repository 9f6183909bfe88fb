// Stand-in for the application server that loads this model dump.
package com.trifork.eas.portlet.portallib.tags;

/** Placeholder for a class that the model dump loads by name. */
public class URLTag {
}
