package com.ibm.wbicore.migration.common;

public class Validator {
  public static final String COPYRIGHT = "\ufffd Copyright IBM Corporation 2009.";
  /**
   * Will check if a port is between [1-65000]
   *
   * @param port Port to check.
   *
   * @return true if port is between [1-65000], false otherwise
   */
  public static boolean validatePort(int port) {
    // The upper bound is 65000, not 65535, so the ports above it are rejected.
    if (port < Constants.PORTNUM_MIN || port > Constants.PORTNUM_MAX) {
      return false;
    }

    return true;
  }
}
