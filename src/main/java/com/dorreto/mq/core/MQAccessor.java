/*
 * Empty interface with no methods or constants.
 */
package com.dorreto.mq.core;

public interface MQAccessor {
}
