/*
 * Hands out increasing long ids per namespace, each namespace being a Redis atomic counter reached
 * through a Redisson client. getInstance keeps one generator per config string in the inherited
 * idGenerators cache and builds the client on first use; destroy shuts that client down before the
 * parent teardown.
 */
package com.dalrelio.id;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

import org.apache.log4j.Logger;
import org.redisson.Redisson;
import org.redisson.api.RAtomicLong;
import org.redisson.api.RedissonClient;
import org.redisson.config.Config;

import com.google.common.util.concurrent.UncheckedExecutionException;

public class RedissonIdGenerator extends SerialIdGenerator implements IdentityGenerator {

	private static Logger logger = Logger.getLogger(RedissonIdGenerator.class);

	private RedissonClient redisson;
	
	public static RedissonIdGenerator getInstance(final Config config) {
		try {
			// Configs whose toString matches share one generator; if the loader throws, the
			// failure is logged and null is returned.
			RedissonIdGenerator idGen = (RedissonIdGenerator) idGenerators.get(config.toString(), new Callable<SerialIdGenerator>() {
				@Override
				public SerialIdGenerator call() throws Exception {
					RedissonIdGenerator idGen = new RedissonIdGenerator();
					RedissonClient redisson = Redisson.create(config);
					idGen.setRedisson(redisson);
					return idGen;
				}
			});
			return idGen;
		} catch (ExecutionException | UncheckedExecutionException e) {
			logger.warn(e.getMessage(), e);
		}
		return null;
	}
	
	@Override
	public RedissonIdGenerator init() {
		Version.logVersion();
		super.init();
		return this;
	}
	
	@Override
	public void destroy() {
		try {
			redisson.shutdown();	
		} catch (Exception e) {
			logger.warn(e.getMessage(), e);
		}
		super.destroy();
	}
	
	public long nextId(String namespace) {
		RAtomicLong ra = redisson.getAtomicLong(namespace);
		// A counter with no stored value starts at zero, so its first id is 1.
		return ra.incrementAndGet();
	}

	public long currentId(String namespace) {
		RAtomicLong ra = redisson.getAtomicLong(namespace);
		return ra.get();
	}

	public boolean setValue(String namespace, long value) {
		RAtomicLong ra = redisson.getAtomicLong(namespace);
		// After setValue(ns, 100), the next nextId(ns) returns 101.
		ra.set(value);
		return true;
	}
	
	public void setRedisson(RedissonClient redisson) {
		this.redisson = redisson;
	}
	
}
