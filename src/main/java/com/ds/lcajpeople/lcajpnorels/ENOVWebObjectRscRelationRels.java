/*
 * Fetches objects linked to a resource object by running named server commands.
 * RscRelationGetObjects runs on its UUID with a return type for projects, roles or organizations.
 * RscContextGetAssignments runs on a context's UUID for its assignments, and the
 * RscRelationGetCtxList client command builds a context list. The command-engine paths turn a
 * false execute or a null result into an empty array, while getCtxList returns the objects result
 * as it comes. Each method that opens a trace ends it in a finally block.
 */
package com.ds.lcajpeople.lcajpnorels;

import com.dassault_systemes.enovwebsrvr.ews0infra.factory.ENOVCommandFactory;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIClientCommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVICommand;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVIDataObject;
import com.dassault_systemes.enovwebsrvr.ews0infra.interfaces.ENOVILogonToken;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTrace;
import com.dassault_systemes.enovwebsrvr.ews0infra.utils.WSTraceMgr;

public class ENOVWebObjectRscRelationRels {

    private static final String TRACE_NAME = "ENOVWorkflow.EWF0WFServices.Apputils.ENOVWebObjectRscRelationRels";
    
    /**
     * The three getters differ only in the RetType value they send to RscRelationGetObjects.
     */
    public static ENOVIDataObject[] getProjectObjects( ENOVIDataObject iObject, ENOVILogonToken iToken ){
        return staticGetObjects( iObject, "PROJECT", iToken );
    }

    public static ENOVIDataObject[] getRoleObjects( ENOVIDataObject iObject, ENOVILogonToken iToken ){
        return staticGetObjects( iObject, "ROLE", iToken );
    }

    public static ENOVIDataObject[] getOrganizationObjects( ENOVIDataObject iObject, ENOVILogonToken iToken ) {
    	return staticGetObjects( iObject, "ORG", iToken );
    }

    /**
     * Instance wrapper over staticPersonAssignments.
     */
    public ENOVIDataObject[] getPersonAssignments( ENOVIDataObject iRscContext, ENOVILogonToken iToken ) {
    	return staticPersonAssignments( iRscContext, iToken );
    }
    
    public static ENOVIDataObject[] staticPersonAssignments( ENOVIDataObject iRscContext, ENOVILogonToken iToken ) {
    	WSTrace            sTrace    = WSTraceMgr.startMethod( TRACE_NAME, "ENOVWebObjectRscRelationRels::staticPersonAssignments" );
    	ENOVIDataObject[]  sPersonObjects = null;
    	try {
    		ENOVICommand     sCMD = ENOVCommandFactory.getCommandEngine( iToken );
    		sCMD.setCommandName( "RscContextGetAssignments" );
    		sCMD.setObject( iRscContext.getObjectUUID() );
    		// A false return from execute is logged and answered with an empty array. A null
    		// result is replaced the same way, so this method returns a non-null array unless an
    		// exception escapes.
    		if ( ! sCMD.execute() ) {
    			sTrace.printError( "RscContextGetAssignments failed" );
    			sPersonObjects = new ENOVIDataObject[0];
    		} else {
       			sPersonObjects = sCMD.getResults();
    			if ( sPersonObjects == null ) sPersonObjects = new ENOVIDataObject[0];
    		}
    	} finally {
    		sTrace.endMethod();
    	}
    	return sPersonObjects;
    }
    
    private static ENOVIDataObject[] staticGetObjects( ENOVIDataObject iObject, String iRetType, ENOVILogonToken iToken ){
        WSTrace            sTrace        = WSTraceMgr.startMethod( TRACE_NAME, "ENOVWebObjectRscRelationRels::staticGetObjects" );
        ENOVIDataObject[]  sObjArr       = null;
        try {
            sTrace.println( "iRetType = " + iRetType );        
            ENOVICommand     sCMD = ENOVCommandFactory.getCommandEngine( iToken );        
            sCMD.setCommandName( "RscRelationGetObjects" );
            sCMD.setObject( iObject.getObjectUUID() );
            // RetType selects which related objects come back: PROJECT, ROLE or ORG from the
            // public getters.
            sCMD.addParameter( "RetType",iRetType );
            if ( ! sCMD.execute()) {                        
                sTrace.printError( "RscRelationGetObjects failed" );                
                sObjArr = new ENOVIDataObject[0];
            } else {
                sObjArr = sCMD.getResults();
                // Turning null into an empty array lets callers loop over the result directly.
                if ( sObjArr == null) {
                    sObjArr = new ENOVIDataObject[0];            
                }
            }       
        } finally {
            sTrace.endMethod();
        }
        return sObjArr;   
    }
    
    /**
     * Unlike the command-engine methods, this neither checks the execute outcome nor substitutes
     * an empty array, so the objects result goes back unchanged.
     */
    public static ENOVIDataObject[] getCtxList( ENOVIDataObject iObject, ENOVILogonToken iToken ) {
    	WSTrace sTrace = WSTraceMgr.startMethod( TRACE_NAME, "ENOVWebObjectRscRelationRels::getCtxList" );
    	try {
    		sTrace.println("Fetching context list");
    		ENOVIClientCommand sCMD = ENOVCommandFactory.createClientCommand( "RscRelationGetCtxList", iToken );
    		sCMD.setParameter( "object", iObject );
    		sCMD.execute();
    	
    		return sCMD.getObjectResults( "objects" ); 
    	} finally {
    		// Runs after the return value is computed, so the trace is closed on both normal and
    		// exceptional exit.
    		sTrace.endMethod();
    	}
    }
    
}
