/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * mapping for a configuration-model document; the stand-in treats it as a basic mapping.
 */
package com.ibm.wsspi.migration.document.wccm;

import com.ibm.wsspi.migration.document.BasicTransformMapping;
import com.ibm.wsspi.migration.document.TransformMappingKey;

public class WCCMTransformMapping extends BasicTransformMapping {

	public WCCMTransformMapping(TransformMappingKey key, Class<?> processorClass) {
		super(key, processorClass);
	}
}
