/*
 * Resolves JMS queues and topics through one shared instance. Each is created from the session on
 * first request and cached under a type-and-name key. Both methods build keys the same way, so a
 * destination resolved by either is reused by the other.
 */
package com.dorreto.mq.jms.impl;

import com.dorreto.mq.jms.DestinationResolver;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

public class DestinationResolverImpl implements DestinationResolver {
	
	private Map<String, Destination> cachedDestination;
	
	/**
	 * Created when the class loads; the private constructor makes getInstance the only way to
	 * obtain it.
	 */
	private static DestinationResolver destinationResolver = new DestinationResolverImpl();
	
	private DestinationResolverImpl() {
		cachedDestination = Collections.synchronizedMap(new HashMap<String, Destination>());
	}
	
	public static DestinationResolver getInstance() {
		return destinationResolver;
	}

	@Override
	public Destination getDestination(Session session, String destinationName, int destinationType) throws JMSException {
		// Type 3 with name "orders" gives "3:orders", the same key resolveDestinationName builds
		// when pubSubDomain is true.
		String key = destinationType + ":" + destinationName;
		Destination destination = cachedDestination.get(key);
		if (destination == null) {
			// type 0 is a queue, type 3 a topic
			if (destinationType == 0) {
				destination = session.createQueue(destinationName);
			} else if (destinationType == 3) {
				destination = session.createTopic(destinationName);
			}
			cachedDestination.put(key, destination);
		}
		return destination;
	}
	
	@Override
	public Destination resolveDestinationName(Session session, String destinationName, boolean pubSubDomain)
			throws JMSException {
		// Maps false to 0 and true to 3, matching getDestination's type codes.
		String key = (pubSubDomain ? 3 : 0) + ":" + destinationName;
		Destination destination = cachedDestination.get(key);
		if (destination == null) {
			if (pubSubDomain) {
				destination = session.createTopic(destinationName);
			} else {
				destination = session.createQueue(destinationName);
			}
			cachedDestination.put(key, destination);
		}
		return destination;
	}
}
