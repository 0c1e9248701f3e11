/*
 * Registers with the CC framework as "demo.Component" and opens CompassActivity for the action
 * CompassActivity, answering any other action with an unsupported-action error.
 */
package com.meldazo.ccdemo;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;

/**
 * The CC component "demo.Component" that the marketing-tools hub calls: action "CompassActivity"
 * opens the compass.
 */
public class ComponentCompass implements IComponent {
    @Override
    public String getName() {
        return "demo.Component";
    }

    @Override
    public boolean onCall(CC cc) {
        if ("CompassActivity".equals(cc.getActionName())) {
            CCUtil.navigateTo(cc, CompassActivity.class);
            CC.sendCCResult(cc.getCallId(), CCResult.success());
        } else {
            CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
        }
        // false tells CC the result was already sent inside this call, not later.
        return false;
    }
}
