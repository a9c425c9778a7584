// Stand-in for the host web server's API (see README): only what this library calls.
package com.dassault_systemes.enovwebsrvr.ews0infra.interfaces;

import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;

/** Finds the objects of one web type whose attributes match every criterion. */
public interface ENOVIQuery {

	void initialize(String iWebType) throws ENOVWebException;

	void setCaseSensitive(boolean iCaseSensitive) throws ENOVWebException;

	/** A value written IN[a;b;...] matches any of the listed values. */
	void addCriteria(String iAttr, String iValue) throws ENOVWebException;

	ENOVIDataObject[] getQueryResults() throws ENOVWebException;
}
