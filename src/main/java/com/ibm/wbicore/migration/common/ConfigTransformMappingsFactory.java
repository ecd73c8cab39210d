package com.ibm.wbicore.migration.common;

import com.ibm.wsspi.migration.document.DocumentCollection;
import com.ibm.wsspi.migration.document.TransformMapping;
import com.ibm.wsspi.migration.document.exceptions.NotFoundException;
import com.ibm.wsspi.migration.transform.DocumentTransform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adds a provider's transform mappings to the transform of a profile's configuration, scope by
 * scope: the cell mappings to each cells/&lt;cell&gt;, the cluster mappings to each
 * clusters/&lt;cluster&gt; of a cell, the node mappings to each nodes/&lt;node&gt; of a cell and the
 * server mappings to each servers/&lt;server&gt; of a node.
 */
public class ConfigTransformMappingsFactory {

	public static void modifyTransform(DocumentTransform configTransform, TransformMappingProvider provider) throws Exception {
		// Clusters and nodes sit under each cell, and servers under each node. Each directory gets
		// its level's mappings once.
		for (DocumentTransform cell : children(configTransform, "cells")) { //$NON-NLS-1$
			add(cell, provider.getCellTransformMappings());
			for (DocumentTransform cluster : children(cell, "clusters")) { //$NON-NLS-1$
				add(cluster, provider.getClusterTransformMappings());
			}
			for (DocumentTransform node : children(cell, "nodes")) { //$NON-NLS-1$
				add(node, provider.getNodeTransformMappings());
				for (DocumentTransform server : children(node, "servers")) { //$NON-NLS-1$
					add(server, provider.getServerTransformMappings());
				}
			}
		}
	}

	/** The transforms of the directories in a folder of the transform; none without that folder. */
	private static List<DocumentTransform> children(DocumentTransform transform, String folder) throws Exception {
		List<DocumentTransform> children = new ArrayList<DocumentTransform>();
		try {
			DocumentTransform parent = transform.getChild(folder);
			// Scopes are listed from the old document collection, then each one is fetched as the
			// transform of the same name. A NotFoundException partway keeps the children gathered
			// so far.
			for (DocumentCollection child : parent.getOldDocumentCollection().getChildren()) {
				children.add(parent.getChild(child.getName()));
			}
		} catch (NotFoundException e) {
			// the configuration has no such scope
		}
		return children;
	}

	private static void add(DocumentTransform transform, TransformMapping[] mappings) {
		// Mappings are appended, so running modifyTransform twice adds them twice.
		transform.getTransformMappings().addAll(Arrays.asList(mappings));
	}
}
