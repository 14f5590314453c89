/*
 * An empty final class with no fields or methods.
 */
package com.swmansion.gesturehandler;

public final class PackageMarker {
}
