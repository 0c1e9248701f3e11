/*
 * An empty Serializable type that has no fields or methods of its own.
 */
package com.meldazo.mendian.module.marking;

import java.io.Serializable;

public class NewInfoBean implements Serializable {
}
