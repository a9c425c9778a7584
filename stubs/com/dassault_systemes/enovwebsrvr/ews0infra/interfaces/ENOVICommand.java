// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/** A named server command run on one object, found by its UUID. */
public interface ENOVICommand {

	void setCommandName(String iName);

	void setObject(String iUUID);

	void addParameter(String iName, String iValue);

	/** False when the command or its object is unknown; the results then stay null. */
	boolean execute();

	ENOVIDataObject[] getResults();
}
