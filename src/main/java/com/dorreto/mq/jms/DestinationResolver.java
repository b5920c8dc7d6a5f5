/*
 * Declares lookup of a JMS destination by name and integer type, alongside the Spring resolver
 * contract keyed by a publish-subscribe flag.
 */
package com.dorreto.mq.jms;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Session;

public interface DestinationResolver extends org.springframework.jms.support.destination.DestinationResolver {
	
	Destination getDestination(Session session, String destinationName, int destinationType) throws JMSException;

}
