// Stand-in for the application server that loads this model dump.
package com.trifork.eas.portlet.tags;

/** Placeholder for a tag class that the model dump loads by name. */
public class NamespaceTag {
}
