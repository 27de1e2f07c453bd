/*
 * Empty public class that declares no fields or methods.
 */
package app.scale.util;

public class UtilPlaceholder {
}
