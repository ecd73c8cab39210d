/*
 * Stand-in for the host application server's migration framework (not the product's code): pairs
 * an old and a new document collection with the mappings the host applies to their documents.
 */
package com.ibm.wsspi.migration.transform;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.utility.Scenario;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DocumentTransform {
	private final Scenario scenario;
	private final DocumentCollection oldCollection;
	private final DocumentCollection newCollection;
	private final DocumentTransform parent;
	private final Vector<TransformMapping> mappings = new Vector<>();
	private final List<DocumentTransform> children = new ArrayList<>();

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

	public String getName() {
		return oldCollection.getName();
	}

	/**
	 * The transform of a child directory, registered so that the host runs it too. The old side
	 * must have the child; the new side may not exist yet.
	 */
	public DocumentTransform getChild(String name) throws NotFoundException {
		for (DocumentTransform child : children) {
			if (child.getName().equals(name)) {
				return child;
			}
		}
		DocumentCollection oldChild = oldCollection.getChild(name);
		try {
			DocumentTransform child = new DocumentTransform(scenario, oldChild,
					new DocumentCollection(new File(newCollection.getAbsoluteUrl().getFile(), name), newCollection), this);
			children.add(child);
			return child;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Live: a child removed here is not run. */
	public List<DocumentTransform> getChildren() {
		return children;
	}

	/** Run by the host after the mappings and the children; nothing to do here. */
	public void complete() throws Exception {
	}

	/** Live: mappings added here are applied by the host later. */
	public Vector<TransformMapping> getTransformMappings() {
		return mappings;
	}
}
