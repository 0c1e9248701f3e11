/*
 * Registers the personnel module with the CC component bus and answers calls by action name.
 * "PersonnelActivity" opens the personnel screen and reports success; any other action gets an
 * unsupported-action error.
 */
package com.meldazo.personnel;

import com.billy.cc.core.component.CC;
import com.billy.cc.core.component.CCResult;
import com.billy.cc.core.component.CCUtil;
import com.billy.cc.core.component.IComponent;
import com.meldazo.personnel.activity.PersonnelActivity;

public class ComponentB implements IComponent {
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        switch (actionName) {
            case "PersonnelActivity":
                CCUtil.navigateTo(cc, PersonnelActivity.class);
                CC.sendCCResult(cc.getCallId(), CCResult.success());
                break;
            default:
                CC.sendCCResult(cc.getCallId(), CCResult.errorUnsupportedActionName());
                break;
        }
        // Returning false tells CC that the result was already sent synchronously in this call, as
        // both branches do.
        return false;
    }

    @Override
    public String getName() {
        return "ComponentB";
    }
}
