/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * mapping from a document to the class of the processor the host applies to it.
 */
package com.ibm.wsspi.migration.document;

public class BasicTransformMapping implements TransformMapping {
	private final TransformMappingKey key;
	private final Class<?> processorClass;

	public BasicTransformMapping(TransformMappingKey key, Class<?> processorClass) {
		this.key = key;
		this.processorClass = processorClass;
	}

	public TransformMappingKey getKey() {
		return key;
	}

	public Class<?> getDocumentProcessorClass() {
		return processorClass;
	}
}
