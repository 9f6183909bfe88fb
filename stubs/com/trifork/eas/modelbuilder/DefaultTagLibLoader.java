// Stand-in for the application server that loads this model dump.
package com.trifork.eas.modelbuilder;

import com.trifork.eas.api.metamodel.WebApplication;

/** The server's tag library loader, which the model dump creates by name. */
public class DefaultTagLibLoader implements WebApplication.TagLibLoader {
}
