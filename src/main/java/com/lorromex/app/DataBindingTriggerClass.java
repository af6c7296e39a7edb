/*
 * Declares an empty public class that holds no state and no behaviour.
 */
package com.lorromex.app;

public class DataBindingTriggerClass {

}
