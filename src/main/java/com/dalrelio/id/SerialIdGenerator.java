/*
 * Generator base sharing one static cache; destroy removes an entry mapping to this instance, and
 * init returns it for chaining.
 */
package com.dalrelio.id;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

public abstract class SerialIdGenerator {

	protected static Cache<String, SerialIdGenerator> idGenerators = CacheBuilder.newBuilder().build();

	public SerialIdGenerator init() {
		return this;
	}

	public void destroy() {
		idGenerators.asMap().values().remove(this);
	}
}
