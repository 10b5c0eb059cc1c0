/*
 * Holds the app's custom permission names as string constants that other code can refer to.
 */
package com.mimelix.wine;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.mimelix.wine.permission.C2D_MESSAGE";
    public static final String JPUSH_MESSAGE = "com.mimelix.wine.permission.JPUSH_MESSAGE";
  }
}
