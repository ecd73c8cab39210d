/*
 * Stand-in for the host application server's migration framework (not the product's code): a document transform that the host runs after the profile's configuration is restored.
 */
package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.utility.Scenario;

public class TransactionalDocumentTransform extends DocumentTransform {

	public TransactionalDocumentTransform(Scenario scenario, DocumentCollection oldCollection, DocumentCollection newCollection,
			DocumentTransform parent) throws Exception {
		super(scenario, oldCollection, newCollection, parent);
	}
}
