/*
 * Runs JmsAccessorImpl against an embedded non-persistent ActiveMQ broker, checking queue order,
 * the empty-queue timeout and a durable topic subscription filtered by a selector.
 */
package com.dorreto.mq.jms.impl;

import static javax.jms.DeliveryMode.NON_PERSISTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dorreto.mq.jms.JmsAccessor;
import com.dorreto.mq.request.MQRequest;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.apache.activemq.broker.BrokerService;
import org.junit.BeforeClass;
import org.junit.Test;

public class JmsAccessorImplTest {
	
	private static JmsAccessor accessor;
	
	@BeforeClass
	public static void startBroker() throws Exception {
		BrokerService broker = new BrokerService();
		broker.setPersistent(false);
		broker.start();
		// The client ID lets the topic test create a durable subscriber.
		accessor = new JmsAccessorImpl(new ActiveMQConnectionFactory("vm://localhost?jms.clientID=test"));
	}

	@Test
	public void queue() throws Exception {
		accessor.sendMessage("orders", NON_PERSISTENT, 4, false, 0, 0, "one");
		accessor.sendMessage("orders", NON_PERSISTENT, 4, false, 0, 0, "two");
		assertEquals("one", accessor.receiveMessage("orders"));
		assertEquals("two", accessor.receiveMessage("orders"));
		// The queue is now empty, so this waits the default second and returns null.
		assertNull(accessor.receiveMessage("orders"));
	}

	@Test
	public void topic() throws Exception {
		String selector = "JMSPriority > 5";
		// Registering the durable subscription before publishing makes the broker keep matching
		// topic messages for it after the connection closes; nothing is there yet, so this returns
		// null after 100 ms.
		assertNull(accessor.receiveMessage("orders", 100, true, 1, selector));
		accessor.sendMessage("orders", 3, new MQRequest(NON_PERSISTENT, 2, 0, "low"));
		accessor.sendMessage("orders", 3, new MQRequest(NON_PERSISTENT, 8, 0, "high"));
		accessor.sendMessage("orders", NON_PERSISTENT, 4, false, 0, 0, "queued");
		// Only priority 8 passes the selector, so the priority-2 message never reaches this
		// subscriber.
		assertEquals("high", accessor.receiveMessage("orders", 1000, true, 1, selector));
		// The queue named orders is separate from the topic, so this message still waits there.
		assertEquals("queued", accessor.receiveMessage("orders"));
	}
}
