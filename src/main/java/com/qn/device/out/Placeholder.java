/*
 * Declares an empty nested class that holds no state or behavior.
 */
package com.qn.device.out;

public class Placeholder {
    public static class EmptyHolder {
    }
}
