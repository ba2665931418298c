/*
 * Holds a mutable timeout in milliseconds, 4000 by default.
 */
package com.velbelix.clerk.config;

public class TimeoutConfig {
    public static int timeoutMs = 4000;
}
