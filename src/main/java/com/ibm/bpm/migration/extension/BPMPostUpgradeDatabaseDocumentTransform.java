/*
 * Post-upgrade document transform over the old and new properties collections that copies database
 * XML files missing from the new product image. The constructor binds both properties collections,
 * then registers one copy mapping for each such db document.
 */
package com.ibm.bpm.migration.extension;

import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.transform.TransactionalDocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

public class BPMPostUpgradeDatabaseDocumentTransform extends TransactionalDocumentTransform {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
	
	public BPMPostUpgradeDatabaseDocumentTransform(Scenario scenario) throws Exception {
		
		super(scenario, scenario.getOldProductImage().getDocumentCollection().getChild("properties"), scenario.getNewProductImage().getDocumentCollection().getChild("properties"),null);
		
		// This must run after super so that getChild can resolve the db child of this transform's
		// collections.
		populateCopyTransform(this);
	}
	
	public static void populateCopyTransform(DocumentTransform parent) throws Exception
	{	
		DocumentTransform dbTransform = null;

		try
		{
			// A NotFoundException for a missing db child is caught below, and a null result is
			// skipped, so in both cases no mapping is added.
			dbTransform = parent.getChild("db");
			
			if(dbTransform != null)
			{
				String [] documentNames = dbTransform.getOldDocumentCollection().getDocumentNames();
				for(int i=0;i<documentNames.length;i++)
				{
					// Matching ignores case, so Pool.XML qualifies and pool.properties does not; a
					// name already in the new collection is skipped, so no copy mapping targets an
					// existing new-image file.
					if(documentNames[i].toLowerCase().endsWith(".xml") && !dbTransform.getNewDocumentCollection().documentExists(documentNames[i]))
					{
						Utilities.addCopyMapping(dbTransform,documentNames[i]);
					}
				}
			}
		}
		catch (NotFoundException e)
		{
			// NO Op - No DB folder
		}
	}
}
