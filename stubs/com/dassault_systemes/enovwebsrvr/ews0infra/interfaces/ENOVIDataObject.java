// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/** An object held by the server: a web type, a UUID and string attributes. */
public interface ENOVIDataObject {

	String getAttrString(String iAttr);

	String getObjectUUID();
}
