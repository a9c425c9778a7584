// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

/** A named server command whose object is passed as the "object" parameter. */
public interface ENOVIClientCommand {

	void setParameter(String iName, Object iValue);

	/** The stand-in ignores iOption. */
	void setParameter(String iName, Object iValue, boolean iOption);

	/** Throws an unchecked exception when the command or its object is unknown. */
	void execute();

	ENOVIDataObject[] getObjectResults(String iName);
}
