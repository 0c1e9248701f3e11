/*
 * An empty FileProvider subclass, so it behaves exactly as FileProvider does.
 */
package com.meldazo.mendian;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
