/*
 * Stand-in for the host application server's migration framework (not the product's code): a
 * document name paired with the processor the host applies to that document.
 */
package com.ibm.wsspi.migration.document;

public interface TransformMapping {

	TransformMappingKey getKey();

	Class<?> getDocumentProcessorClass();
}
