/*
 * Holds no data, so onInitResult tells listeners only that init happened.
 */
package com.ck.sdk;

public class InitResult {
}
