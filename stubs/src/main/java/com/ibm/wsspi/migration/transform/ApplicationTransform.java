/*
 * Stand-in for the host application server's migration framework (not the product's code): a plug-in's step over the applications being migrated.
 */
package com.ibm.wsspi.migration.transform;

import java.util.List;

public interface ApplicationTransform {

	void update(List<Application> applications) throws Exception;
}
