/*
 * Finds the workflow process objects whose V_resourceCtxt matches a resource's V_id, using a
 * case-sensitive query. The instance method only delegates to the static one.
 */
package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectRscProjectRels {

	private final static String TRACE_NAME = "LCAJPeople.LCAJPNORels.ENOVWebObjectRscProjectRels";

	public static ENOVIDataObject[] staticProcessObjects(ENOVIDataObject iRscObj, ENOVILogonToken iToken) {
		WSTrace           sTrace       = WSTraceMgr.startMethod( TRACE_NAME, "ENOVWebObjectRscProjectRels::staticProcessObjects" );
		ENOVIQuery        sQuery       = null;
		ENOVIDataObject[] sProcObjects = null;

		try {
			sQuery = ENOVQueryFactory.getQueryEngine( iToken );
			sQuery.initialize ("WFProcess");
			sQuery.setCaseSensitive ( true );
			// The V_id is upper-cased before the case-sensitive match, so "p1" searches for "P1".
			// A null V_id throws NullPointerException.
			sQuery.addCriteria ( "V_resourceCtxt", iRscObj.getAttrString("V_id").toUpperCase() );
			sProcObjects = sQuery.getQueryResults();
		} catch ( ENOVWebException e ) {
			WSTraceMgr.printError( e );
			// A query error yields an empty array. A successful query's result is returned without
			// a null check.
			sProcObjects = new ENOVIDataObject[0];
		} finally {
			sTrace.endMethod();
		}
		return sProcObjects;
	}
	public ENOVIDataObject[] getProcessObjects( ENOVIDataObject iResourceObject, ENOVILogonToken iToken ) {
		return staticProcessObjects( iResourceObject, iToken );
	}

}
