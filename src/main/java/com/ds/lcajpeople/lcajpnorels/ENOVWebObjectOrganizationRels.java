/*
 * Looks up people, organizations and project resources through the server query engine, and lists
 * an organization's direct children through a client command. Each id lookup becomes one or two
 * attribute/value pairs. getObjectByAttrs turns those pairs into a case-sensitive query and
 * returns the first hit, or null. The child listings run RscOrgGetChildrenCmd with a return kind
 * of Persons or Organizations and hand back the command's objects result.
 */
package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVQueryFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.infra.ENOVWebException;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIQuery;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectOrganizationRels {

	private final static String TRACE_NAME = "ENOVWorkflow.EWF0WFServices.ENOVWebObjectOrganizationRels";

	public ENOVWebObjectOrganizationRels() {
	}

	// return an organizationPerson given the employee id.. or null if not
	// found..
	public static ENOVIDataObject getPersonById(String iEmpId, ENOVILogonToken iToken) {
		// The id is upper-cased before the case-sensitive query, so "ab12" is looked up as "AB12".
		// A null id throws NullPointerException here.
		return getObjectByAttr("RscPerson", "V_id", iEmpId.toUpperCase(), iToken);
	} 

    public static ENOVIDataObject getOrganizationById( String iOrgId, ENOVILogonToken iToken ) {
	    return getObjectByAttr( "RscOrg", "V_id", iOrgId.toUpperCase(), iToken );
    }
    
	// return all organization Person those are directly connected to a given org..
	public static ENOVIDataObject[] getOrgPersons(ENOVIDataObject iOrgObj, ENOVILogonToken iToken) {
		ENOVIClientCommand     sCMD    = null;
		ENOVIDataObject[]      sPerson = null;

		// A new command is created on each call and takes the org object plus a return kind. Its
		// objects result is passed back without a null check, and nothing is caught here.
		sCMD    = ENOVCommandFactory.createClientCommand("RscOrgGetChildrenCmd",iToken);
		sCMD.setParameter("object", iOrgObj, false);
		sCMD.setParameter("return", "Persons");
		sCMD.execute();
		sPerson = sCMD.getObjectResults("objects");

		return sPerson;
	}
	
	// return all organization that those are directly connected to a given org..
	public static ENOVIDataObject[] getOrgOrgs(ENOVIDataObject iOrgObj, ENOVILogonToken iToken) {
		ENOVIClientCommand     sCMD    = null;
		ENOVIDataObject[]      sOrg = null;

		sCMD    = ENOVCommandFactory.createClientCommand("RscOrgGetChildrenCmd",iToken);
		sCMD.setParameter("object", iOrgObj, false);
		sCMD.setParameter("return", "Organizations");
		sCMD.execute();
		sOrg = sCMD.getObjectResults("objects");

		return sOrg;
	}	

	// return a Project Resource given the Project id.. or null if not
	// found..
	public static ENOVIDataObject getRscProjectById(String iProjId,  ENOVILogonToken iToken) {
		// Unlike the person and org lookups, the project id is not upper-cased. A second criterion
		// with a fixed value on V_desc is added, so the query carries both pairs.
		String[] sAttrsArray = new String[2];
		String[] sValsArray  = new String[2];

		sAttrsArray[0] = "V_id";
		sValsArray[0]  = iProjId;
		sAttrsArray[1] = "V_desc";
		sValsArray[1]  = "IN[PublicWorkflowContext;Public Workflow Context]";

		return getObjectByAttrs("RscProject", sAttrsArray, sValsArray, iToken);
	} 

	/**
	 * Wraps one attribute/value pair into one-element arrays for getObjectByAttrs.
	 */
	private static ENOVIDataObject getObjectByAttr( String iWebType, String iAttr, String iValue, ENOVILogonToken iToken ) {
		String[]    sAttrs  = null;
		String[]    sValues = null;

		sAttrs = new String[1];
		sAttrs[0] = iAttr;
		sValues = new String[1];
		sValues[0] = iValue;

		return getObjectByAttrs( iWebType, sAttrs, sValues, iToken );
	}

	private static ENOVIDataObject getObjectByAttrs( String iWebType, String[] iAttrs, String[] iValues, ENOVILogonToken iToken ) {
		WSTrace            sTrace  = WSTraceMgr.startMethod( TRACE_NAME, "ENOVWebObjectOrganizationRels::getObjectByAttrs");
		ENOVIQuery         sQuery  = null;
		ENOVIDataObject    sObject = null;
		ENOVIDataObject[]  sObjArr = null;

		try {
			if ( sTrace.isEnabled() ) {
				sTrace.println( "iWebType = " + iWebType );
				for ( int i = 0; i < iAttrs.length; i++) {
					sTrace.println ( "iAttrs[" + i + "] = " + iAttrs[i] );
				}
				for ( int i = 0; i < iValues.length; i++) {
					sTrace.println ( "iValues[" + i + "] = " + iValues[i] );
				}
			}

			sQuery = ENOVQueryFactory.getQueryEngine( iToken );
			sQuery.initialize ( iWebType );
			sQuery.setCaseSensitive( true );

			// Pairs are matched by index, so iValues must be at least as long as iAttrs, or this
			// throws ArrayIndexOutOfBoundsException.
			for( int i=0; i < iAttrs.length; i++) sQuery.addCriteria( iAttrs[i], iValues[i] );

			sObjArr = sQuery.getQueryResults();
			// Only the first match is returned when several objects qualify. A null or empty
			// result gives null, and the finally block still ends the trace on this early return.
			if ( sObjArr == null || sObjArr.length <= 0 ) return null;

			sObject = sObjArr[0];
		} catch ( ENOVWebException e ) {
			WSTraceMgr.printError( e );
			// A query failure is logged and reported as null, the same as not found.
			sObject = null;
		} finally {
			sTrace.endMethod();
		}

		return sObject;
	}
}
