package com.ibm.wbicore.migration.common;

import com.ibm.wsspi.migration.document.TransformMapping;

/**
 * Supplies transform mappings for each configuration scope: server, node, cluster and cell.
 */
public interface TransformMappingProvider {
  static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
  
  /**
   * Returns list of the TransformMapping objects for the Server scope.
   * 
   * @return list of the TransformMapping objects for the Server scope.
   */
  public TransformMapping[] getServerTransformMappings();

  /**
   * Returns list of the TransformMapping objects for the Node scope.
   * 
   * @return list of the TransformMapping objects for the Node scope.
   */
  public TransformMapping[] getNodeTransformMappings();

  /**
   * Returns list of the TransformMapping objects for the Cluster scope.
   * 
   * @return list of the TransformMapping objects for the Cluster scope.
   */
  public TransformMapping[] getClusterTransformMappings();

  /**
   * Returns list of the TransformMapping objects for the Cell scope.
   * 
   * @return list of the TransformMapping objects for the Cell scope.
   */
  public TransformMapping[] getCellTransformMappings();
}
