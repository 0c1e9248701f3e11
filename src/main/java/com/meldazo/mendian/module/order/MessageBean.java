/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.meldazo.mendian.module.order;

public class MessageBean {
}
