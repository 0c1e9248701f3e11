/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.meldazo.mendian.module.mine;

public class DiffRecomFromCustom {

}
