/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixbevel.timer.util;

public final class Reserved {
}
