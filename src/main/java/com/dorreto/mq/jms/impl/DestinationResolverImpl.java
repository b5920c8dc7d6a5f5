package com.dorreto.mq.jms.impl;

import com.dorreto.mq.jms.DestinationResolver;

import java.util.HashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

public class DestinationResolverImpl implements DestinationResolver {
	
	private Map<String, Destination> cachedDestination;
	
	/**
	 * One shared instance, so every caller sees the same cache.
	 */
	private static DestinationResolver destinationResolver = new DestinationResolverImpl();
	
	private DestinationResolverImpl() {
		cachedDestination = new HashMap<String, Destination>();
	}
	
	public static DestinationResolver getInstance() {
		return destinationResolver;
	}

	@Override
	public Destination getDestination(Session session, String destinationName, int destinationType) throws JMSException {
		// The cache key is the name alone, so a name first resolved as a queue stays a queue even
		// when a topic is asked for later.
		Destination destination = cachedDestination.get(destinationName);
		// Any type other than 0 or 3 leaves destination null; that null is cached but still misses
		// next time, so creation is retried.
		if (destination == null) {
			// type 0 is a queue, type 3 a topic
			if (destinationType == 0) {
				destination = session.createQueue(destinationName);
			} else if (destinationType == 3) {
				destination = session.createTopic(destinationName);
			}
			cachedDestination.put(destinationName, destination);
		}
		return destination;
	}
	
	@Override
	public Destination resolveDestinationName(Session session, String destinationName, boolean pubSubDomain)
			throws JMSException {
		// Shares the cache with getDestination, so either method may return what the other
		// created.
		Destination destination = cachedDestination.get(destinationName);
		if (destination == null) {
			if (pubSubDomain) {
				destination = session.createTopic(destinationName);
			} else {
				destination = session.createQueue(destinationName);
			}
			cachedDestination.put(destinationName, destination);
		}
		return destination;
	}
}
