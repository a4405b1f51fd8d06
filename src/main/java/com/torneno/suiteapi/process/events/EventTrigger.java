package com.torneno.suiteapi.process.events;

/**
 * An event of a trigger type (a type code below 10).
 */
public class EventTrigger extends Event {
}
