/*
 * Declares an empty public class with no fields or methods.
 */
package app.device;

public class DeviceStub {
}
