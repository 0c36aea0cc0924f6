/*
 * Tests against a Redis server on the local default port: counters per namespace, instance sharing
 * per Config until destroy, and null when no server answers.
 */
package com.dalrelio.id;

import static org.junit.Assert.*;

import org.junit.Test;
import org.redisson.config.Config;

public class RedissonIdGeneratorTest {

	private static Config config(String address) {
		Config config = new Config();
		config.useSingleServer().setAddress(address);
		return config;
	}

	@Test
	public void countsIdsPerNamespace() {
		RedissonIdGenerator idGen = RedissonIdGenerator.getInstance(config("redis://127.0.0.1:6379")).init();
		// The nanosecond suffix gives fresh namespaces, so counts start from zero on every run.
		String a = "test:" + System.nanoTime(), b = a + ":b";
		assertEquals(0, idGen.currentId(a));
		assertEquals(1, idGen.nextId(a));
		assertEquals(2, idGen.nextId(a));
		assertEquals(1, idGen.nextId(b));
		assertEquals(2, idGen.currentId(a));
		assertTrue(idGen.setValue(a, 10));
		// After setting 10 the next id is 11, so nextId increments and then returns.
		assertEquals(11, idGen.nextId(a));
		idGen.destroy();
	}

	@Test
	public void sharesPerConfigUntilDestroyed() {
		Config config = config("redis://127.0.0.1:6379");
		RedissonIdGenerator idGen = RedissonIdGenerator.getInstance(config);
		assertSame(idGen, idGen.init());
		assertSame(idGen, RedissonIdGenerator.getInstance(config));
		idGen.destroy();
		RedissonIdGenerator next = RedissonIdGenerator.getInstance(config);
		assertNotSame(idGen, next);
		next.destroy();
	}

	@Test
	public void returnsNullWithoutRedis() {
		// With no Redis listening on port 1, getInstance yields null.
		assertNull(RedissonIdGenerator.getInstance(config("redis://127.0.0.1:1")));
	}
}
