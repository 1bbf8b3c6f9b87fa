/*
 * An empty class, marked unused, with no fields or methods.
 */
package ru.sollenix.vocalrange.phoenix;

@SuppressWarnings("unused")
public class DataBindingTriggerClass {}
