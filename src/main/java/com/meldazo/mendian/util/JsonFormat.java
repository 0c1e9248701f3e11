package com.meldazo.mendian.util;

/**
 * Indents JSON for reading: the formatter beside the CC demo screen, under the app's package.
 */
public class JsonFormat extends com.billy.cc.demo.component.a.JsonFormat {
}
