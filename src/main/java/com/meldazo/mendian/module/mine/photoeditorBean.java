/*
 * Holds three strings with plain accessors, all null until set. It has the same fields as
 * worksReeditBean's nested PhotoeditorBean but is a separate type, so moving values between the
 * two means copying them field by field.
 */
package com.meldazo.mendian.module.mine;

/**
 * 修图编辑
 */
public class photoeditorBean {
    public String getDecorate_img() {
        return decorate_img;
    }

    public void setDecorate_img(String decorate_img) {
        this.decorate_img = decorate_img;
    }

    public String getEditor() {
        return editor;
    }

    public void setEditor(String editor) {
        this.editor = editor;
    }

    public String getEditor_note() {
        return editor_note;
    }

    public void setEditor_note(String editor_note) {
        this.editor_note = editor_note;
    }

    private String decorate_img;
    private String editor;
    private String editor_note;
}
