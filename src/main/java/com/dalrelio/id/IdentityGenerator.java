/*
 * Per-namespace long counters that can be advanced, read or overwritten.
 */
package com.dalrelio.id;

public interface IdentityGenerator {

	long nextId(String namespace);

	long currentId(String namespace);

	boolean setValue(String namespace, long value);
}
