/*
 * Holds a time string and a stuate string, both null until set.
 */
package com.meldazo.mendian.view.fragment

class enallcusbean {
    var time:String? = null; //时间
    var stuate:String? = null;
}
