package com.torneno.suiteapi.process.events;

/**
 * An event of a producer type (a type code of 10 or above).
 */
public class EventProducer extends Event {
}
