// Stand-in for the application server that loads this model dump.
package com.trifork.eas.api.metamodel;

public class FilterMapping {
}
