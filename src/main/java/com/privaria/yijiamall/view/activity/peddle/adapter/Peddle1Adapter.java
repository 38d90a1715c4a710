/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.privaria.yijiamall.view.activity.peddle.adapter;

public class Peddle1Adapter{
}
