/*
 * Stand-in for the host application server's migration framework (not the product's code): a document transform that the host runs while it backs a profile up.
 */
package com.ibm.wsspi.migration.preupgrade;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.transform.DocumentTransform;
import com.ibm.wsspi.migration.utility.Scenario;

public class PreUpgradeDocumentTransform extends DocumentTransform {

	public PreUpgradeDocumentTransform(Scenario scenario, DocumentCollection oldCollection, DocumentCollection newCollection,
			DocumentTransform parent) throws Exception {
		super(scenario, oldCollection, newCollection, parent);
	}
}
