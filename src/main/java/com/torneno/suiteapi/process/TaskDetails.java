package com.torneno.suiteapi.process;

import java.io.Serializable;

/**
 * The details of a task (TaskRequest.getDetails).
 */
public class TaskDetails implements Serializable {
}
