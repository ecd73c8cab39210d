/*
 * Pre-upgrade counterpart that applies the same db copy rule to the old and new properties
 * collections. After super has bound both collections, each old db XML document that is absent
 * from the new collection gets a copy mapping.
 */
package com.ibm.bpm.migration.extension;

import com.ibm.wbicore.migration.common.Utilities;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.preupgrade.PreUpgradeDocumentTransform;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

public class BPMPreUpgradeDatabaseDocumentTransform extends PreUpgradeDocumentTransform {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
	
	public BPMPreUpgradeDatabaseDocumentTransform(Scenario scenario) throws Exception {
		
		super(scenario, scenario.getOldProductImage().getDocumentCollection().getChild("properties"), scenario.getNewProductImage().getDocumentCollection().getChild("properties"),null);
		
		// This runs after super because the db child is looked up through the collections that
		// super has just set up.
		populateCopyTransform(this);
	}
	
	public static void populateCopyTransform(DocumentTransform parent) throws Exception
	{	
		DocumentTransform dbTransform = null;

		try
		{
			// Having no db folder at all is tolerated: the NotFoundException is swallowed below
			// and a null child is skipped.
			dbTransform = parent.getChild("db");
			
			if(dbTransform != null)
			{
				String [] documentNames = dbTransform.getOldDocumentCollection().getDocumentNames();
				for(int i=0;i<documentNames.length;i++)
				{
					// The suffix test is case-insensitive, and a document that already exists in
					// the new collection is left alone rather than copied over.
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
