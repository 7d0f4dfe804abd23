package com.ralrato;

/**
 * VERSION is a compile-time constant, so referencing classes copy its value when compiled.
 */
public final class Build {
  /** The build version. */
  public static final String VERSION = "1.0.85";
}
