package com.meldazo.mendian.activity.wode.dialog;

/**
 * The screens of the "mine" area use the base dialog helper under this name.
 */
public class MyDialog extends com.meldazo.base.dialog.MyDialog {
}
