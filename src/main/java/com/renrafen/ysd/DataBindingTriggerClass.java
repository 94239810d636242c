/*
 * Declares an empty public class with no fields or methods.
 */
package com.renrafen.ysd;

public class DataBindingTriggerClass {
}
