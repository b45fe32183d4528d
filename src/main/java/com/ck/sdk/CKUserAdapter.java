/*
 * Declares no members, so subclasses inherit nothing from it but the type.
 */
package com.ck.sdk;

public abstract class CKUserAdapter {
}
