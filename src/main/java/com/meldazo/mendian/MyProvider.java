/*
 * A second empty FileProvider subclass. Lint's "Registered" warning is suppressed for it.
 */
package com.meldazo.mendian;

import android.annotation.SuppressLint;

import androidx.core.content.FileProvider;

@SuppressLint("Registered")
public class MyProvider extends FileProvider {
}
