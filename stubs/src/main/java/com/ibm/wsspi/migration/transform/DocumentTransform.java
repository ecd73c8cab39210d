/*
 * Stand-in for the host application server's migration framework (not the product's code): pairs
 * an old and a new document collection with the mappings the host applies to their documents.
 */
package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.utility.Scenario;
import java.util.Vector;

public class DocumentTransform {
	private final Scenario scenario;
	private final DocumentCollection oldCollection;
	private final DocumentCollection newCollection;
	private final DocumentTransform parent;
	private final Vector<TransformMapping> mappings = new Vector<>();

	public DocumentTransform(Scenario scenario, DocumentCollection oldCollection, DocumentCollection newCollection, DocumentTransform parent) throws Exception {
		this.scenario = scenario;
		this.oldCollection = oldCollection;
		this.newCollection = newCollection;
		this.parent = parent;
	}

	public Scenario getScenario() {
		return scenario;
	}

	public DocumentCollection getOldDocumentCollection() {
		return oldCollection;
	}

	public DocumentCollection getNewDocumentCollection() {
		return newCollection;
	}

	/** Live: mappings added here are applied by the host later. */
	public Vector<TransformMapping> getTransformMappings() {
		return mappings;
	}
}
