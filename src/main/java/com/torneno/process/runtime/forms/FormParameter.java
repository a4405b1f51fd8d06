package com.torneno.process.runtime.forms;

/**
 * Marks a variable that a process form can take as a parameter.
 */
public interface FormParameter {
}
